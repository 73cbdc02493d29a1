/*
 * An immutable heart-rate reading with a timestamp and value as strings. `noData()` returns one
 * flagged as empty with both values null, and the public constructor always marks real data.
 */
package de.dalvezo.adevital.shared.entity;

import java.io.Serializable;

public class HeartRateEntity implements Entity, Serializable {
    static final long serialVersionUID = 1L;

    public final String timestamp;
    public final String heartRate;
    private final boolean isNoData;

    public HeartRateEntity(final String timestamp, final String heartRate) {
        this(timestamp, heartRate, false);
    }

    private HeartRateEntity(String timestamp, String heartRate, boolean isNoData) {
        this.timestamp = timestamp;
        this.heartRate = heartRate;
        this.isNoData = isNoData;
    }

    /**
     * Callers should test `isNoData()` rather than check for null fields.
     */
    public static HeartRateEntity noData() {
        return new HeartRateEntity(null, null, true);
    }

    @Override
    public boolean isNoData() {
        return isNoData;
    }
}
