// Stand-in for the Samsung Health SDK (com.samsung.android.sdk.healthdata, not served by Maven
// Central): starts the SDK; there is nothing to start here.
package com.samsung.android.sdk.healthdata;

import android.content.Context;

public class HealthDataService {
    public void initialize(Context context) {
    }
}
