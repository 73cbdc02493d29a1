package de.dalvezo.adevital.dao;

/**
 * An alarm scheduled for a habit's reminder: the habit's uuid, the alarm's request code (index)
 * and the time of day.
 */
public class HabitReminder {

    /** Not-null value. */
    private String uuid;
    private int index;
    private int hour;
    private int minute;

    public HabitReminder() {
    }

    public HabitReminder(String uuid, int index, int hour, int minute) {
        this.uuid = uuid;
        this.index = index;
        this.hour = hour;
        this.minute = minute;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

}
