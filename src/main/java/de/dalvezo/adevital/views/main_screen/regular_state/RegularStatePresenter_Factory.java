/*
 * Builds RegularStatePresenter for Dagger's Factory interface, holding a Provider for each
 * constructor argument and a MembersInjector. Each get() takes a value from every provider and
 * calls the constructor with them. It then runs the members injector, so injectAdapter has already
 * run when the presenter is returned. create is a static shortcut to the constructor.
 */
package de.dalvezo.adevital.views.main_screen.regular_state;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.main_screen.AviInteractionProvider;
import de.dalvezo.adevital.views.main_screen.MainScreenNavigator;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;

import javax.inject.Provider;

public final class RegularStatePresenter_Factory implements Factory<RegularStatePresenter> {
  /**
   * Applied to each new presenter after construction; it supplies the adapter through
   * injectAdapter.
   */
  private final MembersInjector<RegularStatePresenter> regularStatePresenterMembersInjector;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<MainScreenNavigator> navigatorProvider;
  private final Provider<BaseActivity> activityProvider;
  private final Provider<UserPreferences> preferencesProvider;
  /**
   * The five interactor providers share one type, so only their position tells them apart. They
   * must reach the constructor in its parameter order (tracker, bpm, weight, sleep, heart rate),
   * or a section would silently get another section's interactor.
   */
  private final Provider<MainItemInteractor> trackerInteractorProvider;
  private final Provider<MainItemInteractor> bpmInteractorProvider;
  private final Provider<MainItemInteractor> weightInteractorProvider;
  private final Provider<MainItemInteractor> sleepInteractorProvider;
  private final Provider<MainItemInteractor> heartRateInteractorProvider;
  private final Provider<AviInteractionProvider> aviInteractorProvider;
  private final Provider<Analytics> analyticsProvider;

  public RegularStatePresenter_Factory(
      MembersInjector<RegularStatePresenter> regularStatePresenterMembersInjector,
      Provider<DbImpl> dbApiProvider,
      Provider<MainScreenNavigator> navigatorProvider,
      Provider<BaseActivity> activityProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<MainItemInteractor> trackerInteractorProvider,
      Provider<MainItemInteractor> bpmInteractorProvider,
      Provider<MainItemInteractor> weightInteractorProvider,
      Provider<MainItemInteractor> sleepInteractorProvider,
      Provider<MainItemInteractor> heartRateInteractorProvider,
      Provider<AviInteractionProvider> aviInteractorProvider,
      Provider<Analytics> analyticsProvider) {  
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert regularStatePresenterMembersInjector != null;
    this.regularStatePresenterMembersInjector = regularStatePresenterMembersInjector;  
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert activityProvider != null;
    this.activityProvider = activityProvider;  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
    assert trackerInteractorProvider != null;
    this.trackerInteractorProvider = trackerInteractorProvider;  
    assert bpmInteractorProvider != null;
    this.bpmInteractorProvider = bpmInteractorProvider;  
    assert weightInteractorProvider != null;
    this.weightInteractorProvider = weightInteractorProvider;  
    assert sleepInteractorProvider != null;
    this.sleepInteractorProvider = sleepInteractorProvider;  
    assert heartRateInteractorProvider != null;
    this.heartRateInteractorProvider = heartRateInteractorProvider;  
    assert aviInteractorProvider != null;
    this.aviInteractorProvider = aviInteractorProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call builds a new presenter. Whether its dependencies are shared with earlier presenters
   * depends on the providers.
   */
  @Override
  public RegularStatePresenter get() {
    // Runs the members injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        regularStatePresenterMembersInjector,
        new RegularStatePresenter(
            dbApiProvider.get(),
            navigatorProvider.get(),
            activityProvider.get(),
            preferencesProvider.get(),
            trackerInteractorProvider.get(),
            bpmInteractorProvider.get(),
            weightInteractorProvider.get(),
            sleepInteractorProvider.get(),
            heartRateInteractorProvider.get(),
            aviInteractorProvider.get(),
            analyticsProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor, which it calls directly.
   */
  public static Factory<RegularStatePresenter> create(
      MembersInjector<RegularStatePresenter> regularStatePresenterMembersInjector,
      Provider<DbImpl> dbApiProvider,
      Provider<MainScreenNavigator> navigatorProvider,
      Provider<BaseActivity> activityProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<MainItemInteractor> trackerInteractorProvider,
      Provider<MainItemInteractor> bpmInteractorProvider,
      Provider<MainItemInteractor> weightInteractorProvider,
      Provider<MainItemInteractor> sleepInteractorProvider,
      Provider<MainItemInteractor> heartRateInteractorProvider,
      Provider<AviInteractionProvider> aviInteractorProvider,
      Provider<Analytics> analyticsProvider) {  
    return new RegularStatePresenter_Factory(
        regularStatePresenterMembersInjector,
        dbApiProvider,
        navigatorProvider,
        activityProvider,
        preferencesProvider,
        trackerInteractorProvider,
        bpmInteractorProvider,
        weightInteractorProvider,
        sleepInteractorProvider,
        heartRateInteractorProvider,
        aviInteractorProvider,
        analyticsProvider);
  }
}
