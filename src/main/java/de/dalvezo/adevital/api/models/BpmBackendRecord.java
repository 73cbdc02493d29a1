package de.dalvezo.adevital.api.models;

import de.dalvezo.adevital.dao.BpmRecord;

/**
 * Wire form of a blood-pressure reading, with its timestamp in epoch seconds.
 */
public class BpmBackendRecord {

    private String guid;
    private long timestamp;
    private int systolic;
    private int diastolic;
    private int heartRate;

    public static BpmBackendRecord from(BpmRecord bpmRecord) {
        BpmBackendRecord entity = new BpmBackendRecord();
        entity.guid = bpmRecord.getGuid();
        entity.timestamp = bpmRecord.getTimestamp() / 1000;
        entity.systolic = bpmRecord.getSystolic();
        entity.diastolic = bpmRecord.getDiastolic();
        entity.heartRate = bpmRecord.getHeartRate();
        return entity;
    }

    /**
     * Records built from backend data are flagged as already synced.
     */
    public BpmRecord toBpmRecord() {
        BpmRecord record = new BpmRecord();
        record.setGuid(guid);
        record.setTimestamp(timestamp * 1000);
        record.setSystolic(systolic);
        record.setDiastolic(diastolic);
        record.setHeartRate(heartRate);
        record.setIsSyncedToBackend(true);
        return record;
    }
}
