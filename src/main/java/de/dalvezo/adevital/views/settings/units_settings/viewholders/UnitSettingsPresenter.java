/*
 * Reads and writes the three two-way unit preferences behind the rows of the units screen.
 * UnitType holds each row's title and its two option labels, and the presenter maps left and right
 * onto preference values: left means metric, mmHg or 24-hour, and right means imperial, kPa or
 * 12-hour. A change is stored, logged to analytics and then broadcast so value displays can
 * redraw.
 */
package de.dalvezo.adevital.views.settings.units_settings.viewholders;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.corelib.BpmUnit;
import de.dalvezo.adevital.corelib.TimeFormat;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Inject;

/**
 * One row of the units settings: each unit has two choices, stored in UserPreferences.
 */
public class UnitSettingsPresenter extends BasePresenter<IView> {

    /**
     * The order of values() sets the row order on the units screen, because the list fragment
     * iterates it as returned.
     */
    public enum UnitType {
        UNIT_SYSTEM(R.string.units_settings_unit_system, R.string.units_settings_metric, R.string.units_settings_imperial),
        BLOOD_PRESSURE(R.string.units_settings_blood_pressure, R.string.units_settings_mmhg, R.string.units_settings_kpa),
        TIME_FORMAT(R.string.units_settings_time_format, R.string.units_settings_24h, R.string.units_settings_12h);

        @StringRes public final int title;
        @StringRes public final int left;
        @StringRes public final int right;

        UnitType(@StringRes int title, @StringRes int left, @StringRes int right) {
            this.title = title;
            this.left = left;
            this.right = right;
        }
    }

    private final DbImpl db;
    private final Analytics analytics;

    @Inject
    public UnitSettingsPresenter(DbImpl db, Analytics analytics) {
        this.db = db;
        this.analytics = analytics;
    }

    /**
     * Returns whether the stored value is the right-hand option. For example, an imperial unit
     * system gives true, so that row checks its right button.
     */
    public boolean isRightChosen(UnitType type) {
        UserPreferences preferences = db.getPreferences();
        switch (type) {
            case UNIT_SYSTEM:
                return preferences.getUnitSystem() == UnitSystem.IMPERIAL;
            case BLOOD_PRESSURE:
                return preferences.getBloodPressureUnit() == BpmUnit.KPA;
            // TIME_FORMAT is handled here by default, so any constant without its own case is
            // answered from the time format preference.
            default:
                return preferences.getTimeFormat() == TimeFormat.H12;
        }
    }

    /**
     * Stores the choice and tells the screens that show values to redraw them in the new unit.
     */
    public void onUnitChosen(UnitType type, boolean right) {
        UserPreferences preferences = db.getPreferences();
        switch (type) {
            case UNIT_SYSTEM:
                preferences.setUnitSystem(right ? UnitSystem.IMPERIAL : UnitSystem.METRIC);
                break;
            case BLOOD_PRESSURE:
                preferences.setBloodPressureUnit(right ? BpmUnit.KPA : BpmUnit.MMHG);
                break;
            case TIME_FORMAT:
                preferences.setTimeFormat(right ? TimeFormat.H12 : TimeFormat.H24);
                break;
        }
        // The event carries the enum name, for example BLOOD_PRESSURE, and not the side that was
        // chosen.
        analytics.event(R.string.screen_units_settings, R.string.event_units_changed, type.toString());
        Events.updateMainUnits();
    }
}
