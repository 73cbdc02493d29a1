/*
 * Fills the sleep card from a MainScreenSleepModel: the date, the total sleep, and a group with
 * the shallow and deep sleep durations formatted by ValueFormatter. bind also decides what a tap
 * on the whole card does. With data, the tap reports the adapter position to the base class's
 * open-section listener. With no data, it shows a hint dialog or does nothing, depending on the
 * model. Taps on the set-alarm text go separately to the listener passed to the constructor.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.main_screen.models.MainScreenSleepModel;

public class SleepViewHolder extends AMainScreenViewHolder<MainScreenSleepModel> {

	@Bind(R.id.tv_date)
	TextView date;
	@Bind(R.id.tv_sleepHours)
	TextView sleepHours;
	@Bind(R.id.tv_deepSleep)
	TextView deepSleep;
	@Bind(R.id.tv_shallowSleep)
	TextView shallowSleep;
	@Bind(R.id.tv_SetAlarm)
	TextView tvSetAlarm;

	@Bind(R.id.sleepStats)
	ViewGroup sleepStats;

	@Nullable
	@Override
	public AssociatedScreen section() {
		return AssociatedScreen.SLEEP_SECTION;
	}

	final View.OnClickListener onSetAlarmClickedListener;

	@OnClick(R.id.tv_SetAlarm)
	void onSetAlarmClicked(View button) {
		onSetAlarmClickedListener.onClick(button);
	}

	public SleepViewHolder(View itemView, View.OnClickListener onSetAlarmClickedListener, OnClickListener<Integer> onOpenSectionClickListener) {
		super(itemView, onOpenSectionClickListener);
		this.onSetAlarmClickedListener = onSetAlarmClickedListener;
	}

	@Override
	public void bind(MainScreenSleepModel entry, NormalityZoneProvider zoneProvider, ValueFormatter valueFormatter) {
		super.bind(entry, zoneProvider, valueFormatter);

		if (!entry.isLoading) {
			if (!entry.isEmpty) {

				date.setText(valueFormatter.presentDateTime(entry.timestamp));
				// The boolean passed to presentTimeDuration is true only for the total. The
				// headline and the two breakdown lines are therefore formatted with different
				// options.
				sleepHours.setText(valueFormatter.presentTimeDuration(entry.totalSleepMs, true));
				shallowSleep.setText(valueFormatter.presentTimeDuration(entry.shallowSleepMs, false));
				deepSleep.setText(valueFormatter.presentTimeDuration(entry.deepSleepMs, false));

				sleepStats.setVisibility(View.VISIBLE);
				// The null check covers the case where the base class got no open-section
				// listener. The position is read when the tap happens, not when the row is bound.
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onOpenSectionClickListener != null) {
							onOpenSectionClickListener.onClick(getAdapterPosition());
						}
					}
				});
			} else {
				date.setText(null);
				sleepHours.setText(R.string.no_data);
				sleepStats.setVisibility(View.INVISIBLE);
				// Every non-loading branch sets or clears the item click listener, so a recycled
				// row never keeps the previous row's handler. The hint dialog offers only an OK
				// button, which dismisses it.
				if (entry.showNoDataHint) {
					itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new AlertDialog.Builder(itemView.getContext())
									.setMessage(R.string.sleep_no_data_hint)
									.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									})
									.show();
						}
					});
				} else {
					itemView.setOnClickListener(null);
				}
			}
		}

	}
}
