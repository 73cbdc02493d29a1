/*
 * Fills the fragment's presenter and navigator fields from two Dagger providers, either together
 * through injectMembers or one at a time through the static helpers.
 */
package de.dalvezo.adevital.views.manual_settings.heart_rate;

import dagger.MembersInjector;

import de.dalvezo.adevital.views.sections.SectionsNavigator;

import javax.inject.Provider;

public final class SectionSettingsFragment_HeartRate_MembersInjector implements MembersInjector<SectionSettingsFragment_HeartRate> {
  private final Provider<SectionSettingsPresenter_HeartRate> presenterProvider;
  private final Provider<SectionsNavigator> navigatorProvider;

  public SectionSettingsFragment_HeartRate_MembersInjector(
      Provider<SectionSettingsPresenter_HeartRate> presenterProvider,
      Provider<SectionsNavigator> navigatorProvider) {  
    // These asserts run only with Java assertions enabled, so otherwise a null provider surfaces
    // only when injectMembers calls get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SectionSettingsFragment_HeartRate> create(
      Provider<SectionSettingsPresenter_HeartRate> presenterProvider,
      Provider<SectionsNavigator> navigatorProvider) {  
      return new SectionSettingsFragment_HeartRate_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SectionSettingsFragment_HeartRate instance) {  
    // A null fragment is rejected with an explicit message rather than a bare NullPointerException
    // on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not check instance for null, and each sets only
   * its named field.
   */
  public static void injectPresenter(SectionSettingsFragment_HeartRate instance, Provider<SectionSettingsPresenter_HeartRate> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectNavigator(SectionSettingsFragment_HeartRate instance, Provider<SectionsNavigator> navigatorProvider) {  
    instance.navigator = navigatorProvider.get();
  }
}
