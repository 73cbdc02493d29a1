/*
 * Fills the heart-rate card from a MainScreenHeartRateModel: the date, the heart rate, a maximum
 * and a minimum pulse. Two small normality indicators place those pulses against the heart-rate
 * zone from NormalityZoneProvider. The base class receives the open-section listener and binds
 * first. This class adds no listener of its own and changes nothing while the model is loading.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.main_screen.models.MainScreenHeartRateModel;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class HeartRateViewHolder extends AMainScreenViewHolder<MainScreenHeartRateModel> {

	@Bind(R.id.tv_date)
	TextView date;
	@Bind(R.id.tv_heartRate)
	TextView heartRate;
	@Bind(R.id.tv_maxPulse)
	TextView maxPulse;
	@Bind(R.id.tv_minPulse)
	TextView minPulse;

	@Bind(R.id.ni_normalityIndicatorPulseMaxToday)
	NormalityIndicatorSmall normalityIndicatorMaxPulse;
	@Bind(R.id.ni_normalityIndicatorPulseMinToday)
	NormalityIndicatorSmall normalityIndicatorMinPulse;

	@Nullable
	@Override
	public AssociatedScreen section() {
		return AssociatedScreen.HEART_RATE_SECTION;
	}

	public HeartRateViewHolder(View itemView, OnClickListener<Integer> onOpenSectionClickListener) {
		super(itemView, onOpenSectionClickListener);
	}

	@Override
	public void bind(MainScreenHeartRateModel entry, NormalityZoneProvider zoneProvider, ValueFormatter valueFormatter) {
		super.bind(entry, zoneProvider, valueFormatter);
		if (!entry.isLoading) {
			if (!entry.isEmpty) {
				date.setText(valueFormatter.presentDateTime(entry.timestamp));
				// The heart rate is formatted through the item view's context with
				// heart_rate_format. The min and max lines instead use the inherited getString
				// with the single-decimal format.
				heartRate.setText(itemView.getContext().getString(R.string.heart_rate_format, entry.heartRate));
				maxPulse.setText(getString(R.string.single_decimal_number_format, entry.maxPulse));
				minPulse.setText(getString(R.string.single_decimal_number_format, entry.minPulse));

				// Each indicator first receives its pulse value and then the zone from
				// zoneProvider.heartRate(). Both indicators use that same zone, so max and min are
				// judged on one scale.
				normalityIndicatorMaxPulse.setCurrent(entry.maxPulse);
				normalityIndicatorMaxPulse.initializeWith(zoneProvider.heartRate());
				normalityIndicatorMinPulse.setCurrent(entry.minPulse);
				normalityIndicatorMinPulse.initializeWith(zoneProvider.heartRate());

				minPulse.setVisibility(View.VISIBLE);
				maxPulse.setVisibility(View.VISIBLE);
				normalityIndicatorMaxPulse.setVisibility(View.VISIBLE);
				normalityIndicatorMinPulse.setVisibility(View.VISIBLE);

			} else {
				// Empty model: the heart rate shows no_data and the date is cleared so a recycled
				// row shows nothing stale. The pulse lines and indicators become INVISIBLE rather
				// than GONE, so the card keeps its height.
				date.setText(null);
				heartRate.setText(R.string.no_data);
				minPulse.setVisibility(View.INVISIBLE);
				maxPulse.setVisibility(View.INVISIBLE);
				normalityIndicatorMaxPulse.setVisibility(View.INVISIBLE);
				normalityIndicatorMinPulse.setVisibility(View.INVISIBLE);
			}
		}
	}
}
