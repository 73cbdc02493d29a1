/*
 * Write-only heart-rate sample from IDbApi.createHeartRateRecord, saved via storeHeartRateRecord.
 */
package de.dalvezo.adevital.corelib;

public abstract class IHeartRateRecord {

    public abstract void setTimestamp(long aTimestamp);

    public abstract void setHeartRate(int aHeartRate);
}
