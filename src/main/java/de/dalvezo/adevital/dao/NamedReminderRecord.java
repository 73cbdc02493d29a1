/*
 * Entity of a text reminder holding calendar fields, a timestamp, and synced and deleted flags.
 * NamedReminderRecordDao stores it, and it exposes its values through the IReminderRecord getters
 * it overrides.
 */
package de.dalvezo.adevital.dao;

import android.support.annotation.NonNull;

import de.dalvezo.adevital.corelib.IReminderRecord;

/**
 * A reminder with a text that is synced to the tracker. The calendar fields are set from the same
 * moment as the timestamp by the edit screen.
 */
public class NamedReminderRecord extends IReminderRecord {

    private Long id;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /** Not-null value. */
    private String text;
    /**
     * Compared with System.currentTimeMillis in isExpired, so it holds epoch milliseconds.
     */
    private long timestamp;
    /**
     * Flags are persisted as 0 or 1 columns and reported through isSynced and isDeleted; setting
     * deleted does not remove the row.
     */
    private boolean synced;
    private boolean deleted;

    public NamedReminderRecord() {
    }

    public NamedReminderRecord(Long id) {
        this.id = id;
    }

    /**
     * Takes the values in column order, as NamedReminderRecordDao.readEntity passes them from a
     * cursor row.
     */
    public NamedReminderRecord(Long id, int year, int month, int day, int hour, int minute, String text, long timestamp, boolean synced, boolean deleted) {
        this.id = id;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.text = text;
        this.timestamp = timestamp;
        this.synced = synced;
        this.deleted = deleted;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    @Override
    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @NonNull
    @Override
    public String getText() {
        return text;
    }

    public void setText(@NonNull String text) {
        this.text = text;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * True once the reminder's moment has passed.
     */
    public boolean isExpired() {
        // Only a timestamp strictly earlier than now counts as expired: with the clock at 5000 ms,
        // a timestamp of 4999 is expired and one of 5000 is not, so the result changes between
        // calls as time passes.
        return timestamp < System.currentTimeMillis();
    }

}
