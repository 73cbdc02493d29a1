/*
 * Builds TrackableHabitSettingsPresenter instances for dependency injection. Each get() call takes
 * one fresh value from each of the four providers and passes them to the presenter's constructor.
 * It then runs the members injector on the new object and returns it. The constructor only stores
 * its five arguments, and create is a static shortcut to that constructor.
 */
package de.dalvezo.adevital.views.habits.habit_settings;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class TrackableHabitSettingsPresenter_Factory implements Factory<TrackableHabitSettingsPresenter> {
  private final MembersInjector<TrackableHabitSettingsPresenter> trackableHabitSettingsPresenterMembersInjector;
  private final Provider<HabitSource> sourceProvider;
  private final Provider<ValueFormatter> formatterProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Analytics> analyticsProvider;

  public TrackableHabitSettingsPresenter_Factory(
      MembersInjector<TrackableHabitSettingsPresenter> trackableHabitSettingsPresenterMembersInjector, Provider<HabitSource> sourceProvider, Provider<ValueFormatter> formatterProvider, Provider<Context> contextProvider, Provider<Analytics> analyticsProvider) {  
    // These asserts reject a null argument only when the JVM runs with assertions enabled.
    // Otherwise the null is stored and fails later, when get() calls it.
    assert trackableHabitSettingsPresenterMembersInjector != null;
    this.trackableHabitSettingsPresenterMembersInjector = trackableHabitSettingsPresenterMembersInjector;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override 
  public TrackableHabitSettingsPresenter get() {
    // The arguments go in constructor order: source, formatter, context, analytics. Field and
    // method injection through the members injector happens only after the constructor returns, so
    // injected members are not yet set inside the constructor.
    return MembersInjectors.injectMembers(trackableHabitSettingsPresenterMembersInjector, new TrackableHabitSettingsPresenter(sourceProvider.get(), formatterProvider.get(), contextProvider.get(), analyticsProvider.get()));
  }

  /**
   * This is equivalent to calling the constructor directly. It exists so generated component code
   * can build the factory through one static entry point.
   */
  public static Factory<TrackableHabitSettingsPresenter> create(MembersInjector<TrackableHabitSettingsPresenter> trackableHabitSettingsPresenterMembersInjector, Provider<HabitSource> sourceProvider, Provider<ValueFormatter> formatterProvider, Provider<Context> contextProvider, Provider<Analytics> analyticsProvider) {  
    return new TrackableHabitSettingsPresenter_Factory(trackableHabitSettingsPresenterMembersInjector, sourceProvider, formatterProvider, contextProvider, analyticsProvider);
  }
}
