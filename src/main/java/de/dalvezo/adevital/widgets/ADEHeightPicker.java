/*
 * Shows a height dialog with a value picker and a unit picker. On view creation it reads the unit
 * from the stored preferences and the start height from the current user. It then fills the value
 * picker with either centimetres or the ft/in labels of a fixed list. Switching the unit reads the
 * height under the old unit and redraws it under the new one, and ok hands the height and unit to
 * the listener.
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
import de.dalvezo.adevital.utils.HeightPickerModel;
import de.dalvezo.adevital.utils.MetricUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Dialog for entering a height in centimetres or in feet and inches. The chosen height is handed
 * on as a HeightPickerModel whose cm value is always set.
 */
public class ADEHeightPicker extends BaseDialogFragment {

    /**
     * Top of the metric range, so the value picker holds 0 to 300, one entry per centimetre.
     */
    private static final int MAX_CM = 300;
    private static final float DEFAULT_METERS = 1.75f;

    @Inject
    DbImpl dbApi;
    @Bind(R.id.heightMain)
    NumberPicker heightMain;
    @Bind(R.id.heightUnit)
    NumberPicker heightUnit;

    private IHeightChooserListener listener;

    /**
     * This is also the unit the listener receives; it stays metric until the preferences are read.
     */
    private UnitSystem unitSystem = UnitSystem.METRIC;

    /**
     * In imperial mode each index of this list is also the value picker's index.
     */
    private final List<HeightPickerModel> imperialValues = MetricUtils.getBindedValues();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_height;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, because dbApi is null until this call.
        AdeApp.getAppComponent(getContext()).inject(this);
        unitSystem = dbApi.getPreferences().getUnitSystem();
        initUnitPicker();
        UserRecord user = dbApi.getCurrentUser();
        // With no user, meters is 0; that value, or any height under 0.01 m, shows the 1.75 m
        // default.
        float meters = user == null ? 0 : user.getHeight();
        showHeight(meters < 0.01f ? DEFAULT_METERS : meters);
    }

    /**
     * Index 0 of height_units is metric, 1 is imperial.
     */
    private void initUnitPicker() {
        String[] units = getContext().getResources().getStringArray(R.array.height_units);
        int unitIndex = unitSystem == UnitSystem.IMPERIAL ? 1 : 0;
        // With a single unit, the picker shows only the stored unit's label and gets no listener,
        // so unitSystem keeps the stored value.
        if (getArguments().getBoolean("useOneUnitSystem")) {
            heightUnit.setDisplayedValues(new String[]{units[unitIndex]});
            return;
        }
        heightUnit.setMinValue(0);
        heightUnit.setMaxValue(1);
        heightUnit.setDisplayedValues(units);
        heightUnit.setValue(unitIndex);
        heightUnit.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The height is read before unitSystem changes, because chosenModel interprets the
                // picker value under the old unit; e.g. 180 in metric gives 1.8 m, which is then
                // shown as its imperial entry.
                float meters = chosenModel().getCm() / 100f;
                unitSystem = newVal == 1 ? UnitSystem.IMPERIAL : UnitSystem.METRIC;
                showHeight(meters);
            }
        });
    }

    private void showHeight(float meters) {
        // The old labels are cleared before the range changes, because the platform picker looks
        // labels up by value, and a shorter old array would not cover the 0 to 300 range.
        heightMain.setDisplayedValues(null);
        heightMain.setMinValue(0);
        if (unitSystem == UnitSystem.IMPERIAL) {
            String[] labels = new String[imperialValues.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = imperialValues.get(i).getFtInchesString();
            }
            heightMain.setMaxValue(labels.length - 1);
            heightMain.setDisplayedValues(labels);
            // indexOf gives -1 when the converted model is not in the list, and the max then
            // selects the first entry.
            heightMain.setValue(Math.max(0, imperialValues.indexOf(MetricUtils.metersToFtAndInchesModel(meters))));
        } else {
            heightMain.setMaxValue(MAX_CM);
            heightMain.setValue(MetricUtils.metersToCm(meters));
        }
    }

    private HeightPickerModel chosenModel() {
        if (unitSystem == UnitSystem.IMPERIAL) {
            return imperialValues.get(heightMain.getValue());
        }
        int cm = heightMain.getValue();
        // In metric mode cm comes straight from the picker, and ft and inches are derived from it.
        HeightPickerModel imperial = MetricUtils.metersToFtAndInchesModel(MetricUtils.cmToMeters(cm));
        HeightPickerModel model = new HeightPickerModel();
        model.setCm(cm);
        model.setFt(imperial.getFt());
        model.setInches(imperial.getInches());
        return model;
    }

    @OnClick(R.id.ok)
    void onHeightChosen() {
        // listener is a plain field, not an argument, so a dialog rebuilt by the system has none
        // until setHeightChooserListener is called; the dialog is dismissed either way.
        if (listener != null) {
            listener.onUserChosen(chosenModel(), unitSystem);
        }
        dismiss();
    }

    public static ADEHeightPicker newInstance(IHeightChooserListener listener, boolean useOneUnitSystem) {
        ADEHeightPicker heightChooser = new ADEHeightPicker();
        Bundle args = new Bundle();
        args.putBoolean("useOneUnitSystem", useOneUnitSystem);
        heightChooser.listener = listener;
        heightChooser.setArguments(args);
        return heightChooser;
    }

    public interface IHeightChooserListener {
        void onUserChosen(HeightPickerModel pickerModel, @NonNull UnitSystem chosenUnit);
    }

    public void setHeightChooserListener(IHeightChooserListener listener) {
        this.listener = listener;
    }
}
