/*
 * Supplies the reminder id given at construction to the graph as a long named "id".
 */
package de.dalvezo.adevital.views.edit_named_reminder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class EditNamedReminderModule {
    private final long id;

    public EditNamedReminderModule(long id) { this.id = id; }

    @Provides @Named("id") long id() { return id; }
}
