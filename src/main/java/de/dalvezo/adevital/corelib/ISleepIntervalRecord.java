/*
 * Abstract record of one sleep interval: a sleep type plus start and end timestamps, of which only
 * the timestamps can be read back.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

public abstract class ISleepIntervalRecord {

    public abstract void setSleepType(@NonNull SleepType t);

    public abstract void setTimestampStart(long val);

    public abstract void setTimestampEnd(long val);

    public abstract long getTimestampStart();

    public abstract long getTimestampEnd();
}
