/*
 * Shows and edits the sleep chart settings. onViewCreated injects the presenter and hands the
 * fragment to it, and the presenter then pushes the stored display level and normal-zone flag back
 * through showChartDisplayLevel and displayUseNormalZone. Button taps go the other way: apply
 * sends the widgets' current state to the presenter, and the alarms button asks it to open the
 * alarm list. Injection must come before takeView, because the presenter field is null until then.
 */
package de.dalvezo.adevital.views.manual_settings.sleep;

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
import de.dalvezo.adevital.widgets.AviChartDisplayPrefWidget;
import de.dalvezo.adevital.widgets.AviSwitch;

import javax.inject.Inject;

public class SectionSettingsFragment_Sleep extends BaseSectionSettingsFragment implements ISectionSettingsView {

    /**
     * Stays null until createFragmentComponent().inject(this) runs in onViewCreated, so no
     * presenter call may happen earlier.
     */
    @Inject
    SectionSettingsPresenter_Sleep presenter;

    @Bind(R.id.normalZone)
    AviSwitch normalZone;

    @Bind(R.id.chartDisplayUnitWidget)
    AviChartDisplayPrefWidget chartDisplayPrefWidget;

    @Override
    protected int getStyleId() {
        return R.style.AppTheme_SleepSection;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_section_settings_sleep;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede takeView on the next line, which would otherwise throw a
        // NullPointerException on the still-empty presenter field.
        createFragmentComponent().inject(this);
        // takeView writes into normalZone and chartDisplayPrefWidget straight away, so those
        // widgets must already be bound at this point.
        presenter.takeView(this);
    }

    @OnClick(R.id.apply)
    void apply() {
        // -1: no unit selection in this section
        presenter.apply(chartDisplayPrefWidget.getChartDisplayLevel(), normalZone.isChecked(), -1);
    }

    /**
     * Left empty because the sleep presenter never calls it, and apply always sends -1, so no unit
     * system is read or shown here.
     */
    @Override
    public void displayUnits(SectionSettingsSpinnerAdapter adapter, int position) {
        //no units, not implemented
    }

    @Override
    public void displayUseNormalZone(boolean use) {
        normalZone.setChecked(use);
    }

    @Override
    public void showChartDisplayLevel(ChartDisplayLevel chartDisplayLevel) {
        this.chartDisplayPrefWidget.setChartDisplayLevel(chartDisplayLevel);
    }

    /**
     * Part of the view contract for presenters that load string arrays; the sleep presenter does
     * not call it.
     */
    @Override
    public String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    @OnClick(R.id.alarms)
    public void navigateToAlarms() {
        presenter.showAlarms();
    }
}
