/*
 * Sets the presenter field of a SectionSettingsFragment_Activity from a Provider, either through
 * injectMembers, using the provider held by this injector, or through the static injectPresenter,
 * using a provider passed in.
 */
package de.dalvezo.adevital.views.manual_settings.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionSettingsFragment_Activity_MembersInjector implements MembersInjector<SectionSettingsFragment_Activity> {
  private final Provider<SectionSettingsPresenter_Activity> presenterProvider;

  public SectionSettingsFragment_Activity_MembersInjector(Provider<SectionSettingsPresenter_Activity> presenterProvider) {  
    // The assert runs only when Java assertions are enabled; without them a null provider is
    // stored and fails later in get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SectionSettingsFragment_Activity> create(Provider<SectionSettingsPresenter_Activity> presenterProvider) {  
      return new SectionSettingsFragment_Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SectionSettingsFragment_Activity instance) {  
    // A null instance is rejected with a NullPointerException carrying an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check of its own, so a null instance fails on the
   * field write.
   */
  public static void injectPresenter(SectionSettingsFragment_Activity instance, Provider<SectionSettingsPresenter_Activity> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
