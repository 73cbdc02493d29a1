/*
 * Alarm setting with hour and minute held as bytes, an on flag, and weekday-based trigger queries.
 * IDbApi.getAlarmRecords returns a list of these.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

public abstract class IAlarmRecord {

    public abstract byte getHour();

    public abstract byte getMinute();

    public abstract boolean isOn();

    public abstract void setHour(byte aHour);

    public abstract void setMinute(byte aMinute);

    public abstract boolean willTriggerOn(@NonNull WeekDay aWeekDay);

    public abstract boolean isRepeatingAlarm();
}
