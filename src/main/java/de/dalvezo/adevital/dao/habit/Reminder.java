/*
 * A reminder time, given as hour and minute, with an enabled flag. Equality and hash code use all
 * three fields.
 */
package de.dalvezo.adevital.dao.habit;

public class Reminder {
    /**
     * The only constructor always assigns all three fields, so these initial values are
     * overwritten.
     */
    private int hour = 0;
    private int minute = 0;
    private boolean isEnabled = true;

    public Reminder(int hour, int minute, boolean isEnabled) {
        // Enforces a 24-hour clock with hour 0 to 23 and minute 0 to 59. For example, (24, 0) or
        // (7, 60) throws, and both values appear in the message.
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
            throw new IllegalArgumentException("hour: " + hour + " minute: " + minute);
        }
        this.isEnabled = isEnabled;
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    /**
     * The range check lives only in the constructor, so setHour and setMinute store any int.
     */
    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Reminder reminder = (Reminder) o;

        if (hour != reminder.hour)
            return false;
        if (minute != reminder.minute)
            return false;
        return isEnabled == reminder.isEnabled;
    }

    @Override
    public int hashCode() {
        // For example, 7:30 enabled hashes to (7*31+30)*31+1 = 7658.
        int result = hour;
        result = 31 * result + minute;
        result = 31 * result + (isEnabled ? 1 : 0);
        return result;
    }
}
