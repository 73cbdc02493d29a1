/*
 * Dagger factory for MainSettingsPresenter. Each get() builds a presenter from five providers in
 * constructor order (database, navigator, activity, formatter, developer options). It then passes
 * the new object through the members injector before returning it. That step fills any field- or
 * method-injected members in the presenter's class hierarchy, which can only happen once the
 * object exists.
 */
package de.dalvezo.adevital.views.settings.main_settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.DeveloperOptionsPrefs;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.settings.SettingsNavigator;

import javax.inject.Provider;

public final class MainSettingsPresenter_Factory implements Factory<MainSettingsPresenter> {
  /**
   * Kept apart from the constructor providers because member injection needs an already built
   * instance.
   */
  private final MembersInjector<MainSettingsPresenter> mainSettingsPresenterMembersInjector;

  private final Provider<DbImpl> dbProvider;

  private final Provider<SettingsNavigator> navigatorProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<ValueFormatter> formatterProvider;

  private final Provider<DeveloperOptionsPrefs> developerOptionsProvider;

  public MainSettingsPresenter_Factory(
      MembersInjector<MainSettingsPresenter> mainSettingsPresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<SettingsNavigator> navigatorProvider,
      Provider<BaseActivity> activityProvider,
      Provider<ValueFormatter> formatterProvider,
      Provider<DeveloperOptionsPrefs> developerOptionsProvider) {
    // These null checks run only when Java assertions are enabled.
    assert mainSettingsPresenterMembersInjector != null;
    this.mainSettingsPresenterMembersInjector = mainSettingsPresenterMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert developerOptionsProvider != null;
    this.developerOptionsProvider = developerOptionsProvider;
  }

  @Override
  public MainSettingsPresenter get() {
    // Constructor arguments are requested in parameter order. injectMembers then receives the new
    // instance and returns that same instance.
    return MembersInjectors.injectMembers(mainSettingsPresenterMembersInjector, new MainSettingsPresenter(dbProvider.get(), navigatorProvider.get(), activityProvider.get(), formatterProvider.get(), developerOptionsProvider.get()));
  }

  /**
   * Only wraps its arguments. No provider is called until get().
   */
  public static Factory<MainSettingsPresenter> create(
      MembersInjector<MainSettingsPresenter> mainSettingsPresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<SettingsNavigator> navigatorProvider,
      Provider<BaseActivity> activityProvider,
      Provider<ValueFormatter> formatterProvider,
      Provider<DeveloperOptionsPrefs> developerOptionsProvider) {
    return new MainSettingsPresenter_Factory(mainSettingsPresenterMembersInjector, dbProvider, navigatorProvider, activityProvider, formatterProvider, developerOptionsProvider);
  }
}
