/*
 * Sets the presenter field of a SectionSettingsFragment_Bpm from a Provider, either through
 * injectMembers with the held provider or through the static injectPresenter with a provider
 * passed in.
 */
package de.dalvezo.adevital.views.manual_settings.bpm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionSettingsFragment_Bpm_MembersInjector implements MembersInjector<SectionSettingsFragment_Bpm> {
  private final Provider<SectionSettingsPresenter_Bpm> presenterProvider;

  public SectionSettingsFragment_Bpm_MembersInjector(Provider<SectionSettingsPresenter_Bpm> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SectionSettingsFragment_Bpm> create(Provider<SectionSettingsPresenter_Bpm> presenterProvider) {  
      return new SectionSettingsFragment_Bpm_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SectionSettingsFragment_Bpm instance) {  
    // A null instance is rejected here with an explicit message, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form skips the null check, so a null instance fails on the field write with no
   * message.
   */
  public static void injectPresenter(SectionSettingsFragment_Bpm instance, Provider<SectionSettingsPresenter_Bpm> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
