/*
 * Fills one weight measurement row: a date, a large primary value, and two smaller secondary
 * values, each with an icon and a small normality indicator. bind chooses a layout from the
 * optional PrimaryItem. Weight can come first, which is also the choice when no item is given. BMI
 * can come first. Otherwise fat, water, bone or muscle comes first, with weight and BMI as
 * secondaries. Each layout sets icons, texts and indicators. updateNormalityIndicator hides an
 * indicator whose value is null and rates the others against a zone from NormalityZoneProvider.
 */
package de.dalvezo.adevital.views.sections.weight;

import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZone;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionViewHolder;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class WeightViewHolder extends AbstractSectionViewHolder<WeightSectionModel> {

    @Bind(R.id.tv_primaryValue)
    TextView tvPrimary;

    @Bind(R.id.tv_secondaryValueTop)
    TextView tvSecondaryTop;

    @Bind(R.id.tv_secondaryValueBotttom)
    TextView tvSecondaryBottom;

    @Bind(R.id.tv_date)
    TextView tvDate;

    @Bind(R.id.ni_normalityIndicatorTop)
    NormalityIndicatorSmall normalityIndicatorTop;

    @Bind(R.id.ni_normalityIndicatorBottom)
    NormalityIndicatorSmall normalityIndicatorBottom;


    public WeightViewHolder(View itemView, OnClickListener<Integer> onClickListener) {
        super(itemView, onClickListener);
    }

    /**
     * The three value views are made visible first because a holder bound before may still have
     * tvSecondaryBottom INVISIBLE from an earlier model without fat. The date comes from the
     * timestamp whatever the primary item.
     */
    @Override
    public void bind(WeightSectionModel model, NormalityZoneProvider normalityZoneProvider,
                     ValueFormatter valueFormatter, @Nullable PrimaryItem primaryItem) {
        tvDate.setText(valueFormatter.presentDateTime(model.getTimestamp()));
        tvSecondaryBottom.setVisibility(View.VISIBLE);
        tvPrimary.setVisibility(View.VISIBLE);
        tvSecondaryTop.setVisibility(View.VISIBLE);

        // A null primary item falls back to the weight-first layout, the same as WEIGHT_WEIGHT.
        if(primaryItem != null) {
            switch (primaryItem) {
                case WEIGHT_WEIGHT:
                    bindInternal_weightBmiFat(model, normalityZoneProvider, valueFormatter);
                    break;
                case WEIGHT_BMI:
                    bindInternal_bmiWeightFat(model, normalityZoneProvider, valueFormatter);
                    break;
                // Every other item takes the generic path, which throws IllegalStateException
                // unless the item is WEIGHT_FAT, WEIGHT_WATER, WEIGHT_BONE or WEIGHT_MUSCLE.
                default:
                    bindInternal_withPrimaryElement(primaryItem, normalityZoneProvider, model, valueFormatter);
                    break;
            }
        } else {
            bindInternal_weightBmiFat(model, normalityZoneProvider, valueFormatter);
        }
    }

    /**
     * Weight-first layout: weight at 29sp on top, BMI in the top secondary and fat percentage
     * below it. The primary value is formatted with the flag true, the secondaries with false.
     */
    private void bindInternal_weightBmiFat(WeightSectionModel weightModel, NormalityZoneProvider normalityZoneProvider, ValueFormatter valueFormatter) {
        applyLeftIcon(tvSecondaryTop, R.drawable.ic_health_bmi);
        applyLeftIcon(tvSecondaryBottom, R.drawable.ic_health_body_fat);
        tvPrimary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);

        tvPrimary.setText(valueFormatter.presentWeight(weightModel.getWeight(), true), TextView.BufferType.NORMAL);
        tvSecondaryTop.setText(valueFormatter.presentBmi(weightModel.getBmi(), false));
        tvSecondaryBottom.setText(valueFormatter.presentPercentage(weightModel.getFat(), false));

        // INVISIBLE hides the text but keeps its space, so a row without fat keeps its height; the
        // bottom indicator is hidden separately by updateNormalityIndicator.
        tvSecondaryBottom.setVisibility(weightModel.getFat() == null ? View.INVISIBLE : View.VISIBLE);

        updateNormalityIndicator(normalityIndicatorTop, normalityZoneProvider.bmi(), weightModel.getBmi());
        updateNormalityIndicator(normalityIndicatorBottom, normalityZoneProvider.fat(), weightModel.getFat());
    }

    /**
     * Mirrors the weight-first layout with weight and BMI swapped, so the top indicator now rates
     * weight against the weight zone.
     */
    private void bindInternal_bmiWeightFat(WeightSectionModel weightModel, NormalityZoneProvider normalityZoneProvider, ValueFormatter valueFormatter) {
        applyLeftIcon(tvSecondaryTop, R.drawable.ic_section_weight_weight);
        applyLeftIcon(tvSecondaryBottom, R.drawable.ic_health_body_fat);
        tvPrimary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);

        // The text is stored with a SPANNABLE buffer here, while the weight-first layout uses
        // NORMAL.
        tvPrimary.setText(valueFormatter.presentBmi(weightModel.getBmi(), true), TextView.BufferType.SPANNABLE);
        tvSecondaryTop.setText(valueFormatter.presentWeight(weightModel.getWeight(), false));
        tvSecondaryBottom.setText(valueFormatter.presentPercentage(weightModel.getFat(), false));

        tvSecondaryBottom.setVisibility(weightModel.getFat() == null ? View.INVISIBLE : View.VISIBLE);

        updateNormalityIndicator(normalityIndicatorTop, normalityZoneProvider.weight(), weightModel.getWeight());
        updateNormalityIndicator(normalityIndicatorBottom, normalityZoneProvider.fat(), weightModel.getFat());
    }

    /**
     * The chosen composition value goes on top, with weight and BMI as secondaries. Text size is
     * not set here, so tvPrimary keeps the size from the layout or from an earlier weight- or
     * BMI-first bind.
     */
    private void bindInternal_withPrimaryElement(PrimaryItem primary,
                                                 NormalityZoneProvider normalityZoneProvider,
                                                 WeightSectionModel weightModel,
                                                 ValueFormatter valueFormatter) {
        // Fat, water and muscle are shown as percentages. Bone mass goes through presentWeight
        // instead.
        switch (primary) {
            case WEIGHT_FAT:
                tvPrimary.setText(valueFormatter.presentPercentage(weightModel.getFat(), true));
                break;
            case WEIGHT_WATER:
                tvPrimary.setText(valueFormatter.presentPercentage(weightModel.getWater(), true));
                break;
            case WEIGHT_BONE:
                tvPrimary.setText(valueFormatter.presentWeight(weightModel.getBoneMass(), true));
                break;
            case WEIGHT_MUSCLE:
                tvPrimary.setText(valueFormatter.presentPercentage(weightModel.getMuscleMass(), true));
                break;
            // Any PrimaryItem outside these four, other than the two that bind routes elsewhere,
            // ends here.
            default:
                throw new IllegalStateException("we shouldn't have reached this!");
        }

        // tvSecondaryBottom keeps the VISIBLE set in bind even when BMI is null; only its
        // indicator is hidden.
        applyLeftIcon(tvSecondaryTop, R.drawable.ic_section_weight_weight);
        applyLeftIcon(tvSecondaryBottom, R.drawable.ic_health_bmi);
        tvSecondaryTop.setText(valueFormatter.presentWeight(weightModel.getWeight(), false));
        tvSecondaryBottom.setText(valueFormatter.presentBmi(weightModel.getBmi(), false));

        updateNormalityIndicator(normalityIndicatorTop, normalityZoneProvider.weight(),
                weightModel.getWeight());
        updateNormalityIndicator(normalityIndicatorBottom, normalityZoneProvider.bmi(),
                weightModel.getBmi());
    }

    /**
     * With a value present, the zone is applied before the value on each bind, so the indicator
     * rates this row's value and not a zone left from an earlier row. The indicator is made
     * visible last. A null value only hides the view. The value is passed as a float, so a BMI of
     * 23 becomes 23.0f.
     */
    private void updateNormalityIndicator(NormalityIndicatorSmall indicator, NormalityZone zone, @Nullable Number currentValue) {
        if (currentValue == null) {
            indicator.setVisibility(View.INVISIBLE);
        } else {
            indicator.initializeWith(zone);
            indicator.setCurrentValue(currentValue.floatValue());
            indicator.setVisibility(View.VISIBLE);
        }
    }

}
