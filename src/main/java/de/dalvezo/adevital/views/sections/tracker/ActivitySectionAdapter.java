/*
 * Adapter for the activity section list: it inflates one row layout per item, gives the section
 * chart two lines (overall activity and sport activity), and supplies a shaded normal range for
 * the selected tab. The three tabs map to steps, calories and distance, and
 * getNormalityZoneConfigs accepts only those three items, so a new tab needs a matching case
 * there.
 */
package de.dalvezo.adevital.views.sections.tracker;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.graphs.section_chart.LineConfig;
import de.dalvezo.adevital.views.graphs.section_chart.NormalityZoneConfig;
import de.dalvezo.adevital.views.sections.TabSelectedListener;
import de.dalvezo.adevital.views.sections.base_classes.SectionAdapter;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ActivitySectionAdapter extends SectionAdapter<ActivitySectionViewHolder, ActivitySessionModel> {
  public ActivitySectionAdapter(ValueFormatter formatter, NormalityZoneProvider normalityZoneProvider, PrimaryItem currentPrimaryItem, Context context, int accentColor, TabSelectedListener listener) {
    super(formatter, normalityZoneProvider, currentPrimaryItem, context, accentColor, listener);
  }

  @Override
  public ActivitySectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates with attachToRoot false, so the parent container attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_section_activity, parent, false);
    // The adapter itself is the holder's click listener.
    return new ActivitySectionViewHolder(view, this);
  }

  @Override
  public List<LineConfig> getLineConfigs() {
    // Line order matters: index 0 is the activity line and index 1 the sport line, matching
    // lineIdx in ActivitySessionModel.getValueForY.
    return Arrays.asList(LineConfig.getActivityLineConfig(context), LineConfig.getSportActivityLineConfig(context));
  }

  @Override
  protected List<NormalityZoneConfig> getNormalityZoneConfigs(PrimaryItem item) {
    // All three zones share one translucent color; alpha 38 of 255 is about 15% opacity.
    int color = Color.argb(38, 113, 210, 225);
    NormalityZoneConfig config;
    switch (item) {
      case TRACKER_STEPS:
        config = new NormalityZoneConfig(normalityZoneProvider.steps(), color);
        break;
      case TRACKER_CALORIES:
        config = new NormalityZoneConfig(normalityZoneProvider.calories(), color);
        break;
      case TRACKER_DISTANCE:
        config = new NormalityZoneConfig(normalityZoneProvider.distance(), color);
        break;
      default:
        // Any item other than the three tracker tabs is unsupported.
        throw new UnsupportedOperationException();
    }
    return Collections.singletonList(config);
  }

  @NonNull
  @Override
  protected TabModel[] getTabs() {
    // The array order sets the tab order: steps, calories, distance.
    return new TabModel[]{new TabModel(R.drawable.ic_health_steps, R.string.sections_activity_tabs_steps, PrimaryItem.TRACKER_STEPS),
        new TabModel(R.drawable.ic_health_calories, R.string.sections_activity_tabs_calories, PrimaryItem.TRACKER_CALORIES),
        new TabModel(R.drawable.ic_sections_activity_distance, R.string.sections_activity_tabs_distance, PrimaryItem.TRACKER_DISTANCE),};
  }
}
