/*
 * Fills the presenter field of an EditNapAlarmFragment from a Provider. injectMembers rejects a
 * null fragment with a NullPointerException, while the static injectPresenter sets the same field
 * without that check.
 */
package de.dalvezo.adevital.views.power_nap.edit_alarm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNapAlarmFragment_MembersInjector implements MembersInjector<EditNapAlarmFragment> {
  private final Provider<EditNapAlarmPresenter> presenterProvider;

  public EditNapAlarmFragment_MembersInjector(Provider<EditNapAlarmPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditNapAlarmFragment> create(Provider<EditNapAlarmPresenter> presenterProvider) {  
      return new EditNapAlarmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditNapAlarmFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes its own get() call, so whether fragments share one presenter depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EditNapAlarmFragment instance, Provider<EditNapAlarmPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
