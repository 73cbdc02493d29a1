// Stand-in for the Samsung Health SDK (com.samsung.android.sdk.healthdata, not served by Maven
// Central): the devices known to Samsung Health; this phone is one, with an id that lasts for
// the process.
package com.samsung.android.sdk.healthdata;

import java.util.UUID;

public class HealthDeviceManager {
    private static final HealthDevice LOCAL_DEVICE = new HealthDevice(UUID.randomUUID().toString());

    public HealthDeviceManager(HealthDataStore store) {
    }

    public HealthDevice getLocalDevice() {
        return LOCAL_DEVICE;
    }
}
