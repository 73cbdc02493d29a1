/*
 * Abstract tracker sample with write-only calories, distance, steps, operation mode and sleep
 * status, where only the timestamp can be read back, for ordering or matching.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

public abstract class ITrackerRecord {
    public abstract void setTimestamp(long t);

    public abstract void setCalories(float c);

    public abstract void setDistance(int d);

    public abstract void setStep(int s);

    public abstract void setOperationMode(@NonNull OperationMode o);

    public abstract void setSleepStatus(@NonNull SleepStatus s);

    public abstract long getTimestamp();
}
