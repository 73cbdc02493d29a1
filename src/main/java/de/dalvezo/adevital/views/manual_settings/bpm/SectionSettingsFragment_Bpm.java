/*
 * Settings screen for the blood pressure section. Besides the unit, normal-zone and chart-level
 * controls that the activity screen also has, it offers buttons to create a manual record and to
 * export records as CSV. After its view is created it injects its presenter and registers itself,
 * and the presenter fills the controls through the display callbacks. Every button forwards to the
 * presenter, which owns the preferences, navigation and sharing.
 */
package de.dalvezo.adevital.views.manual_settings.bpm;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class SectionSettingsFragment_Bpm extends BaseSectionSettingsFragment implements ISectionSettingsView {

    @Bind(R.id.units)
    Spinner unitsSpinner;

    @Bind(R.id.normalZone)
    AviSwitch normalZone;

    @Bind(R.id.chartDisplayUnitWidget)
    AviChartDisplayPrefWidget chartDisplayPrefWidget;

    @Inject
    SectionSettingsPresenter_Bpm presenter;

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to happen before takeView, or presenter is null there.
        createFragmentComponent().inject(this);

        // takeView fills the controls straight away through the callbacks below, so the bound
        // views must already be set.
        presenter.takeView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_section_settings_bpm;
    }

    @Override
    protected int getStyleId() {
        return R.style.AppTheme_BpmSection;
    }

    @OnClick(R.id.apply)
    void apply() {
        // Position 0 means mmHg and 1 means kPa in the presenter; INVALID_POSITION (-1) makes it
        // throw IllegalArgumentException.
        presenter.apply(chartDisplayPrefWidget.getChartDisplayLevel(), normalZone.isChecked(),
                unitsSpinner.getSelectedItemPosition());
    }

    @OnClick(R.id.newManualMeasurement)
    void openBpmRecordCreation() {
        // Navigation happens in the presenter's navigator, not in this fragment.
        presenter.openBpmRecordCreation();
    }

    @Override
    public void displayUnits(SectionSettingsSpinnerAdapter adapter, int selection) {
        // The adapter is set before the selection so that the index refers to this adapter's
        // items.
        unitsSpinner.setAdapter(adapter);
        unitsSpinner.setSelection(selection);
    }

    @Override
    public void displayUseNormalZone(boolean use) {
        normalZone.setChecked(use);
    }

    @Override
    public void showChartDisplayLevel(ChartDisplayLevel chartDisplayLevel) {
        chartDisplayPrefWidget.setChartDisplayLevel(chartDisplayLevel);
    }

    @Override
    public String[] getStringArray(int idRes) {
        return getResources().getStringArray(idRes);
    }

    @OnClick(R.id.exportToCsv)
    void exportToCsv() {
        // The export runs on the thread that delivers the click, so the serialization cost falls
        // on that thread.
        presenter.exportToCsv();
    }
}
