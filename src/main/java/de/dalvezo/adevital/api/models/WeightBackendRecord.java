/*
 * Converts a scale measurement between the local record and the backend form. The backend form
 * holds time in epoch seconds, height in centimeters, and weight and bone weight in grams. The
 * optional body values pass through unchanged and stay null when absent.
 */
package de.dalvezo.adevital.api.models;

import de.dalvezo.adevital.dao.ScaleRecord;

public class WeightBackendRecord {

    private String guid;
    private long timestamp;
    private int height;
    private int weight;
    /**
     * Nullable, so a missing measurement stays distinct from zero.
     */
    private Float bodyFat;
    private Float bodyWater;
    private Float muscleMass;
    private Float boneWeight;

    public String getGuid() {
        return guid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getHeight() {
        return height / 100f;
    }

    public float getWeight() {
        return weight / 1000f;
    }

    public Float getBodyFat() {
        return bodyFat;
    }

    public Float getBodyWater() {
        return bodyWater;
    }

    public Float getMuscleMass() {
        return muscleMass;
    }

    /**
     * Null stays null; otherwise grams go back to kilograms.
     */
    public Float getBoneWeight() {
        return boneWeight == null ? null : boneWeight / 1000f;
    }

    public static WeightBackendRecord from(ScaleRecord scaleRecord) {
        WeightBackendRecord entity = new WeightBackendRecord();
        entity.guid = scaleRecord.getGuid();
        // Integer division truncates the milliseconds.
        entity.timestamp = scaleRecord.getTimestamp() / 1000;
        // Rounds to the nearest unit, e.g. 1.756 m gives 176 cm and 72.3456 kg gives 72346 g,
        // whereas ProfileRequestModel truncates.
        entity.height = Math.round(scaleRecord.getHeight() * 100);
        entity.weight = Math.round(scaleRecord.getWeight() * 1000);
        if(scaleRecord.getBodyFat() != null) {
            entity.bodyFat = scaleRecord.getBodyFat();
        }
        if(scaleRecord.getBodyWater() != null) {
            entity.bodyWater = scaleRecord.getBodyWater();
        }
        if(scaleRecord.getMuscleMass() != null) {
            entity.muscleMass = scaleRecord.getMuscleMass();
        }
        if(scaleRecord.getBoneWeight() != null) {
            entity.boneWeight = scaleRecord.getBoneWeight() * 1000;
        }
        return entity;
    }

    public ScaleRecord toScaleRecord() {
        ScaleRecord scaleRecord = new ScaleRecord();
        scaleRecord.setGuid(getGuid());
        scaleRecord.setTimestamp(getTimestamp() * 1000);
        scaleRecord.setHeight(getHeight());
        scaleRecord.setWeight(getWeight());
        scaleRecord.setBodyFat(getBodyFat());
        scaleRecord.setBodyWater(getBodyWater());
        scaleRecord.setMuscleMass(getMuscleMass());
        scaleRecord.setBoneWeight(getBoneWeight());
        // Records read from the backend are marked as verified by the user.
        scaleRecord.setVerifiedByUser(true);
        return scaleRecord;
    }
}
