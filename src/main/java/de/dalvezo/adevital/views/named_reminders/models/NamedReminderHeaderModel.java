/*
 * Immutable header entry for the named reminder list. It holds only a string resource id, which
 * the header view holder shows as its text.
 */
package de.dalvezo.adevital.views.named_reminders.models;

import android.support.annotation.StringRes;

/**
 * Header item of the named reminder list.
 */
public class NamedReminderHeaderModel implements INamedReminderItem {
    @StringRes
    public final int headerResId;

    public NamedReminderHeaderModel(@StringRes int headerResId) {
        this.headerResId = headerResId;
    }

}
