/*
 * Builds ActionsStatePresenter for dependency injection, holding one provider for each constructor
 * argument. On every get() call it asks each provider for a value, so each presenter receives
 * whatever the providers hand out at that moment. Whether those values are fresh or shared depends
 * on the providers' scope. create() is the static entry point that wraps the same constructor.
 */
package de.dalvezo.adevital.views.main_screen.actions_state;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.main_screen.MainScreenNavigator;

import javax.inject.Provider;

public final class ActionsStatePresenter_Factory implements Factory<ActionsStatePresenter> {
  private final Provider<ActionsStateAdapter> adapterProvider;

  private final Provider<MainScreenNavigator> navigatorProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<HabitSource> habitSourceProvider;

  public ActionsStatePresenter_Factory(
      Provider<ActionsStateAdapter> adapterProvider,
      Provider<MainScreenNavigator> navigatorProvider,
      Provider<DbImpl> dbProvider,
      Provider<Analytics> analyticsProvider,
      Provider<HabitSource> habitSourceProvider) {
    // Each assert rejects a missing provider only when assertions are enabled; otherwise a null
    // passes through and fails later in get().
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert habitSourceProvider != null;
    this.habitSourceProvider = habitSourceProvider;
  }

  @Override
  public ActionsStatePresenter get() {
    // Arguments are passed in constructor order: adapter, navigator, database, analytics, habit
    // source.
    return new ActionsStatePresenter(
        adapterProvider.get(),
        navigatorProvider.get(),
        dbProvider.get(),
        analyticsProvider.get(),
        habitSourceProvider.get());
  }

  public static Factory<ActionsStatePresenter> create(
      Provider<ActionsStateAdapter> adapterProvider,
      Provider<MainScreenNavigator> navigatorProvider,
      Provider<DbImpl> dbProvider,
      Provider<Analytics> analyticsProvider,
      Provider<HabitSource> habitSourceProvider) {
    return new ActionsStatePresenter_Factory(
        adapterProvider, navigatorProvider, dbProvider, analyticsProvider, habitSourceProvider);
  }
}
