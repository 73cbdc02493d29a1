/*
 * Converts a heart-rate reading between the local record and the backend form, which keeps time in
 * epoch seconds instead of milliseconds.
 */
package de.dalvezo.adevital.api.models;

import de.dalvezo.adevital.dao.HeartRateRecord;

public class HeartRateBackendRecord {

    private String guid;
    private long timestamp;
    private int heartRate;

    public String getGuid() {
        return guid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public static HeartRateBackendRecord from(HeartRateRecord heartRateRecord) {
        HeartRateBackendRecord entity = new HeartRateBackendRecord();
        entity.guid = heartRateRecord.getGuid();
        entity.heartRate = heartRateRecord.getHeartRate();
        // Division truncates, so 1999 ms becomes 1 s and comes back as 1000 ms.
        entity.timestamp = heartRateRecord.getTimestamp() / 1000;
        return entity;
    }

    public HeartRateRecord toHeartRateRecord() {
        HeartRateRecord record = new HeartRateRecord();
        record.setGuid(getGuid());
        record.setTimestamp(getTimestamp() * 1000);
        record.setHeartRate(heartRate);
        // Marked as synced since it was read from the backend.
        record.setIsSyncedToBackend(true);
        return record;
    }
}
