/*
 * Stores one version string per synced data type (activity, bpm, sleep, weight, habit and heart
 * rate) in the injected SharedPreferences. Each getter returns "0" when its key has never been
 * written or has been removed. Each setter writes with apply(), which updates the in-memory value
 * at once and persists it asynchronously. Only the habit value can be removed, through
 * clearHabitEtag().
 */
package de.dalvezo.adevital.backend_sync;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class EtagPreferences {

    /**
     * The key names are persisted on the device; renaming one leaves its stored value unreachable,
     * and its getter then falls back to "0".
     */
    private static final String ACTIVITY_ETAG = "activity_etag";
    private static final String BPM_ETAG = "bpm_etag";
    private static final String SLEEP_ETAG = "sleep_etag";
    private static final String WEIGHT_ETAG = "weight_etag";
    private static final String HABIT_ETAG = "habit_etag";
    private static final String HEART_RATE_ETAG = "heart_rate_etag";

    private final SharedPreferences preferences;

    @Inject
    public EtagPreferences(SharedPreferences prefs) {
        preferences = prefs;
    }

    public String getActivityEtag() {
        return preferences.getString(ACTIVITY_ETAG, "0");
    }

    public void setActivityEtag(String activityEtag) {
        preferences.edit().putString(ACTIVITY_ETAG, activityEtag).apply();
    }

    public String getBpmEtag() {
        return preferences.getString(BPM_ETAG, "0");
    }

    public void setBpmEtag(String bpmEtag) {
        preferences.edit().putString(BPM_ETAG, bpmEtag).apply();
    }

    public String getSleepEtag() {
        return preferences.getString(SLEEP_ETAG, "0");
    }

    public void setSleepEtag(String sleepEtag) {
        preferences.edit().putString(SLEEP_ETAG, sleepEtag).apply();
    }

    public String getWeightEtag() {
        return preferences.getString(WEIGHT_ETAG,"0");
    }

    public void setWeightEtag(String weightEtag) {
        preferences.edit().putString(WEIGHT_ETAG, weightEtag).apply();
    }

    public String getHabitEtag() {
        return preferences.getString(HABIT_ETAG,"0");
    }

    public void setHabitEtag(String habitEtag) {
        preferences.edit().putString(HABIT_ETAG, habitEtag).apply();
    }

    public void setHeartRateEtag(String heartRateEtag) {
        preferences.edit().putString(HEART_RATE_ETAG, heartRateEtag).apply();
    }

    public String getHeartRateEtag() {
        return preferences.getString(HEART_RATE_ETAG, "0");
    }

    /**
     * After removal, getHabitEtag() returns "0" again, so the next habit sync sends that default.
     */
    public void clearHabitEtag() {
        preferences.edit().remove(HABIT_ETAG).apply();
    }

}
