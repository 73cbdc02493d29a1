/*
 * Provides the module's "id" value. Each get boxes the long into a Long, and boxing never yields
 * null, so the null check always passes.
 */
package de.dalvezo.adevital.views.edit_named_reminder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNamedReminderModule_IdFactory implements Factory<Long> {
  private final EditNamedReminderModule module;

  public EditNamedReminderModule_IdFactory(EditNamedReminderModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {  
    return Preconditions.checkNotNull(Long.valueOf(module.id()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(EditNamedReminderModule module) {  
    return new EditNamedReminderModule_IdFactory(module);
  }
}
