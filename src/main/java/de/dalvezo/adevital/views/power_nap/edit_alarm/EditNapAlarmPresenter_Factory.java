/*
 * Builds EditNapAlarmPresenter instances for the injection graph. The constructor stores a members
 * injector and one provider per constructor argument. Each get() call asks the three providers for
 * a database, a navigator and preferences, constructs a new presenter, then runs member injection
 * on it before returning it.
 */
package de.dalvezo.adevital.views.power_nap.edit_alarm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.power_nap.PowerNapNavigator;

import javax.inject.Provider;

public final class EditNapAlarmPresenter_Factory implements Factory<EditNapAlarmPresenter> {
  private final MembersInjector<EditNapAlarmPresenter> editNapAlarmPresenterMembersInjector;
  private final Provider<DbImpl> dbProvider;
  private final Provider<PowerNapNavigator> navigatorProvider;
  private final Provider<UserPreferences> preferencesProvider;

  public EditNapAlarmPresenter_Factory(
      MembersInjector<EditNapAlarmPresenter> editNapAlarmPresenterMembersInjector,
      Provider<DbImpl> dbProvider, Provider<PowerNapNavigator> navigatorProvider,
      Provider<UserPreferences> preferencesProvider) {  
    // These asserts only run when assertions are enabled at runtime; otherwise a null argument is
    // stored and fails later, when get() calls it.
    assert editNapAlarmPresenterMembersInjector != null;
    this.editNapAlarmPresenterMembersInjector = editNapAlarmPresenterMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EditNapAlarmPresenter get() {  
    // The providers are asked in constructor order, database then navigator then preferences, and
    // every call returns a separate presenter object.
    return MembersInjectors.injectMembers(
        editNapAlarmPresenterMembersInjector,
        new EditNapAlarmPresenter(dbProvider.get(), navigatorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static entry point that builds the same factory as the constructor but returns it typed as a
   * Factory.
   */
  public static Factory<EditNapAlarmPresenter> create(
      MembersInjector<EditNapAlarmPresenter> editNapAlarmPresenterMembersInjector,
      Provider<DbImpl> dbProvider, Provider<PowerNapNavigator> navigatorProvider,
      Provider<UserPreferences> preferencesProvider) {  
    return new EditNapAlarmPresenter_Factory(
        editNapAlarmPresenterMembersInjector, dbProvider, navigatorProvider, preferencesProvider);
  }
}
