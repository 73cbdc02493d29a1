/*
 * Creates a FitnessTipSettingsPresenter each time get() is called. It asks the navigator, source,
 * analytics and formatter providers for a value in that order, builds the presenter and runs the
 * MembersInjector on it before returning it. Nothing is cached, so every get() yields a distinct
 * presenter. create() is a static form of the constructor.
 */
package de.dalvezo.adevital.views.habits.fitness_tip_settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.habits.HabitsNavigator;

import javax.inject.Provider;

public final class FitnessTipSettingsPresenter_Factory implements Factory<FitnessTipSettingsPresenter> {
  /**
   * Applied to each new presenter through MembersInjectors.injectMembers, after the constructor
   * has run.
   */
  private final MembersInjector<FitnessTipSettingsPresenter> fitnessTipSettingsPresenterMembersInjector;
  private final Provider<HabitsNavigator> navigatorProvider;
  private final Provider<HabitSource> sourceProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ValueFormatter> formatterProvider;

  public FitnessTipSettingsPresenter_Factory(MembersInjector<FitnessTipSettingsPresenter> fitnessTipSettingsPresenterMembersInjector, Provider<HabitsNavigator> navigatorProvider, Provider<HabitSource> sourceProvider, Provider<Analytics> analyticsProvider, Provider<ValueFormatter> formatterProvider) {  
    // These checks run only with Java assertions enabled. Otherwise a null provider shows up at
    // the first get().
    assert fitnessTipSettingsPresenterMembersInjector != null;
    this.fitnessTipSettingsPresenterMembersInjector = fitnessTipSettingsPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FitnessTipSettingsPresenter get() {  
    // The argument order matches the presenter constructor: navigator, source, analytics,
    // formatter. The four types all differ, so a swapped order would not compile.
    return MembersInjectors.injectMembers(fitnessTipSettingsPresenterMembersInjector, new FitnessTipSettingsPresenter(navigatorProvider.get(), sourceProvider.get(), analyticsProvider.get(), formatterProvider.get()));
  }

  /**
   * Takes the same arguments, in the same order, as the constructor.
   */
  public static Factory<FitnessTipSettingsPresenter> create(MembersInjector<FitnessTipSettingsPresenter> fitnessTipSettingsPresenterMembersInjector, Provider<HabitsNavigator> navigatorProvider, Provider<HabitSource> sourceProvider, Provider<Analytics> analyticsProvider, Provider<ValueFormatter> formatterProvider) {  
    return new FitnessTipSettingsPresenter_Factory(fitnessTipSettingsPresenterMembersInjector, navigatorProvider, sourceProvider, analyticsProvider, formatterProvider);
  }
}
