/*
 * Presents the heart-rate chart settings. takeView loads the stored display level and normal-zone
 * flag from the preferences, shows them on the view and remembers them. apply writes the chosen
 * values back and closes the screen, telling the navigator whether anything differs from what was
 * loaded. takeView must run before apply, because apply compares against the values takeView
 * records.
 */
package de.dalvezo.adevital.views.manual_settings.heart_rate;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.manual_settings.ISectionSettingsView;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;

import javax.inject.Inject;

public class SectionSettingsPresenter_HeartRate extends BasePresenter<ISectionSettingsView> {
    private final UserPreferences preferences;
    private final SectionSettingsNavigator navigator;
    private final DbImpl dbApi;
    private final BaseActivity context;
    /**
     * Snapshot taken in takeView. Before that these stay null and false, so an earlier apply would
     * compare against those defaults.
     */
    private ChartDisplayLevel initialDisplayLevel;
    private boolean initialValueNormalZoneNeeded;

    @Inject
    public SectionSettingsPresenter_HeartRate(SectionSettingsNavigator navigator, DbImpl dbApi, BaseActivity context, UserPreferences preferences) {
        this.navigator = navigator;
        this.dbApi = dbApi;
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void takeView(ISectionSettingsView view) {
        super.takeView(view);
        initialDisplayLevel = preferences.getHeartRateChartDisplayLevel();
        getView().showChartDisplayLevel(initialDisplayLevel);
        initialValueNormalZoneNeeded = preferences.getHeartRateChartNormalZoneNeeded();
        getView().displayUseNormalZone(initialValueNormalZoneNeeded);
    }

    public void apply(ChartDisplayLevel chartDisplayLevel, boolean useNormalZone, int selectedUnitPosition) {
        // Preferences are written even when nothing changed. For example, loading level L with the
        // zone on, then applying L with the zone off, finishes with 102.
        preferences.setHeartRateChartDisplayLevel(chartDisplayLevel);
        preferences.setHeartRateChartNormalZoneNeeded(useNormalZone);
        // 100: applied without changes, 102: applied with changes
        if (chartDisplayLevel == initialDisplayLevel && useNormalZone == initialValueNormalZoneNeeded) {
            navigator.finish(100);
        } else {
            navigator.finish(102);
        }
    }
}
