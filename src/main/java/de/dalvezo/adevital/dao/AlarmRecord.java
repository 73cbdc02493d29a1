package de.dalvezo.adevital.dao;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.corelib.IAlarmRecord;
import de.dalvezo.adevital.corelib.WeekDay;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

/**
 * Entity mapped to table ALARM_RECORD.
 */
public class AlarmRecord extends IAlarmRecord {
    /**
     * A lastSavedTimestamp equal to this value marks the alarm as switched off. Any other value is
     * the moment it was enabled.
     */
    public static final long TIMESTAMP_ALARM_OFF = 0L;
    private Long id;
    /**
     * Not-null value.
     */
    private boolean monday;
    /**
     * Not-null value.
     */
    private boolean tuesday;
    /**
     * Not-null value.
     */
    private boolean wednesday;
    /**
     * Not-null value.
     */
    private boolean thursday;
    /**
     * Not-null value.
     */
    private boolean friday;
    /**
     * Not-null value.
     */
    private boolean saturday;
    /**
     * Not-null value.
     */
    private boolean sunday;
    /**
     * Not-null value.
     */
    private byte hour;
    /**
     * Not-null value.
     */
    private byte minute;
    /**
     * Not-null value.
     */
    private long lastSavedTimestamp;

    /**
     * An alarm with no weekday flag set is a one-shot alarm. With one or more flags set, it
     * repeats on those days.
     */
    public AlarmRecord() {
    }

    public AlarmRecord(Long id) {
        this.id = id;
    }

    public AlarmRecord(Long id, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday, byte hour, byte minute, long lastSavedTimestamp) {
        this.id = id;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.hour = hour;
        this.minute = minute;
        this.lastSavedTimestamp = lastSavedTimestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Not-null value.
     */
    public boolean getMonday() {
        return monday;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setMonday(boolean monday) {
        this.monday = monday;
    }

    /**
     * Not-null value.
     */
    public boolean getTuesday() {
        return tuesday;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    /**
     * Not-null value.
     */
    public boolean getWednesday() {
        return wednesday;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }

    /**
     * Not-null value.
     */
    public boolean getThursday() {
        return thursday;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    /**
     * Not-null value.
     */
    public boolean getFriday() {
        return friday;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    /**
     * Not-null value.
     */
    public boolean getSaturday() {
        return saturday;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }

    /**
     * Not-null value.
     */
    public boolean getSunday() {
        return sunday;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

    @Override
    public byte getHour() {
        return hour;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    @Override
    public void setHour(byte hour) {
        this.hour = hour;
    }

    @Override
    public byte getMinute() {
        return minute;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    @Override
    public void setMinute(byte minute) {
        this.minute = minute;
    }

    /**
     * Not-null value.
     */
    public long getLastSavedTimestamp() {
        return lastSavedTimestamp;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setLastSavedTimestamp(long lastSavedTimestamp) {
        this.lastSavedTimestamp = lastSavedTimestamp;
    }

    /**
     * True if this alarm will actually trigger. It's true even for old, but repeating alarms (as they will trigger in the future).
     * It will be false, if an alarm has definitely happened before (i.e. not queued) or if the alarm is not even set.
     */
    @Override
    public boolean isOn() {
        return isOn(System.currentTimeMillis());
    }

    /**
     * Same as {@link #isOn()}, but evaluated at the given time.
     */
    boolean isOn(long triggerTime) {
        // A disabled alarm is never on. A repeating alarm is always on. A one-shot alarm is on
        // only while its next time has not yet passed.
        boolean isOn = false;
        if (lastSavedTimestamp != TIMESTAMP_ALARM_OFF) {
            if (isRepeatingAlarm() || getNextAlarmTime(triggerTime) != null) {
                isOn = true;
            }
        }
        return isOn;
    }

    @Nullable
    DateTime getNextAlarmTime(long nowInMillis) {
        DateTime bookedTime = new DateTime(lastSavedTimestamp);

        DateTime alarmTime;
        // For a one-shot alarm, the base day is the day it was enabled. If it was enabled after
        // hour:minute, the alarm falls on the next day. Example: enabled at 22:30 with the alarm
        // set to 07:00 gives 07:00 the following day. Enabled at exactly 07:00 keeps the same day.
        if (!isRepeatingAlarm()) {
            int bookedHour = bookedTime.getHourOfDay();
            int bookedMinute = bookedTime.getMinuteOfHour();

            // if the alarm was saved after its time of day, it triggers on the following day
            if (bookedHour > hour) {
                bookedTime = bookedTime.plusDays(1);
            }
            else if (bookedHour == hour) {
                if (bookedMinute > minute) {
                    bookedTime = bookedTime.plusDays(1);
                }
            }

            alarmTime = new DateTime(bookedTime.getYear(), bookedTime.getMonthOfYear(), bookedTime.getDayOfMonth(), hour, minute, 0);
            // Returns null once that single time lies strictly before nowInMillis.
            if (this.hasExpired(alarmTime, nowInMillis)) {
                alarmTime = null;
            }
        }
        else {
            DateTime now = new DateTime(nowInMillis);
            DateTime nextRepeatDay = nextRepeatDayFrom(now);
            // This reference comparison holds only when nextRepeatDayFrom returned its argument
            // unchanged, meaning today is a repeat day, because plusDays always yields a new
            // instance. When hour:minute is still within the current minute, today is kept.
            if (nextRepeatDay == now && (nextRepeatDay.getHourOfDay() > this.hour
                    || (nextRepeatDay.getHourOfDay() == this.hour && nextRepeatDay.getMinuteOfHour() > this.minute))) {
                //we have to go to the next day
                //TODO we need also to check if the next nextRepeatDayFrom(.plusDay) has expired!
                nextRepeatDay = nextRepeatDayFrom(nextRepeatDay.plusDays(1));
            }
            // Seconds are zero and the default time zone is used, as in the one-shot branch.
            alarmTime = new DateTime(nextRepeatDay.getYear(), nextRepeatDay.getMonthOfYear(), nextRepeatDay.getDayOfMonth(), this.hour, this.minute);
        }
        return alarmTime;
    }

    /**
     * Finds the first day on which this alarm will trigger including today.
     */
    private DateTime nextRepeatDayFrom(DateTime now) {
        // Without any weekday flag set, the loop below would never end. With at least one flag
        // set, it stops within seven steps.
        if (!isRepeatingAlarm()) {
            throw new IllegalStateException("This alarm is not repeating!");
        }
        while (!isRepeatDay(now)) {
            now = now.plusDays(1);
        }
        return now;
    }

    private boolean isRepeatDay(DateTime day) {
        switch (day.getDayOfWeek()) {
            case DateTimeConstants.MONDAY:
                return this.getMonday();
            case DateTimeConstants.TUESDAY:
                return this.getTuesday();
            case DateTimeConstants.WEDNESDAY:
                return this.getWednesday();
            case DateTimeConstants.THURSDAY:
                return this.getThursday();
            case DateTimeConstants.FRIDAY:
                return this.getFriday();
            case DateTimeConstants.SATURDAY:
                return this.getSaturday();
            case DateTimeConstants.SUNDAY:
                return this.getSunday();
            // Unreachable for Joda-Time, whose day of week is always 1 to 7.
            default:
                throw new IllegalArgumentException("Unkown value");
        }
    }

    /**
     * Repeating alarms never expire. A one-shot alarm is measured at hour:minute on the save day
     * itself, without the next-day shift that getNextAlarmTime applies.
     */
    boolean hasExpired(long nowMillis) {
        boolean expired = false;
        if (!isRepeatingAlarm()) {
            DateTime saveDateTime = new DateTime(lastSavedTimestamp);
            DateTime alarmTime = new DateTime(saveDateTime.getYear(), saveDateTime.getMonthOfYear(), saveDateTime.getDayOfMonth(), this.hour, this.minute, 0);
            expired = hasExpired(alarmTime, nowMillis);
        }
        return expired;
    }

    private boolean hasExpired(DateTime alarmTime, long nowMillis) {
        boolean expired = false;
        if (!isRepeatingAlarm()) {
            long alarmMillis = alarmTime.getMillis();
            // Strictly earlier counts as expired, so an alarm time equal to nowMillis is still
            // pending.
            if (alarmMillis < nowMillis) {
                expired = true;
            }
        }
        return expired;
    }

    @Override
    public boolean isRepeatingAlarm() {
        return getMonday() || getTuesday() || getWednesday() || getThursday() || getFriday() || getSaturday() || getSunday();
    }


    @Override
    public boolean willTriggerOn(@NonNull WeekDay day) {
        return willTriggerOn(day, System.currentTimeMillis());
    }

    /**
     * Same as {@link #willTriggerOn(WeekDay)}, but evaluated at the given time.
     */
    boolean willTriggerOn(@NonNull WeekDay day, long triggerTime) {
        boolean willTrigger = false;
        // A one-shot alarm triggers only on the weekday of its next time, and on no day once that
        // time has passed.
        if (!isRepeatingAlarm()) {
            DateTime nextAlarmTime = getNextAlarmTime(triggerTime);
            if (nextAlarmTime == null) {
                willTrigger = false;
            }
            else {
                switch (day) {
                    case MON:
                        willTrigger = nextAlarmTime.getDayOfWeek() == DateTimeConstants.MONDAY;
                        break;
                    case TUE:
                        willTrigger = nextAlarmTime.getDayOfWeek() == DateTimeConstants.TUESDAY;
                        break;
                    case WED:
                        willTrigger = nextAlarmTime.getDayOfWeek() == DateTimeConstants.WEDNESDAY;
                        break;
                    case THU:
                        willTrigger = nextAlarmTime.getDayOfWeek() == DateTimeConstants.THURSDAY;
                        break;
                    case FRI:
                        willTrigger = nextAlarmTime.getDayOfWeek() == DateTimeConstants.FRIDAY;
                        break;
                    case SAT:
                        willTrigger = nextAlarmTime.getDayOfWeek() == DateTimeConstants.SATURDAY;
                        break;
                    case SUN:
                        willTrigger = nextAlarmTime.getDayOfWeek() == DateTimeConstants.SUNDAY;
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
            }
        }
        else { //repeats
            // A repeating alarm reports its weekday flags, whether or not it is enabled.
            switch (day) {
                case MON:
                    willTrigger = getMonday();
                    break;
                case TUE:
                    willTrigger = getTuesday();
                    break;
                case WED:
                    willTrigger = getWednesday();
                    break;
                case THU:
                    willTrigger = getThursday();
                    break;
                case FRI:
                    willTrigger = getFriday();
                    break;
                case SAT:
                    willTrigger = getSaturday();
                    break;
                case SUN:
                    willTrigger = getSunday();
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }

        return willTrigger;
    }

    public void makeEnabled(boolean isEnabled) {
        if (!isEnabled) {
            this.lastSavedTimestamp = AlarmRecord.TIMESTAMP_ALARM_OFF;
        }
        else {
            // Enabling stamps the current time, which also moves the base day of a one-shot alarm
            // to today.
            this.lastSavedTimestamp = System.currentTimeMillis();
        }
    }

    /**
     * Sets 08:00 with all weekday flags cleared, which makes the alarm one-shot. The id and
     * lastSavedTimestamp are left unchanged.
     */
    public void resetToDefaultValues() {
        this.setHour((byte) 8);
        this.setMinute((byte) 0);

        this.setMonday(false);
        this.setTuesday(false);
        this.setWednesday(false);
        this.setThursday(false);
        this.setFriday(false);
        this.setSaturday(false);
        this.setSunday(false);
    }

    /**
     * Copies every field except id, so the target keeps its own database identity.
     */
    public void copyFrom(AlarmRecord alarmRecord) {
        this.monday = alarmRecord.monday;
        this.tuesday = alarmRecord.tuesday;
        this.wednesday = alarmRecord.wednesday;
        this.thursday = alarmRecord.thursday;
        this.friday = alarmRecord.friday;
        this.saturday = alarmRecord.saturday;
        this.sunday = alarmRecord.sunday;
        this.hour = alarmRecord.hour;
        this.minute = alarmRecord.minute;
        this.lastSavedTimestamp = alarmRecord.lastSavedTimestamp;
    }

    public static AlarmRecord from(long uniqueId, AlarmRecord record) {
        AlarmRecord copy = new AlarmRecord(uniqueId);
        copy.copyFrom(record);
        return copy;
    }

    public int getHumanFriendlyId() {
        if(this.id == null) throw new IllegalStateException();
        // Ids above 10 are shifted down by 10, and ids up to 10 are returned as they are.
        // Examples: 13 gives 3, 11 gives 1, 10 gives 10. A null id throws.
        return (int)(this.id > 10 ? this.id-10 : this.id);
    }
}
