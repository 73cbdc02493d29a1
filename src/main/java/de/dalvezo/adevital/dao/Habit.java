/*
 * Holds one habit as a mutable bean, identified by a guid string and made of objects from the
 * habit package: a category, type, media, triggers, a tracker, impacts, reminders and
 * notifications. It also holds texts, a link and progress values. The constructors and setters
 * store every value as given, with no validation. Object fields are kept by reference, so a
 * caller's later changes to a passed list object show up through the getter.
 */
package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.dao.habit.Category;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.dao.habit.ListOfHabitNotification;
import de.dalvezo.adevital.dao.habit.ListOfImpacts;
import de.dalvezo.adevital.dao.habit.ListOfReminders;
import de.dalvezo.adevital.dao.habit.ListOfTriggers;
import de.dalvezo.adevital.dao.habit.Media;
import de.dalvezo.adevital.dao.habit.Tracker;

/**
 * Has no persistence code and no superclass, so whatever stores or loads it works only through
 * these constructors and accessors.
 */
public class Habit {

    /**
     * Null after the no-argument constructor. Only Habit(String), the full constructor and setGuid
     * give it a value.
     */
    private String guid;
    private Category category;
    private HabitType type;
    private Media media;
    /**
     * Plain string with no format check. It may be null.
     */
    private String link;
    private String textShort;
    private String textLong;
    /**
     * Stored by reference like the other List* fields. A null means none was assigned and is not
     * turned into an empty list.
     */
    private ListOfTriggers triggers;
    private Tracker tracker;
    private ListOfImpacts impact;
    private ListOfReminders reminders;
    private ListOfHabitNotification notifications;
    /**
     * False unless set, so a habit built with either short constructor starts with notifications
     * off.
     */
    private boolean notificationEnabled;
    /**
     * Holds only the count last assigned. Nothing here recomputes it from the tracker or the
     * timestamps.
     */
    private int lastUpdatedStreakDays;
    /**
     * Zero until assigned. The class sets no time unit and never compares it to the current time.
     */
    private long lastTrackingTimestamp;

    /**
     * All reference fields start null, the boolean false and the numbers 0.
     */
    public Habit() {
    }

    public Habit(String guid) {
        this.guid = guid;
    }

    /**
     * The arguments are assigned one to one in declaration order, and none is copied or checked.
     */
    public Habit(String guid, Category category, HabitType type, Media media, String link, String textShort, String textLong, ListOfTriggers triggers, Tracker tracker, ListOfImpacts impact, ListOfReminders reminders, ListOfHabitNotification notifications, boolean notificationEnabled, int lastUpdatedStreakDays, long lastTrackingTimestamp) {
        this.guid = guid;
        this.category = category;
        this.type = type;
        this.media = media;
        this.link = link;
        this.textShort = textShort;
        this.textLong = textLong;
        this.triggers = triggers;
        this.tracker = tracker;
        this.impact = impact;
        this.reminders = reminders;
        this.notifications = notifications;
        this.notificationEnabled = notificationEnabled;
        this.lastUpdatedStreakDays = lastUpdatedStreakDays;
        this.lastTrackingTimestamp = lastTrackingTimestamp;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public HabitType getType() {
        return type;
    }

    public void setType(HabitType type) {
        this.type = type;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTextShort() {
        return textShort;
    }

    public void setTextShort(String textShort) {
        this.textShort = textShort;
    }

    public String getTextLong() {
        return textLong;
    }

    public void setTextLong(String textLong) {
        this.textLong = textLong;
    }

    public ListOfTriggers getTriggers() {
        return triggers;
    }

    public void setTriggers(ListOfTriggers triggers) {
        this.triggers = triggers;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public ListOfImpacts getImpact() {
        return impact;
    }

    public void setImpact(ListOfImpacts impact) {
        this.impact = impact;
    }

    public ListOfReminders getReminders() {
        return reminders;
    }

    public void setReminders(ListOfReminders reminders) {
        this.reminders = reminders;
    }

    public ListOfHabitNotification getNotifications() {
        return notifications;
    }

    public void setNotifications(ListOfHabitNotification notifications) {
        this.notifications = notifications;
    }

    /**
     * Uses the get prefix instead of is for this boolean, matching getNotificationEnabled and
     * setNotificationEnabled as a pair.
     */
    public boolean getNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public int getLastUpdatedStreakDays() {
        return lastUpdatedStreakDays;
    }

    /**
     * Accepts any int, including negative values.
     */
    public void setLastUpdatedStreakDays(int lastUpdatedStreakDays) {
        this.lastUpdatedStreakDays = lastUpdatedStreakDays;
    }

    public long getLastTrackingTimestamp() {
        return lastTrackingTimestamp;
    }

    /**
     * Stores the value unchanged. It is not compared with lastUpdatedStreakDays or with the
     * tracker.
     */
    public void setLastTrackingTimestamp(long lastTrackingTimestamp) {
        this.lastTrackingTimestamp = lastTrackingTimestamp;
    }

}
