// Stand-in for the Samsung Health SDK (com.samsung.android.sdk.healthdata, not served by Maven
// Central): the user's profile as entered in the Samsung Health app, the latest row of data type
// "com.samsung.health.user_profile" (gender 1 male, 2 female; birth_date "yyyyMMdd"; height in
// cm; weight in kg). Unknown values are 0 or "".
package com.samsung.android.sdk.healthdata;

import java.util.List;

public class HealthUserProfile {
    private final HealthData data;

    private HealthUserProfile(HealthData data) {
        this.data = data;
    }

    public static HealthUserProfile getProfile(HealthDataStore store) {
        List<HealthData> rows = HealthDataResolver.select("com.samsung.health.user_profile", null);
        return new HealthUserProfile(rows.isEmpty() ? new HealthData() : rows.get(rows.size() - 1));
    }

    public int getGender() {
        return data.get("gender") instanceof Number ? ((Number) data.get("gender")).intValue() : 0;
    }

    public String getBirthDate() {
        return data.get("birth_date") instanceof String ? (String) data.get("birth_date") : "";
    }

    public float getHeight() {
        return data.get("height") instanceof Number ? ((Number) data.get("height")).floatValue() : 0;
    }

    public float getWeight() {
        return data.get("weight") instanceof Number ? ((Number) data.get("weight")).floatValue() : 0;
    }
}
