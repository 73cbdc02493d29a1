/*
 * Shows one activity session's totals as a list row. The constructor inflates the interval header
 * layout, and bind writes the formatted duration, steps, distance and calories into the text views
 * bound by id.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionViewHolder;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public class DetailsVH_SessionInfo extends AbstractSectionViewHolder<ActivitySessionInfo> {

    @Bind(R.id.tv_time)
    TextView tvDuration;
    @Bind(R.id.tv_steps)
    TextView tvSteps;
    @Bind(R.id.tv_calories)
    TextView tvCalories;
    @Bind(R.id.tv_secondaryTextBottom)
    TextView tvDistance;

    public DetailsVH_SessionInfo(ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView; the parent only supplies
        // layout parameters here.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_section_activity_interval_header, parent, false));
    }

    @Override
    public void bind(ActivitySessionInfo model, NormalityZoneProvider normality, ValueFormatter valueFormatter, @Nullable PrimaryItem currentPrimaryValue) {
        // Units and text come entirely from ValueFormatter; distance uses its kilo variant, so a
        // change of unit belongs there and not in this class.
        tvDuration.setText(valueFormatter.presentTimeDuration(model.getDuration(), true));
        tvSteps.setText(valueFormatter.presentSteps(model.getSteps(), true));
        tvDistance.setText(valueFormatter.presentDistanceKilo(model.getDistance(),true));
        tvCalories.setText(valueFormatter.presentCalories(model.getCal(),true));
    }
}
