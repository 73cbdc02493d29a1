/*
 * An immutable blood-pressure and pulse reading held as strings. Real readings come from the
 * public constructor, and `noData()` gives an all-null instance flagged as empty.
 */
package de.dalvezo.adevital.shared.entity;

import java.io.Serializable;

public class BpmEntity implements Entity, Serializable {
    static final long serialVersionUID = 1L;

    public final String timestamp;
    public final String heartRate;
    public final String pressure;
    private final boolean isNoData;

    /**
     * The parameters take pressure before heart rate, the reverse of the field order. Because both
     * are Strings, swapped arguments still compile.
     */
    public BpmEntity(final String timestamp, final String pressure, final String heartRate) {
        this(timestamp, pressure, heartRate, false);
    }

    private BpmEntity(String timestamp, String pressure, String heartRate, boolean isNoData) {
        this.timestamp = timestamp;
        this.heartRate = heartRate;
        this.pressure = pressure;
        this.isNoData = isNoData;
    }

    @Override
    public boolean isNoData() {
        return isNoData;
    }

    public static BpmEntity noData() {
        return new BpmEntity(null, null, null, true);
    }
}
