/*
 * Builds SectionSettingsPresenter_Bpm instances for Dagger. Each get() pulls one value from each
 * of five providers, passes them to the presenter's constructor, then runs the members injector
 * over the new object before returning it. The providers and the injector are fixed at
 * construction and the factory holds no other state, so it can be called repeatedly and yields a
 * new presenter per call.
 */
package de.dalvezo.adevital.views.manual_settings.bpm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.CsvSerializer;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.ShareManager;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;

import javax.inject.Provider;

public final class SectionSettingsPresenter_Bpm_Factory implements Factory<SectionSettingsPresenter_Bpm> {
  private final MembersInjector<SectionSettingsPresenter_Bpm> sectionSettingsPresenter_BpmMembersInjector;
  private final Provider<SectionSettingsNavigator> navigatorProvider;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<ShareManager> shareManagerProvider;
  private final Provider<CsvSerializer> csvSerializerProvider;
  private final Provider<UserPreferences> preferencesProvider;

  public SectionSettingsPresenter_Bpm_Factory(
      MembersInjector<SectionSettingsPresenter_Bpm> sectionSettingsPresenter_BpmMembersInjector,
      Provider<SectionSettingsNavigator> navigatorProvider,
      Provider<DbImpl> dbApiProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<CsvSerializer> csvSerializerProvider,
      Provider<UserPreferences> preferencesProvider) {
    // Each assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // as is and fails with a NullPointerException on the first get().
    assert sectionSettingsPresenter_BpmMembersInjector != null;
    this.sectionSettingsPresenter_BpmMembersInjector = sectionSettingsPresenter_BpmMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
    assert csvSerializerProvider != null;
    this.csvSerializerProvider = csvSerializerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SectionSettingsPresenter_Bpm get() {
    // The constructor arguments are built first and field or method injection comes second, so
    // nothing the injector sets is available inside the presenter's constructor. The providers are
    // called in parameter order: navigator, database, share manager, serializer, preferences.
    return MembersInjectors.injectMembers(
        sectionSettingsPresenter_BpmMembersInjector,
        new SectionSettingsPresenter_Bpm(
            navigatorProvider.get(),
            dbApiProvider.get(),
            shareManagerProvider.get(),
            csvSerializerProvider.get(),
            preferencesProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface so callers
   * depend only on get().
   */
  public static Factory<SectionSettingsPresenter_Bpm> create(
      MembersInjector<SectionSettingsPresenter_Bpm> sectionSettingsPresenter_BpmMembersInjector,
      Provider<SectionSettingsNavigator> navigatorProvider,
      Provider<DbImpl> dbApiProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<CsvSerializer> csvSerializerProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new SectionSettingsPresenter_Bpm_Factory(
        sectionSettingsPresenter_BpmMembersInjector,
        navigatorProvider,
        dbApiProvider,
        shareManagerProvider,
        csvSerializerProvider,
        preferencesProvider);
  }
}
