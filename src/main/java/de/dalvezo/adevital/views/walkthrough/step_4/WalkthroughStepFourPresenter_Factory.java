/*
 * Dagger factory for WalkthroughStepFourPresenter. The constructor stores a members injector and
 * seven providers. get() takes one object from each provider, passes them to the presenter's
 * constructor and runs the members injector on the result, so each call yields a new presenter.
 * create is a static form of the constructor.
 */
package de.dalvezo.adevital.views.walkthrough.step_4;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Provider;

public final class WalkthroughStepFourPresenter_Factory implements Factory<WalkthroughStepFourPresenter> {
  /**
   * Applied to the finished presenter inside get(); the constructor arguments come straight from
   * the providers below, not through it.
   */
  private final MembersInjector<WalkthroughStepFourPresenter> walkthroughStepFourPresenterMembersInjector;

  private final Provider<FitnessUtil> fitnessUtilProvider;

  private final Provider<FitnessDatasource> fitnessApiProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<WalkthroughNavigator> navigatorProvider;

  private final Provider<FitnessPreferences> fitnessPreferencesProvider;

  private final Provider<UserSource> userSourceProvider;

  private final Provider<Context> contextProvider;

  public WalkthroughStepFourPresenter_Factory(
      MembersInjector<WalkthroughStepFourPresenter> walkthroughStepFourPresenterMembersInjector,
      Provider<FitnessUtil> fitnessUtilProvider,
      Provider<FitnessDatasource> fitnessApiProvider,
      Provider<DbImpl> dbProvider,
      Provider<WalkthroughNavigator> navigatorProvider,
      Provider<FitnessPreferences> fitnessPreferencesProvider,
      Provider<UserSource> userSourceProvider,
      Provider<Context> contextProvider) {
    // Each check is an assert and fires only with assertions enabled; otherwise null providers are
    // stored as given.
    assert walkthroughStepFourPresenterMembersInjector != null;
    this.walkthroughStepFourPresenterMembersInjector = walkthroughStepFourPresenterMembersInjector;
    assert fitnessUtilProvider != null;
    this.fitnessUtilProvider = fitnessUtilProvider;
    assert fitnessApiProvider != null;
    this.fitnessApiProvider = fitnessApiProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert fitnessPreferencesProvider != null;
    this.fitnessPreferencesProvider = fitnessPreferencesProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalkthroughStepFourPresenter get() {
    // Providers are asked in constructor order on every call: fitnessUtil, fitnessApi, db,
    // navigator, fitnessPreferences, userSource, context. If the FitnessDatasource provider builds
    // fresh objects, each presenter gets its own data source, which that presenter's destroy later
    // releases.
    return MembersInjectors.injectMembers(walkthroughStepFourPresenterMembersInjector, new WalkthroughStepFourPresenter(fitnessUtilProvider.get(), fitnessApiProvider.get(), dbProvider.get(), navigatorProvider.get(), fitnessPreferencesProvider.get(), userSourceProvider.get(), contextProvider.get()));
  }

  /**
   * Takes the same parameters in the same order as the constructor and calls it with them
   * unchanged.
   */
  public static Factory<WalkthroughStepFourPresenter> create(
      MembersInjector<WalkthroughStepFourPresenter> walkthroughStepFourPresenterMembersInjector,
      Provider<FitnessUtil> fitnessUtilProvider,
      Provider<FitnessDatasource> fitnessApiProvider,
      Provider<DbImpl> dbProvider,
      Provider<WalkthroughNavigator> navigatorProvider,
      Provider<FitnessPreferences> fitnessPreferencesProvider,
      Provider<UserSource> userSourceProvider,
      Provider<Context> contextProvider) {
    return new WalkthroughStepFourPresenter_Factory(walkthroughStepFourPresenterMembersInjector, fitnessUtilProvider, fitnessApiProvider, dbProvider, navigatorProvider, fitnessPreferencesProvider, userSourceProvider, contextProvider);
  }
}
