/*
 * Stores three on-off notification switches, for SMS, calls and push, as booleans in
 * SharedPreferences, each off until set. Setters write through apply, so getters on the same
 * SharedPreferences instance see the new value at once while the disk write finishes in the
 * background.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class SecondaryFeaturesPreferences {

    private static final String NOTIFY_SMS = "notify_sms";
    private static final String NOTIFY_CALL = "notify_call";
    private static final String NOTIFY_PUSH = "notify_push";

    private final SharedPreferences preferences;

    @Inject
    public SecondaryFeaturesPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setNotifySms(boolean isOn) {
        preferences.edit().putBoolean(NOTIFY_SMS, isOn).apply();
    }

    public boolean getNotifySms() {
        return preferences.getBoolean(NOTIFY_SMS, false);
    }

    public void setNotifyCall(boolean isOn) {
        preferences.edit().putBoolean(NOTIFY_CALL, isOn).apply();
    }

    public boolean getNotifyCall() {
        return preferences.getBoolean(NOTIFY_CALL, false);
    }

    public void setNotifyPush(boolean isOn) {
        preferences.edit().putBoolean(NOTIFY_PUSH, isOn).apply();
    }

    public boolean getNotifyPush() {
        return preferences.getBoolean(NOTIFY_PUSH, false);
    }
}
