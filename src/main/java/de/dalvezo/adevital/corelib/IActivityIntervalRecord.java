/*
 * Write-only record for one activity interval, filled through setters only. Instances come from
 * IDbApi.createActivityIntervalRecord, are populated, and are then saved with
 * storeActivityIntervalRecord.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

public abstract class IActivityIntervalRecord {

    public abstract void setSportType(@NonNull SportType aSportType);

    public abstract void setStartTimestamp(long aStartTimestamp);

    public abstract void setFinishTimestamp(long aFinishTimestamp);

    public abstract void setQuantity(int aQuantity);

    public abstract void setCalories(float aCalories);

    public abstract void setSteps(int aSteps);

    public abstract void setDistance(int aDistance);
}
