/*
 * Supplies heart-rate rows and chart settings to the shared section list. SectionAdapter receives
 * the formatter, normality zone provider, selected primary item, context, background color and tab
 * listener, and calls back into this class for row views, tabs, line configs and normality-zone
 * configs. Rows are inflated from the heart-rate layout and wrapped in HeartRateViewHolder, which
 * draws each HeartRateSectionItemModel.
 */
package de.dalvezo.adevital.views.sections.heart_rate;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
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

import java.util.Collections;
import java.util.List;

public class HeartRateAdapter extends SectionAdapter<HeartRateViewHolder, HeartRateSectionItemModel> {

    public HeartRateAdapter(ValueFormatter valueFormatter, NormalityZoneProvider normalityZoneProvider,
                            PrimaryItem currentPrimaryItem, Context context, @ColorInt int screenBg, TabSelectedListener tabSelectedListener) {
        super(valueFormatter, normalityZoneProvider, currentPrimaryItem, context, screenBg, tabSelectedListener);
    }

    @Override
    public HeartRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.listitem_section_heart_rate, parent, false);
        // The adapter itself is passed as the holder's OnClickListener<Integer>, so row taps come
        // back to it.
        return new HeartRateViewHolder(v, this);
    }

    @Override
    @NonNull
    protected SectionAdapter.TabModel[] getTabs() {
        // This section has no tabs; returning an empty array rather than null keeps the @NonNull
        // contract.
        return new SectionAdapter.TabModel[] {};
    }

    @Override
    public List<LineConfig> getLineConfigs() {
        // There is one plotted line, matching the single Y value each model supplies.
        return Collections.singletonList(LineConfig.getHeartRateLineConfig(context));
    }

    @Override
    protected List<NormalityZoneConfig> getNormalityZoneConfigs(PrimaryItem currentPrimaryItem) {
        final int alpha = 51;
        // An alpha of 51 out of 255 gives about 20% opacity, so the band stays translucent behind
        // the line.
        @ColorInt final int color = Color.argb(alpha, 213, 135, 232);

        // The band uses the same heart-rate zone that the row indicators are set up with.
        NormalityZoneConfig config = new NormalityZoneConfig(normalityZoneProvider.heartRate(), color);
        return Collections.singletonList(config);
    }
}
