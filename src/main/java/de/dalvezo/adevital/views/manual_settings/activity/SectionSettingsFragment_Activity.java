/*
 * Settings screen for the activity chart section. It gives the base fragment its layout and theme,
 * gets its presenter injected from a fragment component once the view exists, and then hands
 * itself to the presenter, which fills the spinner, switch and chart widget through the display
 * callbacks. On apply it reads the three controls back and passes them to the presenter, so
 * spinner positions must keep the presenter's order (0 metric, 1 imperial).
 */
package de.dalvezo.adevital.views.manual_settings.activity;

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

public class SectionSettingsFragment_Activity extends BaseSectionSettingsFragment implements ISectionSettingsView {

    @Bind(R.id.units)
    Spinner unitsSpinner;

    @Bind(R.id.normalZone)
    AviSwitch normalZone;

    @Bind(R.id.chartDisplayUnitWidget)
    AviChartDisplayPrefWidget chartDisplayPrefWidget;

    @Inject
    SectionSettingsPresenter_Activity presenter;

    @Override
    protected int getStyleId() {
        return R.style.AppTheme_ActivitySection;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_section_settings_activity;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before takeView; otherwise presenter is still null on the next line.
        createFragmentComponent().inject(this);

        // takeView calls displayUnits, displayUseNormalZone and showChartDisplayLevel at once, so
        // the bound views have to exist at this point.
        presenter.takeView(this);
    }

    @OnClick(R.id.apply)
    void apply() {
        // The presenter accepts only positions 0 and 1; Spinner returns INVALID_POSITION (-1) when
        // nothing is selected, which makes the presenter throw IllegalArgumentException.
        presenter.apply(chartDisplayPrefWidget.getChartDisplayLevel(), normalZone.isChecked(), unitsSpinner.getSelectedItemPosition());
    }

    @Override
    public void displayUnits(SectionSettingsSpinnerAdapter adapter, int selection) {
        // The adapter is set first, so that selection refers to an item of this adapter.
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

    /**
     * The presenter uses this to load its unit labels from an array resource.
     */
    @Override
    public String[] getStringArray(int idRes) {
        return getResources().getStringArray(idRes);
    }
}
