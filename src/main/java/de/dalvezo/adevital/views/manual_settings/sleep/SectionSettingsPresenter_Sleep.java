/*
 * Loads and saves the sleep chart preferences for the sleep settings screen. takeView reads the
 * stored display level and normal-zone flag, keeps them as the initial values and shows them in
 * the view. apply writes the chosen values back to UserPreferences and closes the screen with a
 * result code that tells whether anything differs from those initial values. takeView must run
 * before apply, or the comparison uses unset initial fields.
 */
package de.dalvezo.adevital.views.manual_settings.sleep;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.alarms_sync.AlarmsListActivity;
import de.dalvezo.adevital.views.manual_settings.ISectionSettingsView;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;

import javax.inject.Inject;

public class SectionSettingsPresenter_Sleep extends BasePresenter<ISectionSettingsView> {

    private final SectionSettingsNavigator navigator;
    private final DbImpl dbApi;
    /**
     * This field and initialValueNormalZoneNeeded are set in takeView and read only by apply,
     * which decides the result code from them.
     */
    private ChartDisplayLevel initialDisplayLevel;
    private boolean initialValueNormalZoneNeeded;
    private final BaseActivity context;
    private final UserPreferences preferences;

    @Inject
    public SectionSettingsPresenter_Sleep(SectionSettingsNavigator navigator,
                                          DbImpl dbApi,
                                          BaseActivity context,
                                          UserPreferences preferences) {
        this.navigator = navigator;
        this.dbApi = dbApi;
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void takeView(ISectionSettingsView view) {
        super.takeView(view);
        initialDisplayLevel = preferences.getSleepChartDisplayLevel();
        getView().showChartDisplayLevel(initialDisplayLevel);

        initialValueNormalZoneNeeded = preferences.getSleepChartNormalZoneNeeded();
        getView().displayUseNormalZone(initialValueNormalZoneNeeded);
    }

    /**
     * Position 0 sets metric, 1 sets imperial, and any other value leaves the unit system alone.
     * The sleep fragment always passes -1, so units are never changed from this screen.
     */
    public void apply(ChartDisplayLevel chartDisplayLevel, boolean useNormalZone, int selectedUnitPosition) {
        preferences.setSleepChartDisplayLevel(chartDisplayLevel);
        preferences.setSleepChartNormalZoneNeeded(useNormalZone);
        switch (selectedUnitPosition) {
            case 0:
                preferences.setUnitSystem(UnitSystem.METRIC);
                break;
            case 1:
                preferences.setUnitSystem(UnitSystem.IMPERIAL);
                break;
            default:
                //do nothing, there is no units spinner in this fragment
                break;
        }

        // result codes: 100 nothing changed, 102 parameters changed
        if (chartDisplayLevel == initialDisplayLevel && useNormalZone == initialValueNormalZoneNeeded) {
            navigator.finish(100);
        } else {
            navigator.finish(102);
        }
    }

    /**
     * Opens the alarm list directly with the injected activity rather than through the navigator.
     */
    public void showAlarms() {
        AlarmsListActivity.showAlarms(context);
    }
}
