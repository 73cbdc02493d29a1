/*
 * Fills the weight card from a MainScreenWeightModel read through getters: weight, date, BMI, an
 * optional body-fat percentage and an optional weekly progress value. All of these are formatted
 * by ValueFormatter. The manual-input view is visible only when there is no data. A tap on it goes
 * to the listener given as the constructor's last argument. The base class takes the open-section
 * listener and binds first, and nothing changes while the model is loading.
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
import de.dalvezo.adevital.views.main_screen.models.MainScreenWeightModel;

public class WeightViewHolder extends AMainScreenViewHolder<MainScreenWeightModel> {

	@Bind(R.id.tv_date)
	TextView date;
	@Bind(R.id.tv_weight)
	TextView weight;
	@Bind(R.id.tv_bmi)
	TextView bmi;
	@Bind(R.id.tv_bodyFat)
	TextView fat;
	@Bind(R.id.tv_weightProgressThisWeek)
	TextView weightProgress;
	@Bind(R.id.tv_WeightManualInput)
	TextView weightManualInput;


	private View.OnClickListener onWeightManualInputClickListener;
	public WeightViewHolder(View itemView, OnClickListener<Integer> onOpenSectionClickListener, View.OnClickListener onWeightManualInputClickListener) {
		super(itemView, onOpenSectionClickListener);
		this.onWeightManualInputClickListener = onWeightManualInputClickListener;
	}

	@Nullable
	@Override
	public AssociatedScreen section() {
		return AssociatedScreen.WEIGHT_SECTION;
	}

	@OnClick(R.id.tv_WeightManualInput)
	void onManualInputRequested() {
		onWeightManualInputClickListener.onClick(weightManualInput);
	}

	@Override
	public void bind(MainScreenWeightModel entry, NormalityZoneProvider zoneProvider, ValueFormatter valueFormatter) {
		super.bind(entry, zoneProvider, valueFormatter);

		if (!entry.isLoading) {
			if (!entry.isEmpty()) {
				weight.setText(itemView.getContext().getString(R.string.weight_format_kg, entry.getWeight()));
				weight.setText(valueFormatter.presentWeight(entry.getWeight(), true));
				date.setText(valueFormatter.presentDateTime(entry.getTimestamp()));
				bmi.setText(valueFormatter.presentBmi(entry.getBmi(), false));

				// A null fat value hides the field with INVISIBLE, so it keeps its space.
				// Otherwise the value is shown as a percentage.
				if (entry.getFat() == null) {
					fat.setVisibility(View.INVISIBLE);
				} else {
					fat.setVisibility(View.VISIBLE);
					fat.setText(valueFormatter.presentPercentage(entry.getFat(), false));
				}

				// Progress is nullable and uses GONE instead, so the line takes no space when
				// there is no value. A present value goes through presentSignedFloat into
				// weight_progress_format.
				Float weightProgressValue = entry.getWeightProgress();
				if (weightProgressValue != null) {
					weightProgress.setVisibility(View.VISIBLE);
					weightProgress.setText(getString(R.string.weight_progress_format, valueFormatter.presentSignedFloat(weightProgressValue)));
				} else {
					weightProgress.setVisibility(View.GONE);
				}

				// With data, the manual-input prompt is removed and BMI is shown. The empty branch
				// reverses both, so a recycled row never keeps the other state's visibility.
				weightManualInput.setVisibility(View.GONE);
				bmi.setVisibility(View.VISIBLE);

			} else {

				// Empty model: the weight shows no_data and the date is cleared. Progress, BMI and
				// fat are hidden, and the manual-input prompt becomes available.
				weight.setText(R.string.no_data);
				weightProgress.setVisibility(View.GONE);
				bmi.setVisibility(View.INVISIBLE);
				fat.setVisibility(View.INVISIBLE);
				weightManualInput.setVisibility(View.VISIBLE);
				date.setText(null);
			}
		}
	}
}
