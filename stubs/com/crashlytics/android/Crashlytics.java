// Stand-in for Crashlytics (com.crashlytics.android, a crash-reporting service not served by Maven
// Central): what the app logs or reports goes to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

  private static final String TAG = "Crashlytics";

  public static void log(int priority, String tag, String msg) {
    Log.println(priority, tag, msg);
  }

  public static void logException(Throwable throwable) {
    Log.e(TAG, "non-fatal", throwable);
  }

  public static void setBool(String key, boolean value) {
    Log.i(TAG, key + " = " + value);
  }

  public static void setString(String key, String value) {
    Log.i(TAG, key + " = " + value);
  }
}
