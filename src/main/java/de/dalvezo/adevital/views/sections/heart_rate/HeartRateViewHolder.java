/*
 * Shows one day of heart-rate data in a list row. The date and average rate are the main text, and
 * the maximum and minimum each appear as text beside a small normality indicator. The view fields
 * are filled by HeartRateViewHolder$$ViewBinder from the ids in the @Bind annotations, so they
 * must be bound before bind() runs; clicks go to the listener passed to the base class.
 */
package de.dalvezo.adevital.views.sections.heart_rate;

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

public class HeartRateViewHolder extends AbstractSectionViewHolder<HeartRateSectionItemModel> {

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_primaryValue)
    TextView tvHeartRate;

    @Bind(R.id.ni_normalityIndicatorTop)
    NormalityIndicatorSmall normalityIndicatorTop;
    @Bind(R.id.ni_normalityTextTop)
    TextView normalityTextTop;

    @Bind(R.id.ni_normalityIndicatorBottom)
    NormalityIndicatorSmall normalityIndicatorBottom;
    @Bind(R.id.ni_normalityTextBottom)
    TextView normalityTextBottom;

    public HeartRateViewHolder(View itemView, OnClickListener<Integer> clickListener) {
        super(itemView, clickListener);
    }

    @Override
    public void bind(HeartRateSectionItemModel model, NormalityZoneProvider normality, ValueFormatter valueFormatter,
                     @Nullable PrimaryItem currentPrimaryValue) {
        tvDate.setText(valueFormatter.presentDate(model.timestamp));
        // The extra true argument applies only to the main average value; the min and max use the
        // one-argument form.
        tvHeartRate.setText(valueFormatter.presentHeartRate(model.averageHeartRate, true));

        // The top shows the maximum and the bottom shows the minimum, matching the indicators set
        // below.
        normalityTextTop.setText(valueFormatter.presentHeartRate(model.maxHeartRate));
        normalityTextBottom.setText(valueFormatter.presentHeartRate(model.minHeartRate));

        // Both indicators get the same heart-rate zone before their value, so the max and the min
        // are judged against one range.
        normalityIndicatorTop.initializeWith(normality.heartRate());
        normalityIndicatorTop.setCurrentValue(model.maxHeartRate);

        normalityIndicatorBottom.initializeWith(normality.heartRate());
        normalityIndicatorBottom.setCurrentValue(model.minHeartRate);
    }
}
