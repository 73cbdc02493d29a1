/*
 * Builds SectionSettingsPresenter_Weight for Dagger. Each get() takes the navigator, database, CSV
 * serializer, share manager and user preferences from their providers in that order. It calls the
 * presenter's constructor and passes the new object through the members injector, which returns
 * it. create is a static shortcut to the constructor. Providers rather than values are stored, so
 * nothing is resolved until get(), and every get() asks all five providers again, with their own
 * scoping deciding whether instances are shared.
 */
package de.dalvezo.adevital.views.manual_settings.weight;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.CsvSerializer;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.ShareManager;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;

import javax.inject.Provider;

public final class SectionSettingsPresenter_Weight_Factory implements Factory<SectionSettingsPresenter_Weight> {
  /**
   * Used in get() after construction; the fields it sets depend on the injector passed in.
   */
  private final MembersInjector<SectionSettingsPresenter_Weight> sectionSettingsPresenter_WeightMembersInjector;
  private final Provider<SectionSettingsNavigator> navigatorProvider;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<CsvSerializer> csvSerializerProvider;
  private final Provider<ShareManager> shareManagerProvider;
  private final Provider<UserPreferences> preferencesProvider;

  /**
   * Each argument is checked for null only when assertions are enabled; with them off, a null
   * provider fails at the first get().
   */
  public SectionSettingsPresenter_Weight_Factory(
      MembersInjector<SectionSettingsPresenter_Weight> sectionSettingsPresenter_WeightMembersInjector, 
      Provider<SectionSettingsNavigator> navigatorProvider, 
      Provider<DbImpl> dbApiProvider, 
      Provider<CsvSerializer> csvSerializerProvider, 
      Provider<ShareManager> shareManagerProvider, 
      Provider<UserPreferences> preferencesProvider) {
    assert sectionSettingsPresenter_WeightMembersInjector != null;
    this.sectionSettingsPresenter_WeightMembersInjector = sectionSettingsPresenter_WeightMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert csvSerializerProvider != null;
    this.csvSerializerProvider = csvSerializerProvider;
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SectionSettingsPresenter_Weight get() {
    // Arguments are evaluated left to right and must match the constructor's parameter order,
    // which differs from the order in which the constructor assigns its fields.
    return MembersInjectors.injectMembers(
        sectionSettingsPresenter_WeightMembersInjector,
        new SectionSettingsPresenter_Weight(
            navigatorProvider.get(),
            dbApiProvider.get(),
            csvSerializerProvider.get(),
            shareManagerProvider.get(),
            preferencesProvider.get()));
  }

  /**
   * Returns a new factory on every call and holds no shared state between the factories it
   * creates.
   */
  public static Factory<SectionSettingsPresenter_Weight> create(
      MembersInjector<SectionSettingsPresenter_Weight> sectionSettingsPresenter_WeightMembersInjector, 
      Provider<SectionSettingsNavigator> navigatorProvider, 
      Provider<DbImpl> dbApiProvider, 
      Provider<CsvSerializer> csvSerializerProvider, 
      Provider<ShareManager> shareManagerProvider, 
      Provider<UserPreferences> preferencesProvider) {  
    return new SectionSettingsPresenter_Weight_Factory(
        sectionSettingsPresenter_WeightMembersInjector,
        navigatorProvider,
        dbApiProvider,
        csvSerializerProvider,
        shareManagerProvider,
        preferencesProvider);
  }
}
