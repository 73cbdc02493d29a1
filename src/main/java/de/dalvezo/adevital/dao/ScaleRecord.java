/*
 * Holds one weighing: weight, height and timestamp as primitives that are always present, and
 * impedance plus four body-composition values as nullable Float. For bodyFat, bodyWater,
 * muscleMass and boneWeight, null means the value is absent; the hasXEntry methods test exactly
 * that, and hasAnalysisEntries combines them. The setters marked @Override implement IScaleRecord.
 * The id, guid and sync-flag accessors belong to this class alone.
 */
package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.corelib.IScaleRecord;

/**
 * Scale record.
 */
public class ScaleRecord extends IScaleRecord {

    private Long id;
    private String guid;
    private float weight;
    private float height;
    private long timestamp;
    /** Resistance. */
    private Float impedance;
    /**
     * A null in any of these four fields makes the matching hasXEntry method return false.
     */
    private Float bodyFat;
    private Float bodyWater;
    private Float muscleMass;
    private Float boneWeight;
    /**
     * Starts false on the no-argument and id-only constructors, as do both sync flags.
     */
    private boolean verifiedByUser;
    private boolean isSyncedToFitness;
    private boolean isSyncedToBackend;

    public ScaleRecord() {
    }

    public ScaleRecord(Long id) {
        this.id = id;
    }

    /**
     * The body-composition parameters are boxed Float, so callers can pass null for values that
     * were not measured.
     */
    public ScaleRecord(Long id, String guid, float weight, float height, long timestamp, Float impedance, Float bodyFat, Float bodyWater, Float muscleMass, Float boneWeight, boolean verifiedByUser, boolean isSyncedToFitness, boolean isSyncedToBackend) {
        this.id = id;
        this.guid = guid;
        this.weight = weight;
        this.height = height;
        this.timestamp = timestamp;
        this.impedance = impedance;
        this.bodyFat = bodyFat;
        this.bodyWater = bodyWater;
        this.muscleMass = muscleMass;
        this.boneWeight = boneWeight;
        this.verifiedByUser = verifiedByUser;
        this.isSyncedToFitness = isSyncedToFitness;
        this.isSyncedToBackend = isSyncedToBackend;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public float getWeight() {
        return weight;
    }

    @Override
    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public void setHeight(float height) {
        this.height = height;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Resistance. */
    public Float getImpedance() {
        return impedance;
    }

    @Override
    public void setImpedance(Float impedance) {
        this.impedance = impedance;
    }

    public Float getBodyFat() {
        return bodyFat;
    }

    @Override
    public void setBodyFat(Float bodyFat) {
        this.bodyFat = bodyFat;
    }

    public Float getBodyWater() {
        return bodyWater;
    }

    @Override
    public void setBodyWater(Float bodyWater) {
        this.bodyWater = bodyWater;
    }

    public Float getMuscleMass() {
        return muscleMass;
    }

    @Override
    public void setMuscleMass(Float muscleMass) {
        this.muscleMass = muscleMass;
    }

    public Float getBoneWeight() {
        return boneWeight;
    }

    @Override
    public void setBoneWeight(Float boneWeight) {
        this.boneWeight = boneWeight;
    }

    public boolean getVerifiedByUser() {
        return verifiedByUser;
    }

    @Override
    public void setVerifiedByUser(boolean verifiedByUser) {
        this.verifiedByUser = verifiedByUser;
    }

    public boolean getIsSyncedToFitness() {
        return isSyncedToFitness;
    }

    public void setIsSyncedToFitness(boolean isSyncedToFitness) {
        this.isSyncedToFitness = isSyncedToFitness;
    }

    public boolean getIsSyncedToBackend() {
        return isSyncedToBackend;
    }

    public void setIsSyncedToBackend(boolean isSyncedToBackend) {
        this.isSyncedToBackend = isSyncedToBackend;
    }

    /**
     * True when at least one of the four body-composition values is non-null. Impedance is not
     * checked, so a record holding only impedance returns false. For example, bodyWater = 55.2f
     * with the others null returns true.
     */
    public boolean hasAnalysisEntries() {
        return hasFatEntry() || hasBoneWeightEntry() || hasMuscleEntry() || hasWaterEntry();
    }

    /**
     * Tests only for null, so a stored 0f still counts as an entry.
     */
    public boolean hasFatEntry() {
        return getBodyFat() != null;
    }

    public boolean hasWaterEntry() {
        return getBodyWater() != null;
    }

    public boolean hasMuscleEntry() {
        return getMuscleMass() != null;
    }

    public boolean hasBoneWeightEntry() {
        return getBoneWeight() != null;
    }

}
