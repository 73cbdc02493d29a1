/*
 * Builds MainScreenPresenter instances for dependency injection. The constructor stores one
 * Provider per presenter constructor parameter, plus a MembersInjector. Each get() call asks every
 * provider for a value and constructs a fresh presenter with them in constructor order. It then
 * runs the members injector on that presenter before returning it. create is a static shortcut to
 * the constructor. Nothing is cached, so two get() calls yield two presenters, each with its own
 * avi loop and saved state.
 */
package de.dalvezo.adevital.views.main_screen;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.fit.SHealthPermissionsInteractor;
import de.dalvezo.adevital.service.NotificationManagerWrapper;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.main_screen.actions_state.ActionsStatePresenter;
import de.dalvezo.adevital.views.main_screen.regular_state.RegularStatePresenter;

import javax.inject.Provider;

public final class MainScreenPresenter_Factory implements Factory<MainScreenPresenter> {
  /**
   * Applies any field or method injection to a presenter after construction;
   * MembersInjectors.injectMembers returns the same instance it was given.
   */
  private final MembersInjector<MainScreenPresenter> mainScreenPresenterMembersInjector;
  /**
   * Each field holds the Provider for the constructor parameter of the matching name; the
   * providers themselves are kept, not their values, so every get() sees whatever they return at
   * that time.
   */
  private final Provider<MainScreenNavigator> navigatorProvider;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RegularStatePresenter> regularStatePresenterProvider;
  private final Provider<ActionsStatePresenter> actionsPresenterProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<HabitSource> habitSourceProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<NotificationManagerWrapper> nmProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<AviInteractionProvider> aviInteractionProvider;
  private final Provider<SHealthPermissionsInteractor> sHealthPermissionsInteractorProvider;

  public MainScreenPresenter_Factory(
      MembersInjector<MainScreenPresenter> mainScreenPresenterMembersInjector, 
      Provider<MainScreenNavigator> navigatorProvider, 
      Provider<DbImpl> dbApiProvider, 
      Provider<Context> contextProvider, 
      Provider<RegularStatePresenter> regularStatePresenterProvider, 
      Provider<ActionsStatePresenter> actionsPresenterProvider, 
      Provider<Resources> resourcesProvider, 
      Provider<FragmentManager> fmProvider, 
      Provider<HabitSource> habitSourceProvider, 
      Provider<SoundManager> soundManagerProvider, 
      Provider<NotificationManagerWrapper> nmProvider, 
      Provider<Analytics> analyticsProvider, 
      Provider<AviInteractionProvider> aviInteractionProvider, 
      Provider<SHealthPermissionsInteractor> sHealthPermissionsInteractorProvider) {  
    // These asserts only run with Java assertions enabled; otherwise null arguments are stored as
    // given and throw a NullPointerException once get() calls them.
    assert mainScreenPresenterMembersInjector != null;
    this.mainScreenPresenterMembersInjector = mainScreenPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert regularStatePresenterProvider != null;
    this.regularStatePresenterProvider = regularStatePresenterProvider;
    assert actionsPresenterProvider != null;
    this.actionsPresenterProvider = actionsPresenterProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
    assert habitSourceProvider != null;
    this.habitSourceProvider = habitSourceProvider;
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
    assert nmProvider != null;
    this.nmProvider = nmProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert aviInteractionProvider != null;
    this.aviInteractionProvider = aviInteractionProvider;
    assert sHealthPermissionsInteractorProvider != null;
    this.sHealthPermissionsInteractorProvider = sHealthPermissionsInteractorProvider;
  }

  /**
   * Whether the injected objects are shared between presenters depends on each provider's own
   * scope, which this factory does not control.
   */
  @Override
  public MainScreenPresenter get() {  
    // Each provider is read once per call, in constructor order; since all thirteen parameter
    // types differ, a misordered argument list here would not compile.
    return MembersInjectors.injectMembers(mainScreenPresenterMembersInjector, new MainScreenPresenter(navigatorProvider.get(), dbApiProvider.get(), contextProvider.get(), regularStatePresenterProvider.get(), actionsPresenterProvider.get(), resourcesProvider.get(), fmProvider.get(), habitSourceProvider.get(), soundManagerProvider.get(), nmProvider.get(), analyticsProvider.get(), aviInteractionProvider.get(), sHealthPermissionsInteractorProvider.get()));
  }

  public static Factory<MainScreenPresenter> create(
      MembersInjector<MainScreenPresenter> mainScreenPresenterMembersInjector, 
      Provider<MainScreenNavigator> navigatorProvider, 
      Provider<DbImpl> dbApiProvider, 
      Provider<Context> contextProvider, 
      Provider<RegularStatePresenter> regularStatePresenterProvider, 
      Provider<ActionsStatePresenter> actionsPresenterProvider, 
      Provider<Resources> resourcesProvider, 
      Provider<FragmentManager> fmProvider, 
      Provider<HabitSource> habitSourceProvider, 
      Provider<SoundManager> soundManagerProvider, 
      Provider<NotificationManagerWrapper> nmProvider, 
      Provider<Analytics> analyticsProvider, 
      Provider<AviInteractionProvider> aviInteractionProvider, 
      Provider<SHealthPermissionsInteractor> sHealthPermissionsInteractorProvider) {  
    // Takes the same fourteen arguments, in the same order, as the constructor.
    return new MainScreenPresenter_Factory(mainScreenPresenterMembersInjector, navigatorProvider, dbApiProvider, contextProvider, regularStatePresenterProvider, actionsPresenterProvider, resourcesProvider, fmProvider, habitSourceProvider, soundManagerProvider, nmProvider, analyticsProvider, aviInteractionProvider, sHealthPermissionsInteractorProvider);
  }
}
