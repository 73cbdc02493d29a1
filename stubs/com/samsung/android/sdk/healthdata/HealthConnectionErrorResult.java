// Stand-in for the Samsung Health SDK (com.samsung.android.sdk.healthdata, not served by Maven
// Central): why a store could not connect. The stand-in's store always connects.
package com.samsung.android.sdk.healthdata;

import android.app.Activity;

public class HealthConnectionErrorResult {
    public boolean hasResolution() {
        return false;
    }

    public void resolve(Activity activity) {
    }
}
