/*
 * Read-only reminder whose date and time are split into int fields, alongside a long timestamp,
 * text, and synced and deleted flags. IDbApi.allUnsyncedNonExpiredReminders returns these.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

public abstract class IReminderRecord {

    public abstract int getYear();

    public abstract int getMonth();

    public abstract int getDay();

    public abstract int getHour();

    public abstract int getMinute();

    @NonNull
    public abstract String getText();

    public abstract long getTimestamp();

    public abstract boolean isSynced();

    public abstract boolean isDeleted();
}
