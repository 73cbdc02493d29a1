/*
 * Creates UserInfoPresenter instances for dependency injection. get() asks each provider for the
 * database, navigator, formatter and preferences, calls the presenter's constructor with them,
 * then applies the members injector to the new object. Every call to get() yields a new presenter.
 */
package de.dalvezo.adevital.widgets.user_info;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.settings.SettingsNavigator;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<SettingsNavigator> navigatorProvider;
  private final Provider<ValueFormatter> formatterProvider;
  private final Provider<UserPreferences> preferencesProvider;

  public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector, Provider<DbImpl> dbApiProvider, Provider<SettingsNavigator> navigatorProvider, Provider<ValueFormatter> formatterProvider, Provider<UserPreferences> preferencesProvider) {  
    // These asserts run only when assertions are enabled, so a null provider is otherwise caught
    // only when get() uses it.
    assert userInfoPresenterMembersInjector != null;
    this.userInfoPresenterMembersInjector = userInfoPresenterMembersInjector;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserInfoPresenter get() {  
    // Constructor arguments go in the same order as UserInfoPresenter's constructor: database,
    // navigator, formatter, preferences. The members injector then runs on the built instance,
    // which is returned.
    return MembersInjectors.injectMembers(userInfoPresenterMembersInjector, new UserInfoPresenter(dbApiProvider.get(), navigatorProvider.get(), formatterProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static shortcut to the constructor, with the same arguments in the same order.
   */
  public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector, Provider<DbImpl> dbApiProvider, Provider<SettingsNavigator> navigatorProvider, Provider<ValueFormatter> formatterProvider, Provider<UserPreferences> preferencesProvider) {  
      return new UserInfoPresenter_Factory(userInfoPresenterMembersInjector, dbApiProvider, navigatorProvider, formatterProvider, preferencesProvider);
  }
}
