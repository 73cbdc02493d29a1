/*
 * Dialog for choosing a body weight as a whole number plus one decimal digit, in kilograms or
 * pounds, that reports the choice in kilograms to a listener. onViewCreated injects dbApi before
 * initPickers and setDefaultValues because both read the preferred unit system through it, and it
 * sets the picker ranges before the stored weight is shown. When the unit picker is active,
 * changing it re-expresses the shown weight in the other unit through updatePickers. The OK click
 * converts pounds back to kilograms if needed and dismisses the dialog.
 */
package de.dalvezo.adevital.widgets;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseDialogFragment;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.MetricUtils;

import javax.inject.Inject;

public class ADEWeightPicker extends BaseDialogFragment {

    @Inject
    DbImpl dbApi;
    @Bind(R.id.weightMain)
    NumberPicker weightMain;
    @Bind(R.id.weightFraction)
    NumberPicker weightFraction;
    @Bind(R.id.weightUnit)
    NumberPicker weightUnit;

    private IWeightChooserListener listener;

    /**
     * Tracks which unit the main and fraction pickers currently show; onWeightChosen uses it to
     * decide whether to convert pounds to kilograms.
     */
    private UnitSystem unitSystem = UnitSystem.METRIC;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_weight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdeApp.getAppComponent(getContext()).inject(this);
        initPickers();
        setDefaultValues();
    }

    /**
     * newVal is the unit picker index: 0 reads the shown value as pounds and converts it to
     * kilograms with a range of 0-299, 1 converts kilograms to pounds with a range of 0-659, and
     * any other index leaves weight at 0.
     */
    private void updatePickers(int newVal) {
        float weight = 0;
        switch (newVal) {
            case 0:
                unitSystem = UnitSystem.METRIC;
                weight = MetricUtils.lbsToKg(weightMain.getValue() + weightFraction.getValue() / 10f);
                weightMain.setMinValue(0);
                weightMain.setMaxValue(299);
                break;
            case 1:
                unitSystem = UnitSystem.IMPERIAL;
                weightMain.setMinValue(0);
                weightMain.setMaxValue(659);
                weight = MetricUtils.kgToLbs(weightMain.getValue() + weightFraction.getValue() / 10f);
                break;
        }
        // The value is rounded to tenths and then split. For example, 72.36
        // gives 72 and 4.
        weight = Math.round(weight * 10) / 10f;
        weightMain.setValue((int) weight);
        weightFraction.setValue(getFractionInt(weight));
    }

    /**
     * Shows the current user's weight, or 75 kg when there is no user or the weight is below 0.01,
     * in the preferred unit, after rounding both the kilogram and pound forms to tenths.
     */
    private void setDefaultValues() {
        UserRecord user = dbApi.getCurrentUser();
        float kg = user == null ? 0 : user.getWeight();

        if (kg < 0.01f) {
            kg = 75f;
        }

        float lbs = Math.round(MetricUtils.kgToLbs(kg) * 10) / 10f;
        kg = Math.round(kg * 10) / 10f;

        if (lbs - (int) lbs > 0.999) { // by checking the decimal like this we can avoid floating point rounding errors
            // For example, a rounded value held as 165.99998 becomes 166.00998, so the cast gives
            // 166 and getFractionInt gives 0, instead of 165 and 10.
            lbs += 0.01f;
        }

        switch (dbApi.getPreferences().getUnitSystem()) {
            case METRIC:
                weightMain.setValue((int) kg);
                weightFraction.setValue(getFractionInt(kg));
                break;
            case IMPERIAL:
                weightMain.setValue((int) lbs);
                weightFraction.setValue(getFractionInt(lbs));
                break;
        }
    }

    /**
     * Returns the first decimal digit, rounded so float error is absorbed: 72.4f is stored
     * slightly off 72.4, yet the leftover times 10 still rounds to 4.
     */
    private int getFractionInt(float number) {
        return Math.round((number - (int) number) * 10);
    }

    /**
     * The fraction picker always spans 0-9 tenths, while the main picker range follows the
     * preferred unit system, matching the limits used in updatePickers.
     */
    private void initPickers() {
        if (useOneUnitSystem()) {
            initSinglePicker();
        } else {
            initMultiPicker();
        }
        weightFraction.setMinValue(0);
        weightFraction.setMaxValue(9);

        switch (dbApi.getPreferences().getUnitSystem()) {
            case METRIC:
                weightMain.setMinValue(0);
                weightMain.setMaxValue(299);
                break;
            case IMPERIAL:
                weightMain.setMinValue(0);
                weightMain.setMaxValue(659);
                break;
        }
    }

    private void initMultiPicker() {
        // all units possible
        weightUnit.setMinValue(0);
        weightUnit.setMaxValue(1);
        weightUnit.setDisplayedValues(getContext().getResources().getStringArray(R.array.weight_units));
        // unitSystem starts from preferences, so onWeightChosen reports correctly even if the unit
        // picker is never touched.
        unitSystem = dbApi.getPreferences().getUnitSystem();

        switch (dbApi.getPreferences().getUnitSystem()) {
            case METRIC:
                weightUnit.setValue(0);
                break;
            case IMPERIAL:
                weightUnit.setValue(1);
                break;
        }

        weightUnit.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updatePickers(newVal);
            }
        });
    }

    /**
     * The unit picker shows only the preferred unit's label and gets no change listener, so
     * unitSystem stays at the preferred value.
     */
    private void initSinglePicker() {
        // only one value allowed
        String[] units = getContext().getResources().getStringArray(R.array.weight_units);
        unitSystem = dbApi.getPreferences().getUnitSystem();

        switch (dbApi.getPreferences().getUnitSystem()) {
            case METRIC:
                weightUnit.setDisplayedValues(new String[]{units[0]});
                break;
            case IMPERIAL:
                weightUnit.setDisplayedValues(new String[]{units[1]});
                break;
        }
    }

    private boolean useOneUnitSystem() {
        return getArguments().getBoolean("useOneUnitSystem");
    }

    /**
     * Reports kilograms plus the unit the user saw; without a listener the dialog only closes. For
     * example, 165 and 3 in imperial are passed as lbsToKg(165.3).
     */
    @OnClick(R.id.ok)
    void onWeightChosen() {
        if (listener == null) {
            dismiss();
            return;
        }

        switch (unitSystem) {
            case METRIC:
                listener.onUserChosen(weightMain.getValue() + weightFraction.getValue() / 10f, UnitSystem.METRIC);
                break;
            case IMPERIAL:
                listener.onUserChosen(MetricUtils.lbsToKg(weightMain.getValue() + weightFraction.getValue() / 10f), UnitSystem.IMPERIAL);
                break;
        }
        dismiss();
    }

    public static ADEWeightPicker newInstance(IWeightChooserListener listener, boolean useOneUnitSystem) {
        ADEWeightPicker weightChooser = new ADEWeightPicker();
        Bundle args = new Bundle();
        args.putBoolean("useOneUnitSystem", useOneUnitSystem);
        weightChooser.listener = listener;
        weightChooser.setArguments(args);

        return weightChooser;
    }

    public interface IWeightChooserListener {
        void onUserChosen(float weight, @NonNull UnitSystem imperial);
    }

    public void setListener(IWeightChooserListener listener) {
        this.listener = listener;
    }
}
