/*
 * Keeps the app's device settings in one SharedPreferences store, each under a fixed string key,
 * and exposes them as typed getters and setters. Booleans and ints are read with a default that
 * applies while the key is absent. Enum settings (chart display levels, blood pressure unit, unit
 * system, time format, impact type) are stored as ints and mapped both ways by converter objects.
 * Every write goes through edit()...apply(). Changing the blood pressure unit, unit system or time
 * format also flags the stored user record as unsynced through UserSource, and a saved locale
 * string lets callers notice a locale change between runs.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import de.dalvezo.adevital.corelib.BpmUnit;
import de.dalvezo.adevital.corelib.IPreferences;
import de.dalvezo.adevital.corelib.TimeFormat;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.dao.custom.BpmUnitConverter;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevelConverter;
import de.dalvezo.adevital.dao.custom.TimeFormatConverter;
import de.dalvezo.adevital.dao.custom.UnitSystemConverter;
import de.dalvezo.adevital.dao.habit.ImpactType;
import de.dalvezo.adevital.dao.habit.conversion.ImpactTypeConverter;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Overrides the unit and time format getters of IPreferences, so code holding an IPreferences
 * reads these same keys.
 */
public class UserPreferences extends IPreferences {

    /**
     * Keys each setting is saved under; renaming a string orphans the value already saved under
     * the old key, and the getter then falls back to its default.
     */
    private static final String PASS_CODE = "pass_code";
    private static final String USE_PASSCODE_LOCK = "use_passcode_lock";
    private static final String USE_FINGERPRINT_LOCK = "use_fingerprint_lock";
    private static final String USE_NOTIFICATIONS = "use_notifications";
    private static final String SHOW_PAIR_TRACKER_INVITATION = "show_pair_tracker_invitation";
    private static final String SHOW_PAIR_SCALES_INVITATION = "show_pair_scales_invitation";
    private static final String SHOW_PAIR_BPM_INVITATION = "show_pair_bpm_invitation";
    private static final String WALKTHROUGH_HAS_BEEN_DONE = "walkthrough_has_been_done";
    private static final String IMPACT_TYPE = "impact_type";
    private static final String DELETE_FUTURE_DATA = "delete_future_data";
    private static final String BLOOD_PRESSURE_UNIT = "blood_pressure_unit";
    private static final String UNIT_SYSTEM = "unit_system";
    private static final String TIME_FORMAT = "time_format";

    /**
     * Shared by all instances; each maps an enum value to the int saved in preferences and back,
     * so a setting's getter and setter must use the same converter.
     */
    private static final ChartDisplayLevelConverter chartDisplayLevelConverter =
            new ChartDisplayLevelConverter();

    private static final BpmUnitConverter bpmUnitConverter =
            new BpmUnitConverter();
    private static final UnitSystemConverter unitSystemConverter =
            new UnitSystemConverter();
    private static final TimeFormatConverter timeFormatConverter =
            new TimeFormatConverter();
    private static final ImpactTypeConverter impactTypeConverter = new ImpactTypeConverter();

    private static final String ACTIVITY_CHART_DISPLAY_LEVEL = "activity_chart_display_level";
    private static final String ACTIVITY_CHART_NORMAL_ZONE_NEEDED = "activity_chart_normal_zone_needed";

    private static final String BPM_CHART_DISPLAY_LEVEL = "bpm_chart_display_level";
    private static final String BPM_CHART_NORMAL_ZONE_NEEDED = "bpm_chart_normal_zone_needed";

    private static final String WEIGHT_CHART_DISPLAY_LEVEL = "weight_chart_display_level";
    private static final String WEIGHT_CHART_NORMAL_ZONE_NEEDED = "weight_chart_normal_zone_needed";

    private static final String SLEEP_CHART_DISPLAY_LEVEL = "sleep_chart_display_level";
    private static final String SLEEP_CHART_NORMAL_ZONE_NEEDED = "sleep_chart_normal_zone_needed";

    /**
     * Heart rate chart settings live under keys with a pulse prefix; changing these strings would
     * stop earlier saved values from being found.
     */
    private static final String HEART_RATE_CHART_DISPLAY_LEVEL = "pulse_chart_display_level";
    private static final String HEART_RATE_CHART_NORMAL_ZONE_NEEDED = "pulse_chart_normal_zone_needed";

    private static final String SOUNDS = "sounds";

    private static final String LOCALE = "locale";

    /**
     * Android key-value store behind every getter and setter here.
     */
    private final SharedPreferences preferences;
    /**
     * Used only to flag the current user record as unsynced after a unit or time format change.
     */
    private final UserSource userSource;


    @Inject
    public UserPreferences(final SharedPreferences preferences, UserSource userSource) {
        this.preferences = preferences;
        this.userSource = userSource;
    }

    /**
     * Defaults to false, so a fresh install reports the walkthrough as not yet done.
     */
    public boolean getWalkthroughHasBeenDone() {
        return preferences.getBoolean(WALKTHROUGH_HAS_BEEN_DONE, false);
    }

    public void setWalkthroughHasBeenDone(boolean walkthroughHasBeenDone) {
        // apply() updates the in-memory map at once and writes to disk asynchronously, so a getter
        // called right after already sees the new value.
        preferences.edit().putBoolean(WALKTHROUGH_HAS_BEEN_DONE, walkthroughHasBeenDone).apply();
    }

    public boolean getUsePasscodeLock() {
        return preferences.getBoolean(USE_PASSCODE_LOCK, false);
    }

    public void setUsePasscodeLock(final boolean usePasscodeLock) {
        preferences.edit().putBoolean(USE_PASSCODE_LOCK, usePasscodeLock).apply();
    }

    public boolean getUseFingerprintLock() {
        return preferences.getBoolean(USE_FINGERPRINT_LOCK, false);
    }

    public void setUseFingerprintLock(final boolean useFingerprintLock) {
        preferences.edit().putBoolean(USE_FINGERPRINT_LOCK, useFingerprintLock).apply();
    }

    /**
     * Notifications count as enabled until the user turns them off.
     */
    public boolean areNotificationsEnabled() {
        return preferences.getBoolean(USE_NOTIFICATIONS, true);
    }

    public void setNotificationsEnabled(final boolean enabled) {
        preferences.edit().putBoolean(USE_NOTIFICATIONS, enabled).apply();
    }

    /**
     * All three pairing invitations default to true, so they keep showing until their setter
     * stores false.
     */
    public boolean getShowPairTrackerInvitation() {
        return preferences.getBoolean(SHOW_PAIR_TRACKER_INVITATION, true);
    }

    public void setShowPairTrackerInvitation(final boolean showPairTrackerInvitation) {
        preferences.edit().putBoolean(SHOW_PAIR_TRACKER_INVITATION, showPairTrackerInvitation).apply();
    }

    public boolean getShowPairScalesInvitation() {
        return preferences.getBoolean(SHOW_PAIR_SCALES_INVITATION, true);
    }

    public void setShowPairScalesInvitation(final boolean showPairScalesInvitation) {
        preferences.edit().putBoolean(SHOW_PAIR_SCALES_INVITATION, showPairScalesInvitation).apply();
    }

    public boolean getShowPairBpmInvitation() {
        return preferences.getBoolean(SHOW_PAIR_BPM_INVITATION, true);
    }

    public void setShowPairBpmInvitation(final boolean showPairBpmInvitation) {
        preferences.edit().putBoolean(SHOW_PAIR_BPM_INVITATION, showPairBpmInvitation).apply();
    }

    /**
     * -1 comes back while no pass code has been saved; a stored value of -1 reads the same as no
     * code.
     */
    public int getPassCode() {
        return preferences.getInt(PASS_CODE, -1);
    }

    public void setPassCode(final int passCode) {
        preferences.edit().putInt(PASS_CODE, passCode).apply();
    }

    /**
     * Every chart's normal-zone flag defaults to true until its setter stores false.
     */
    public boolean getActivityChartNormalZoneNeeded() {
        return preferences.getBoolean(ACTIVITY_CHART_NORMAL_ZONE_NEEDED, true);
    }

    public void setActivityChartNormalZoneNeeded(final boolean activityChartNormalZoneNeeded) {
        preferences.edit().putBoolean(ACTIVITY_CHART_NORMAL_ZONE_NEEDED, activityChartNormalZoneNeeded).apply();
    }

    public ChartDisplayLevel getActivityChartDisplayLevel() {
        // Reads the stored int, falling back to 1 when the key is absent, and lets the converter
        // turn it into a ChartDisplayLevel; the BPM, weight, sleep and heart rate charts repeat
        // this pattern with their own keys.
        return chartDisplayLevelConverter.convertToEntityProperty(preferences.getInt(ACTIVITY_CHART_DISPLAY_LEVEL, 1));
    }

    public void setActivityChartDisplayLevel(final ChartDisplayLevel activityChartDisplayLevel) {
        // Saves the level as the int the converter produces; the matching getter reverses it with
        // the same converter.
        preferences.edit().putInt(ACTIVITY_CHART_DISPLAY_LEVEL, chartDisplayLevelConverter.convertToDatabaseValue(activityChartDisplayLevel)).apply();
    }

    public boolean getBpmChartNormalZoneNeeded() {
        return preferences.getBoolean(BPM_CHART_NORMAL_ZONE_NEEDED, true);
    }

    public void setBpmChartNormalZoneNeeded(final boolean bpmChartNormalZoneNeeded) {
        preferences.edit().putBoolean(BPM_CHART_NORMAL_ZONE_NEEDED, bpmChartNormalZoneNeeded).apply();
    }

    public ChartDisplayLevel getBpmChartDisplayLevel() {
        return chartDisplayLevelConverter.convertToEntityProperty(preferences.getInt(BPM_CHART_DISPLAY_LEVEL, 1));
    }

    public void setBpmChartDisplayLevel(final ChartDisplayLevel bpmChartDisplayLevel) {
        preferences.edit().putInt(BPM_CHART_DISPLAY_LEVEL, chartDisplayLevelConverter.convertToDatabaseValue(bpmChartDisplayLevel)).apply();
    }

    public boolean getWeightChartNormalZoneNeeded() {
        return preferences.getBoolean(WEIGHT_CHART_NORMAL_ZONE_NEEDED, true);
    }

    public void setWeightChartNormalZoneNeeded(final boolean weightChartNormalZoneNeeded) {
        preferences.edit().putBoolean(WEIGHT_CHART_NORMAL_ZONE_NEEDED, weightChartNormalZoneNeeded).apply();
    }

    public ChartDisplayLevel getWeightChartDisplayLevel() {
        return chartDisplayLevelConverter.convertToEntityProperty(preferences.getInt(WEIGHT_CHART_DISPLAY_LEVEL, 1));
    }

    public void setWeightChartDisplayLevel(final ChartDisplayLevel weightChartDisplayLevel) {
        preferences.edit().putInt(WEIGHT_CHART_DISPLAY_LEVEL, chartDisplayLevelConverter.convertToDatabaseValue(weightChartDisplayLevel)).apply();
    }

    public boolean getSleepChartNormalZoneNeeded() {
        return preferences.getBoolean(SLEEP_CHART_NORMAL_ZONE_NEEDED, true);
    }

    public void setSleepChartNormalZoneNeeded(final boolean sleepChartNormalZoneNeeded) {
        preferences.edit().putBoolean(SLEEP_CHART_NORMAL_ZONE_NEEDED, sleepChartNormalZoneNeeded).apply();
    }

    public ChartDisplayLevel getSleepChartDisplayLevel() {
        return chartDisplayLevelConverter.convertToEntityProperty(preferences.getInt(SLEEP_CHART_DISPLAY_LEVEL, 1));
    }

    public void setSleepChartDisplayLevel(final ChartDisplayLevel sleepChartDisplayLevel) {
        preferences.edit().putInt(SLEEP_CHART_DISPLAY_LEVEL, chartDisplayLevelConverter.convertToDatabaseValue(sleepChartDisplayLevel)).apply();
    }

    public boolean getHeartRateChartNormalZoneNeeded() {
        return preferences.getBoolean(HEART_RATE_CHART_NORMAL_ZONE_NEEDED, true);
    }

    public void setHeartRateChartNormalZoneNeeded(final boolean heartRateChartNormalZoneNeeded) {
        preferences.edit().putBoolean(HEART_RATE_CHART_NORMAL_ZONE_NEEDED, heartRateChartNormalZoneNeeded).apply();
    }

    public ChartDisplayLevel getHeartRateChartDisplayLevel() {
        return chartDisplayLevelConverter.convertToEntityProperty(preferences.getInt(HEART_RATE_CHART_DISPLAY_LEVEL, 1));
    }

    public void setHeartRateChartDisplayLevel(final ChartDisplayLevel heartRateChartDisplayLevel) {
        preferences.edit().putInt(HEART_RATE_CHART_DISPLAY_LEVEL, chartDisplayLevelConverter.convertToDatabaseValue(heartRateChartDisplayLevel)).apply();
    }

    @Override
    @NonNull
    public BpmUnit getBloodPressureUnit() {
        // 0 is the fallback int when no unit has been saved; the converter decides which BpmUnit
        // that becomes.
        final int storedValue = preferences.getInt(BLOOD_PRESSURE_UNIT, 0);
        return bpmUnitConverter.convertToEntityProperty(storedValue);
    }

    public void setBloodPressureUnit(final BpmUnit bloodPressureUnit) {
        // The preference is written first and the user record flagged afterwards; with no user
        // stored, only the preference changes.
        preferences.edit().putInt(BLOOD_PRESSURE_UNIT, bpmUnitConverter.convertToDatabaseValue(bloodPressureUnit)).apply();
        markProfileAsNotSynced();
    }

    @Override
    @NonNull
    public UnitSystem getUnitSystem() {
        // Same fallback of 0 as the other unit settings when nothing has been saved.
        final int storedValue = preferences.getInt(UNIT_SYSTEM, 0);
        return unitSystemConverter.convertToEntityProperty(storedValue);
    }

    public void setUnitSystem(final UnitSystem unitSystem) {
        // Like setBloodPressureUnit, this also marks the current user record as unsynced.
        preferences.edit().putInt(UNIT_SYSTEM, unitSystemConverter.convertToDatabaseValue(unitSystem)).apply();
        markProfileAsNotSynced();
    }

    @Override
    @NonNull
    public TimeFormat getTimeFormat() {
        final int storedValue = preferences.getInt(TIME_FORMAT, 0);
        return timeFormatConverter.convertToEntityProperty(storedValue);
    }

    public void setTimeFormat(final TimeFormat timeFormat) {
        preferences.edit().putInt(TIME_FORMAT, timeFormatConverter.convertToDatabaseValue(timeFormat)).apply();
        markProfileAsNotSynced();
    }

    /**
     * Uses the same int-with-converter storage, but unlike the unit settings its setter leaves the
     * user record untouched.
     */
    public ImpactType getImpactType() {
        final int storedValue = preferences.getInt(IMPACT_TYPE, 0);
        return impactTypeConverter.convertToEntityProperty(storedValue);
    }

    public void setImpactType(ImpactType impactType) {
        preferences.edit().putInt(IMPACT_TYPE, impactTypeConverter.convertToDatabaseValue(impactType)).apply();
    }

    /**
     * Sounds default to on.
     */
    public boolean isSoundsEnabled() {
        return preferences.getBoolean(SOUNDS, true);
    }

    public void setSoundsEnabled(boolean value) {
        preferences.edit().putBoolean(SOUNDS, value).apply();
    }

    /**
     * Remembers the current default locale (language and display country).
     */
    public void updateCurrentLocale() {
        // Saves the language-plus-display-country string that isLocaleDifferent later compares
        // against.
        preferences.edit().putString(LOCALE,
                getLocaleString(Locale.getDefault())).apply();
    }

    public boolean isLocaleDifferent() {
        // While nothing is saved the fallback "" never matches, because getLocaleString always
        // contains an underscore, so this returns true until updateCurrentLocale has run once.
        return !(getLocaleString(Locale.getDefault()).equals(preferences.getString(LOCALE, "")));
    }

    /**
     * Checks whether data newer than the local time should still be deleted.
     */
    public boolean shouldDeleteFutureData() {
        // One-way flag: true until setFutureDataDeleted stores false, and no method here sets it
        // back to true.
        return preferences.getBoolean(DELETE_FUTURE_DATA, true);
    }

    /**
     * Marks the future data as already deleted.
     */
    public void setFutureDataDeleted() {
        preferences.edit().putBoolean(DELETE_FUTURE_DATA, false).apply();
    }

    private String getLocaleString(final Locale locale) {
        // getDisplayCountry is localized to the default display language, so one locale can yield
        // different strings under different UI languages; Locale.GERMANY with an English display
        // default gives "de_Germany".
        return locale.getLanguage() + "_" + locale.getDisplayCountry();
    }

    private void markProfileAsNotSynced() {
        // Loads the stored user record; when there is none, nothing besides the preference is
        // changed.
        UserRecord userRecord = userSource.getCurrentUser();
        if (userRecord != null) {
            userRecord.setIsSyncedToBackend(false);
            // Saves through insertOrReplace; the one-argument overload sets the synced flag to
            // false again, so the record ends up unsynced either way.
            userSource.storeUserRecord(userRecord);
        }
    }

}
