/*
 * Abstract sleep session that collects intervals between start and end timestamps and carries a
 * finished flag, exposing only the most recently relevant interval rather than the whole list.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.Nullable;

public abstract class ISleepSession {
    public abstract void setTimestampStart(long val);

    public abstract void setTimestampEnd(long val);

    public abstract void addInterval(@Nullable ISleepIntervalRecord in);

    public abstract boolean getIsFinished();

    public abstract long getTimestampStart();

    public abstract long getTimestampEnd();

    @Nullable
    public abstract ISleepIntervalRecord getLastInterval();

    public abstract void setIsFinished(boolean val);
}
