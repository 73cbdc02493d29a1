/*
 * Fills one sleep list row from a SleepSessionModel. It shows the date range, the selected tab's
 * metric as the primary value, and the other two metrics below it with icons and normality
 * indicators. The generated binder fills the six view fields. Each of the three sleep tabs changes
 * which metric appears in which view.
 */
package de.dalvezo.adevital.views.sections.sleep;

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

public class SleepSectionViewHolder extends AbstractSectionViewHolder<SleepSessionModel>
{
	/**
	 * Filled by the generated view binder, so these ids must match the ones in the layout.
	 */
	@Bind(R.id.tv_date)
	TextView tvDate;

	@Bind(R.id.tv_primaryValue)
	TextView tvPrimary;

	@Bind(R.id.tv_secondaryValueTop)
	TextView tvSecondaryTop;

	@Bind(R.id.tv_secondaryValueBotttom)
	TextView tvSecondaryBottom;

	@Bind(R.id.ni_normalityIndicatorTop)
	NormalityIndicatorSmall normalityIndicatorTop;

	@Bind(R.id.ni_normalityIndicatorBottom)
	NormalityIndicatorSmall normalityIndicatorBottom;

	public SleepSectionViewHolder(View itemView, OnClickListener<Integer> clickListener)
	{
		super(itemView, clickListener);
	}

	@Override
	public void bind(SleepSessionModel model, NormalityZoneProvider normality, ValueFormatter valueFormatter, @Nullable PrimaryItem currentPrimaryValue)
	{
		tvDate.setText(valueFormatter.presentSleepSessionTimeRange(model.timestamp, model.timestampWokeUp));
		// For a null or non-sleep item only the date is set, so the other views keep whatever a
		// recycled row showed before.
		if (currentPrimaryValue == PrimaryItem.SLEEP_TOTAL)
		{
			tvPrimary.setText(valueFormatter.presentTimeDurationWithShortUnits(model.totalSleepMs));
			tvSecondaryTop.setText(valueFormatter.presentTimeDuration(model.deepSleepMs, false));
			tvSecondaryBottom.setText(valueFormatter.presentTimeDuration(model.shallowSleepMs, false));

			applyLeftIcon(tvSecondaryTop, R.drawable.ic_section_sleep_deep);
			applyLeftIcon(tvSecondaryBottom, R.drawable.ic_section_sleep_shallow);

			// The deep and shallow ranges are requested for the night's total sleep, and the
			// current value is passed in the model's own unit.
			normalityIndicatorTop.initializeWith(normality.deepSleepMs(model.totalSleepMs));
			normalityIndicatorTop.setCurrent(model.deepSleepMs);

			normalityIndicatorBottom.initializeWith(normality.shallowSleepMs(model.totalSleepMs));
			normalityIndicatorBottom.setCurrent(model.shallowSleepMs);
		}
		else if (currentPrimaryValue == PrimaryItem.SLEEP_DEEP)
		{
			tvPrimary.setText(valueFormatter.presentTimeDurationWithShortUnits(model.deepSleepMs));
			tvSecondaryTop.setText(valueFormatter.presentTimeDuration(model.totalSleepMs, false));
			tvSecondaryBottom.setText(valueFormatter.presentTimeDuration(model.shallowSleepMs, false));
			applyLeftIcon(tvSecondaryTop, R.drawable.ic_section_sleep_total);
			applyLeftIcon(tvSecondaryBottom, R.drawable.ic_section_sleep_shallow);

			normalityIndicatorTop.initializeWith(normality.sleepTotalHours());
			// Converts to hours to match sleepTotalHours; for example, 27,000,000 / 3,600,000 =
			// 7.5.
			normalityIndicatorTop.setCurrent(model.totalSleepMs / 3_600_000f);

			normalityIndicatorBottom.initializeWith(normality.shallowSleepMs(model.totalSleepMs));
			normalityIndicatorBottom.setCurrent(model.shallowSleepMs);
		}
		else if (currentPrimaryValue == PrimaryItem.SLEEP_SHALLOW)
		{
			tvPrimary.setText(valueFormatter.presentTimeDurationWithShortUnits(model.shallowSleepMs));
			tvSecondaryTop.setText(valueFormatter.presentTimeDuration(model.totalSleepMs, false));
			tvSecondaryBottom.setText(valueFormatter.presentTimeDuration(model.deepSleepMs, false));
			applyLeftIcon(tvSecondaryTop, R.drawable.ic_section_sleep_total);
			applyLeftIcon(tvSecondaryBottom, R.drawable.ic_section_sleep_deep);

			normalityIndicatorTop.initializeWith(normality.sleepTotalHours());
			normalityIndicatorTop.setCurrent(model.totalSleepMs / 3_600_000f);

			normalityIndicatorBottom.initializeWith(normality.deepSleepMs(model.totalSleepMs));
			normalityIndicatorBottom.setCurrent(model.deepSleepMs);
		}
	}
}
