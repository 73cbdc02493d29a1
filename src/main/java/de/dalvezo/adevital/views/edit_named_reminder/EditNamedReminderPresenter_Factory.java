/*
 * Constructs EditNamedReminderPresenter for the graph. Each get pulls the id, source and navigator
 * from their providers, calls the constructor, and then runs the members injector on the new
 * instance before returning it. No instance is cached here, so any sharing comes from the scope
 * around this factory.
 */
package de.dalvezo.adevital.views.edit_named_reminder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.NamedRemindersSource;

import javax.inject.Provider;

public final class EditNamedReminderPresenter_Factory implements Factory<EditNamedReminderPresenter> {
  private final MembersInjector<EditNamedReminderPresenter> editNamedReminderPresenterMembersInjector;
  private final Provider<Long> idProvider;
  private final Provider<NamedRemindersSource> sourceProvider;
  private final Provider<EditNamedReminderNavigator> navigatorProvider;

  /**
   * The asserts catch null providers only when assertions are enabled.
   */
  public EditNamedReminderPresenter_Factory(MembersInjector<EditNamedReminderPresenter> editNamedReminderPresenterMembersInjector, Provider<Long> idProvider, Provider<NamedRemindersSource> sourceProvider, Provider<EditNamedReminderNavigator> navigatorProvider) {  
    assert editNamedReminderPresenterMembersInjector != null;
    this.editNamedReminderPresenterMembersInjector = editNamedReminderPresenterMembersInjector;
    assert idProvider != null;
    this.idProvider = idProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public EditNamedReminderPresenter get() {  
    // Arguments are fetched in parameter order: id, source, navigator. Members are injected after
    // construction, so the constructor cannot rely on any injected fields.
    return MembersInjectors.injectMembers(editNamedReminderPresenterMembersInjector, new EditNamedReminderPresenter(idProvider.get(), sourceProvider.get(), navigatorProvider.get()));
  }

  public static Factory<EditNamedReminderPresenter> create(MembersInjector<EditNamedReminderPresenter> editNamedReminderPresenterMembersInjector, Provider<Long> idProvider, Provider<NamedRemindersSource> sourceProvider, Provider<EditNamedReminderNavigator> navigatorProvider) {  
    return new EditNamedReminderPresenter_Factory(editNamedReminderPresenterMembersInjector, idProvider, sourceProvider, navigatorProvider);
  }
}
