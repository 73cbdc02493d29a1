// Stand-in for Crashlytics NDK (com.crashlytics.android.ndk, native crash reporting, not served by Maven
// Central): a kit that Fabric.with accepts; it reports nothing.
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {
}
