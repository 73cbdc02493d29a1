/*
 * Presenter for the activity section settings. takeView reads the unit system, the normal-zone
 * flag and the chart display level from UserPreferences, keeps each one as an initial value and
 * pushes it into the view. apply writes the user's choices back and finishes the screen with a
 * code that says what changed. takeView must run before apply, because apply compares against the
 * initial fields that takeView fills.
 */
package de.dalvezo.adevital.views.manual_settings.activity;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.manual_settings.ISectionSettingsView;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsSpinnerAdapter;

import java.util.Arrays;

import javax.inject.Inject;

public class SectionSettingsPresenter_Activity extends BasePresenter<ISectionSettingsView> {

    private final SectionSettingsNavigator navigator;
    private final DbImpl dbApi;
    private final UserPreferences preferences;
    /**
     * These three fields hold the values found when takeView ran; apply compares against them to
     * choose the finish code.
     */
    private UnitSystem initialUnitSystem;
    private boolean initialNormalZoneFlag;
    private ChartDisplayLevel initialChartDisplayLevel;

    @Inject
    public SectionSettingsPresenter_Activity(SectionSettingsNavigator navigator, DbImpl dbApi, UserPreferences preferences) {
        this.navigator = navigator;
        this.dbApi = dbApi;
        this.preferences = preferences;
    }

    @Override
    public void takeView(ISectionSettingsView view) {
        super.takeView(view);

        String[] units = getView().getStringArray(R.array.distance_units);
        SectionSettingsSpinnerAdapter adapter =
                SectionSettingsSpinnerAdapter.newInstance(getView().getWrappedContext(), Arrays.asList(units));

        initialUnitSystem = preferences.getUnitSystem();

        // METRIC maps to position 0 and IMPERIAL to 1, which must mirror the switch in apply. Any
        // other value skips displayUnits, and the spinner then gets no adapter.
        switch (initialUnitSystem) {
            case METRIC:
                getView().displayUnits(adapter, 0);
                break;
            case IMPERIAL:
                getView().displayUnits(adapter, 1);
                break;
        }

        initialNormalZoneFlag = preferences.getActivityChartNormalZoneNeeded();
        getView().displayUseNormalZone(initialNormalZoneFlag);


        initialChartDisplayLevel = preferences.getActivityChartDisplayLevel();
        getView().showChartDisplayLevel(initialChartDisplayLevel);
    }


    /**
     * The display level and normal-zone flag are saved before the position is checked. An invalid
     * position therefore throws after those two writes, with no unit saved and no finish call.
     */
    public void apply(ChartDisplayLevel chartDisplayLevel, boolean useNormalZone, int selectedUnitSystemPosition) {
        preferences.setActivityChartDisplayLevel(chartDisplayLevel);
        preferences.setActivityChartNormalZoneNeeded(useNormalZone);

        UnitSystem activityUnits;

        switch (selectedUnitSystemPosition) {
            case 0:
                activityUnits = UnitSystem.METRIC;
                break;
            case 1:
                activityUnits = UnitSystem.IMPERIAL;
                break;
            default:
                throw new IllegalArgumentException();
        }

        preferences.setUnitSystem(activityUnits);

        // The first matching branch wins: 101 if the unit system changed, even when other settings
        // changed too; 102 if only the chart level or normal zone changed; 100 if nothing changed.
        // Example: initial METRIC, position 0, a new level → 102.
        if (activityUnits != initialUnitSystem) {
            navigator.finish(101);
        } else if (initialChartDisplayLevel != chartDisplayLevel) {
            navigator.finish(102);
        } else if (useNormalZone != initialNormalZoneFlag) {
            navigator.finish(102);
        } else {
            navigator.finish(100);
        }
    }

}
