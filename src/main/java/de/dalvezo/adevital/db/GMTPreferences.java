/*
 * Stores and reads one long, a GMT offset, in the injected SharedPreferences under a fixed key.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class GMTPreferences {

  private static final String GMT_OFFSET_KEY = "GMT_OFFSET_KEY";

  private final SharedPreferences preferences;

  @Inject
  public GMTPreferences(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public void setGMTOffset(long value){
    // apply() updates the in-memory values at once and writes to disk in the background.
    preferences.edit().putLong(GMT_OFFSET_KEY, value).apply();
  }

  public long getGMTOffset(){
    // Returns -1 when no value has been stored.
    return preferences.getLong(GMT_OFFSET_KEY, -1);
  }
}
