/*
 * Wraps the injected BaseActivity so the presenter can close the screen through finish without
 * depending on the activity type.
 */
package de.dalvezo.adevital.views.edit_named_reminder;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Inject;

public class EditNamedReminderNavigator {

    private final BaseActivity activity;

    @Inject
    public EditNamedReminderNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    public void finish() {
        activity.finish();
    }
}
