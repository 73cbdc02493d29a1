/*
 * Renders one blood pressure reading into a list row. It shows the date, the combined systolic and
 * diastolic text, the pulse, a state label coloured by severity, and a small indicator that places
 * the pulse within the provider's heart-rate zone. The widget fields are filled by
 * BloodPressureViewHolder$$ViewBinder, and the two label colours are resolved once in the
 * constructor.
 */
package de.dalvezo.adevital.views.sections.blood_pressure;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionViewHolder;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class BloodPressureViewHolder extends AbstractSectionViewHolder<BloodPressureSectionItemModel> {
    /**
     * The fields stay package-private so that the binder class in this package can assign them
     * directly.
     */
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_primaryValue)
    TextView tvBbloodPressure;
    @Bind(R.id.tv_secondaryValueTop)
    TextView tvPulseRate;
    @Bind(R.id.tv_secondaryValueBottom)
    TextView tvStateDetection;
    @Bind(R.id.ni_normalityIndicatorTop)
    NormalityIndicatorSmall normalityIndicatorTop;
    private final int colorStateNormal;
    private final int colorStateAlert;

    public BloodPressureViewHolder(View itemView, OnClickListener<Integer> onClickListener) {
        super(itemView, onClickListener);

        // Both colours are resolved once per holder, so each bind does no resource lookup.
        colorStateNormal = itemView.getResources().getColor(R.color.black_40);
        colorStateAlert = itemView.getResources().getColor(R.color.bittersweet);
    }

    @Override
    public void bind(BloodPressureSectionItemModel model, NormalityZoneProvider normalityZoneProvider,
                     ValueFormatter valueFormatter, @Nullable PrimaryItem primaryItem) {
        tvDate.setText(valueFormatter.presentDateTime(model.timestamp));
        tvBbloodPressure.setText(valueFormatter.presentFullPressure(model.systolic, model.diastolic));
        tvPulseRate.setText(String.valueOf(model.heartRate));

        // The provider returns a string resource ID, not a number; only the normal and optimal
        // labels get the neutral colour, and any other ID gets the alert colour.
        int bpmState = normalityZoneProvider.bloodPressureStateToDisplay(model.systolic, model.diastolic);
        if (bpmState == R.string.normality_blood_pressure_state_normal || bpmState == R.string.normality_blood_pressure_state_optimal) {
            tvStateDetection.setTextColor(colorStateNormal);
        } else {
            tvStateDetection.setTextColor(colorStateAlert);
        }
        // setText(int) treats bpmState as a string resource ID and shows that text.
        tvStateDetection.setText(bpmState);

        // The indicator is set up again on every bind, because a recycled holder may still show
        // the zone and value of an earlier row.
        normalityIndicatorTop.initializeWith(normalityZoneProvider.heartRate());
        normalityIndicatorTop.setCurrentValue(model.heartRate);
    }
}
