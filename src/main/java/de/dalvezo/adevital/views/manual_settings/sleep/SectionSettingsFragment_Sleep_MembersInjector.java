/*
 * Fills the presenter field of a sleep settings fragment from a Provider. injectMembers rejects a
 * null fragment and then asks the provider for a presenter on each call. injectPresenter makes the
 * same assignment without the null check.
 */
package de.dalvezo.adevital.views.manual_settings.sleep;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionSettingsFragment_Sleep_MembersInjector
    implements MembersInjector<SectionSettingsFragment_Sleep> {
  private final Provider<SectionSettingsPresenter_Sleep> presenterProvider;

  public SectionSettingsFragment_Sleep_MembersInjector(
      Provider<SectionSettingsPresenter_Sleep> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SectionSettingsFragment_Sleep> create(
      Provider<SectionSettingsPresenter_Sleep> presenterProvider) {
    return new SectionSettingsFragment_Sleep_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SectionSettingsFragment_Sleep instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which only works because this class sits in the
    // fragment's package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SectionSettingsFragment_Sleep instance, Provider<SectionSettingsPresenter_Sleep> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
