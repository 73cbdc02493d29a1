/*
 * Keeps fitness-service state in SharedPreferences: one boolean flag each for Google Fit and
 * Samsung Health, plus the last sync time. setCurrentFitnessApi writes both flags, so at most one
 * is true afterwards, and isFitnessApiAvailable reports whether either flag is set.
 */
package de.dalvezo.adevital.fit;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class FitnessPreferences {
    private static final String KEY_LAST_SYNC_TIME = "fitness_api.last_sync";
    private static final String KEY_S_HEALTH_ACTIVE = "fitness_api.use_samsung_health";
    private static final String KEY_GOOGLE_FIT_ACTIVE = "fitness_api.use_google_fit";

    private final SharedPreferences prefs;

    @Inject public FitnessPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * For example, GOOGLE_FIT stores true for Google Fit and false for Samsung Health, while NONE
     * clears both flags. Each flag is written in its own edit.
     */
    void setCurrentFitnessApi(CurrentFitnessApi api) {
        setGoogleFitAvailable(api == CurrentFitnessApi.GOOGLE_FIT);
        setSamsungHealthAvailable(api == CurrentFitnessApi.S_HEALTH);
    }

    /**
     * Returns 0 when no sync time has been stored yet.
     */
    public long getLastSyncTime() {
        return prefs.getLong(KEY_LAST_SYNC_TIME, 0);
    }

    public void setLastSyncTime(long time) {
        prefs.edit().putLong(KEY_LAST_SYNC_TIME, time).apply();
    }

    public boolean isFitnessApiAvailable() {
        // Both keys default to false, so preferences that have never been written report no
        // service available.
        return isGoogleFitActive() || isSamsungHealthActive();
    }

    public boolean isSamsungHealthActive() {
        return prefs.getBoolean(KEY_S_HEALTH_ACTIVE, false);
    }

    public boolean isGoogleFitActive() {
        return prefs.getBoolean(KEY_GOOGLE_FIT_ACTIVE, false);
    }

    private void setSamsungHealthAvailable(boolean value) {
        prefs.edit().putBoolean(KEY_S_HEALTH_ACTIVE, value).apply();
    }

    private void setGoogleFitAvailable(boolean value) {
        prefs.edit().putBoolean(KEY_GOOGLE_FIT_ACTIVE, value).apply();
    }

    public enum CurrentFitnessApi {
        GOOGLE_FIT, S_HEALTH, NONE
    }
}
