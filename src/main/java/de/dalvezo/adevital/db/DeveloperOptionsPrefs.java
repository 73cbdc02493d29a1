/*
 * Stores two developer flags, developer options and file logging, as booleans in shared
 * preferences under fixed keys. Both read as false until set, and writes use apply().
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class DeveloperOptionsPrefs {

    private final SharedPreferences prefs;

    @Inject
    public DeveloperOptionsPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean isDevOptionsEnabled() {
        return prefs.getBoolean("dev_options", false);
    }

    public void setDevOptionsEnabled(boolean value) {
        // apply() changes the in-memory value at once and writes to disk in the background, so a
        // read right after this sees the new value.
        prefs.edit().putBoolean("dev_options", value).apply();
    }

    public boolean isFileLoggingEnabled() {
        return prefs.getBoolean("file_logging", false);
    }

    public void setFileLoggingEnabled(boolean value) {
        prefs.edit().putBoolean("file_logging", value).apply();
    }

}
