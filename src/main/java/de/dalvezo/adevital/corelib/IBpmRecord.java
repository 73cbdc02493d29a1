/*
 * Write-only blood pressure record, created and stored through IDbApi's createBpmRecord and
 * storeBpmRecord.
 */
package de.dalvezo.adevital.corelib;

public abstract class IBpmRecord {

    public abstract void setTimestamp(long aTimestamp);

    public abstract void setSystolic(int aSystolic);

    public abstract void setDiastolic(int aDiastolic);

    public abstract void setHeartRate(int aHeartRate);
}
