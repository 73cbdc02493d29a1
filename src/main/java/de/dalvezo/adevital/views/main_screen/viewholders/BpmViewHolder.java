/*
 * Shows the latest blood-pressure reading on a main-screen card. bind fills the ButterKnife-bound
 * text views from a MainScreenBpmModel. A tap on the manual-input view is forwarded to the
 * listener passed to the constructor. The base class receives the open-section listener and is
 * bound first. After that, this class only writes text when the model is not loading.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.main_screen.models.MainScreenBpmModel;

public class BpmViewHolder extends AMainScreenViewHolder<MainScreenBpmModel> {

	@Bind(R.id.tv_date)
	TextView date;
	@Bind(R.id.tv_bloodPressure)
	TextView bpm;
	@Bind(R.id.tv_heartRate)
	TextView heartRate;
	@Bind(R.id.tv_BpmManualInput)
	TextView manualInput;

	/**
	 * Names the section this card belongs to; this override never returns null.
	 */
	@Nullable
	@Override
	public AssociatedScreen section() {
		return AssociatedScreen.BLOOD_PRESSURE_SECTION;
	}

	final View.OnClickListener onBpmManualInputClickListener;

	public BpmViewHolder(View itemView, View.OnClickListener onBpmManualInputClickListener, OnClickListener<Integer> onOpenSectionClickListener) {
		super(itemView, onOpenSectionClickListener);
		this.onBpmManualInputClickListener = onBpmManualInputClickListener;
	}

	@OnClick(R.id.tv_BpmManualInput)
	void onBpmManualInput(View button) {
		onBpmManualInputClickListener.onClick(button);
	}

	@Override
	public void bind(MainScreenBpmModel entry, NormalityZoneProvider zoneProvider, ValueFormatter valueFormatter) {
		super.bind(entry, zoneProvider, valueFormatter);

		// While the model is loading, nothing here is touched, so the views keep whatever the
		// previous bind left in them.
		if (!entry.isLoading) {
			if (!entry.isEmpty) {
				bpm.setText(valueFormatter.presentFullPressure(entry.systolic, entry.diastolic));
				heartRate.setText(getString(R.string.single_decimal_number_format, entry.heartRate));
				date.setText(valueFormatter.presentDateTime(entry.timestamp));
				heartRate.setVisibility(View.VISIBLE);
			} else {
				// Empty model: the heart rate is made INVISIBLE rather than GONE, so the card
				// keeps its layout. The date is cleared so a recycled row does not show a stale
				// timestamp.
				bpm.setText(R.string.no_data);
				heartRate.setVisibility(View.INVISIBLE);
				date.setText(null);
			}
		}
	}
}
