/*
 * Supplies the blood pressure section's list rows and chart setup to the shared SectionAdapter
 * base. It inflates one row layout per reading and passes this adapter to each holder as its click
 * listener. It declares two chart lines, systolic first and then diastolic, and pairs each with a
 * normality zone from the provider in the same order. The base class receives every constructor
 * argument; the `context` and `normalityZoneProvider` used below are inherited from it.
 */
package de.dalvezo.adevital.views.sections.blood_pressure;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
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
import java.util.List;

public class BloodPressureAdapter extends SectionAdapter<BloodPressureViewHolder, BloodPressureSectionItemModel> {

    public BloodPressureAdapter(ValueFormatter valueFormatter, NormalityZoneProvider normalityZoneProvider,
                                PrimaryItem primaryItem, Context context, int defaultNormalityZoneColor,
                                TabSelectedListener tabSelectedListener) {
        super(valueFormatter, normalityZoneProvider, primaryItem, context, defaultNormalityZoneColor, tabSelectedListener);
    }

    @Override
    public BloodPressureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the row unattached, because the list view attaches the rows it lays
        // out.
        return new BloodPressureViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_section_bpm, parent, false), this);
    }

    @Override
    public List<LineConfig> getLineConfigs() {
        // The order fixes the axis indices: index 0 is systolic and index 1 diastolic, which
        // matches the yAxisIndex test in BloodPressureSectionItemModel.getValueForY.
        return Arrays.asList(LineConfig.getSystolicPressureLineConfig(context), LineConfig.getDiastolicPressureLineConfig(context));
    }

    @Override
    protected List<NormalityZoneConfig> getNormalityZoneConfigs(PrimaryItem primaryItem) {
        // Both zones use the same red and differ only by alpha: 38 of 255 is about 15% opacity for
        // systolic and 76 about 30% for diastolic.
        int systolicBaseColor = Color.argb(38, 255, 99, 99);
        int diastolicBaseColor = Color.argb(76, 255, 99, 99);
        return Arrays.asList(new NormalityZoneConfig(normalityZoneProvider.systolic(), systolicBaseColor),
                new NormalityZoneConfig(normalityZoneProvider.diastolic(), diastolicBaseColor));
    }

    @NonNull
    @Override
    protected TabModel[] getTabs() {
        // An empty array means this section shows no tabs.
        return new TabModel[0];
    }

}
