/*
 * Shows and edits the weight chart settings, including the unit system. onViewCreated injects the
 * presenter and registers the fragment, and the presenter then fills the chart level, the
 * normal-zone switch and the units spinner through this class's view methods. Taps on apply, new
 * measurement and export are forwarded to the presenter. apply sends the spinner's selected
 * position as is, so it relies on displayUnits having installed an adapter and a selection.
 */
package de.dalvezo.adevital.views.manual_settings.weight;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.views.manual_settings.BaseSectionSettingsFragment;
import de.dalvezo.adevital.views.manual_settings.ISectionSettingsView;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsSpinnerAdapter;
import de.dalvezo.adevital.widgets.AviChartDisplayPrefWidget;
import de.dalvezo.adevital.widgets.AviSwitch;

import javax.inject.Inject;

public class SectionSettingsFragment_Weight extends BaseSectionSettingsFragment implements ISectionSettingsView {

    @Inject
    SectionSettingsPresenter_Weight presenter;

    @Bind(R.id.units)
    Spinner unitsSpinner;

    @Bind(R.id.normalZone)
    AviSwitch normalZone;

    @Bind(R.id.chartDisplayUnitWidget)
    AviChartDisplayPrefWidget chartDisplayUnitWidget;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter field is assigned here, so this line must precede takeView below.
        createFragmentComponent().inject(this);
        // takeView immediately calls back into displayUnits, displayUseNormalZone and
        // showChartDisplayLevel, so all three widgets must already be bound.
        presenter.takeView(this);
    }

    @Override
    protected int getStyleId() {
        return R.style.AppTheme_WeightSection;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_section_settings_weight;
    }

    /**
     * selectedItem indexes into the adapter. The weight presenter passes 0 for metric or 1 for
     * imperial, matching the order apply maps back.
     */
    @Override
    public void displayUnits(SectionSettingsSpinnerAdapter adapter, int selectedItem) {
        unitsSpinner.setAdapter(adapter);
        unitsSpinner.setSelection(selectedItem);
    }

    @Override
    public void displayUseNormalZone(boolean use) {
        normalZone.setChecked(use);
    }

    @Override
    public void showChartDisplayLevel(ChartDisplayLevel chartDisplayLevel) {
        chartDisplayUnitWidget.setChartDisplayLevel(chartDisplayLevel);
    }

    @Override
    public String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    @OnClick(R.id.apply)
    void apply() {
        // The raw spinner position is passed on. The presenter accepts only 0 or 1, so if nothing
        // is selected and the Spinner returns -1, apply throws IllegalArgumentException.
        presenter.apply(chartDisplayUnitWidget.getChartDisplayLevel(), normalZone.isChecked(), unitsSpinner.getSelectedItemPosition());
    }

    @OnClick(R.id.newManualMeasurement)
    void openWeightCreation() {
        // Delegates to the presenter, which navigates to the weight creation screen without saving
        // the current settings.
        presenter.openWeightCreation();
    }

    @OnClick(R.id.exportToCsv)
    void exportToCsv() {
        // Exports without applying, so unsaved changes on this screen do not affect the exported
        // data.
        presenter.exportToCsv();
    }
}
