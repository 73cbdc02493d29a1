/*
 * Settings screen for the heart-rate section: it shows the saved chart display level and
 * normal-zone switch, and hands the user's choices to the presenter when apply is clicked. After
 * the view is created, it receives its presenter and navigator by injection and registers itself
 * with the presenter. The presenter then immediately pushes the stored preferences back through
 * showChartDisplayLevel and displayUseNormalZone. The new-measurement button opens the add-record
 * screen.
 */
package de.dalvezo.adevital.views.manual_settings.heart_rate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.views.manual_settings.BaseSectionSettingsFragment;
import de.dalvezo.adevital.views.manual_settings.ISectionSettingsView;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsSpinnerAdapter;
import de.dalvezo.adevital.views.sections.SectionsNavigator;
import de.dalvezo.adevital.widgets.AviChartDisplayPrefWidget;
import de.dalvezo.adevital.widgets.AviSwitch;

import javax.inject.Inject;

public class SectionSettingsFragment_HeartRate extends BaseSectionSettingsFragment implements ISectionSettingsView {
    @Inject
    SectionSettingsPresenter_HeartRate presenter;

    @Bind(R.id.normalZone)
    AviSwitch normalZone;

    @Bind(R.id.chartDisplayUnitWidget)
    AviChartDisplayPrefWidget chartDisplayPrefWidget;

    @Inject
    SectionsNavigator navigator;

    @Override
    protected int getStyleId() {
        return R.style.AppTheme_HeartRateSection;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_section_settings_heart_rate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before takeView, since presenter is null until then. takeView calls
        // straight back into this view and uses the bound widgets.
        createFragmentComponent().inject(this);
        presenter.takeView(this);
    }

    @OnClick(R.id.apply)
    void apply() {
        // No unit picker is bound here, so -1 is passed as the unit position; the heart-rate
        // presenter does not read that argument.
        presenter.apply(chartDisplayPrefWidget.getChartDisplayLevel(), normalZone.isChecked(), -1);
    }

    @Override
    public void displayUnits(SectionSettingsSpinnerAdapter adapter, int selection) {

    }

    @Override
    public void displayUseNormalZone(boolean use) {
        normalZone.setChecked(use);
    }

    @OnClick(R.id.newManualMeasurement)
    void showCreate() {
        navigator.navigateToAddHeartRateRecord();
    }

    @Override
    public void showChartDisplayLevel(ChartDisplayLevel chartDisplayLevel) {
        chartDisplayPrefWidget.setChartDisplayLevel(chartDisplayLevel);
    }

    @Override
    public String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }
}
