package de.dalvezo.adevital.views.named_reminders.models;

/**
 * Regular reminder item. Has id, name and date reminder is set for.
 */
public class NamedReminderModel implements INamedReminderItem {
    public final long id;
    public final String name;
    public final String date;
    /**
     * When true, the item view holder dims both the name and the date.
     */
    public final boolean expired;
    /**
     * When false, the divider is set to GONE, not just hidden.
     */
    public final boolean dividerVisible;

    public NamedReminderModel(long id, String name, String date, boolean expired, boolean dividerVisible) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.expired = expired;
        this.dividerVisible = dividerVisible;
    }

}
