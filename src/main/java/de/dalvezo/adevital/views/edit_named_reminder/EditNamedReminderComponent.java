/*
 * Per-activity subcomponent that injects EditNamedReminderActivity, using the module that carries
 * the reminder id.
 */
package de.dalvezo.adevital.views.edit_named_reminder;

import dagger.Subcomponent;

import de.dalvezo.adevital.di.qualifiers.PerActivity;

@PerActivity
@Subcomponent(modules = EditNamedReminderModule.class) public interface EditNamedReminderComponent {

    void inject(EditNamedReminderActivity activity);

}
