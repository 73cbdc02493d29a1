/*
 * Fills the presenter field of a weight settings fragment from a Provider. injectMembers throws
 * NullPointerException for a null fragment and otherwise asks the provider for a presenter on
 * every call. The static injectPresenter makes the same assignment without the null check.
 */
package de.dalvezo.adevital.views.manual_settings.weight;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionSettingsFragment_Weight_MembersInjector
    implements MembersInjector<SectionSettingsFragment_Weight> {
  private final Provider<SectionSettingsPresenter_Weight> presenterProvider;

  public SectionSettingsFragment_Weight_MembersInjector(
      Provider<SectionSettingsPresenter_Weight> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SectionSettingsFragment_Weight> create(
      Provider<SectionSettingsPresenter_Weight> presenterProvider) {
    return new SectionSettingsFragment_Weight_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SectionSettingsFragment_Weight instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private field directly, which requires this class to live in the
    // fragment's package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SectionSettingsFragment_Weight instance, Provider<SectionSettingsPresenter_Weight> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
