/*
 * Creates a new GoalPresenter on each get from the UserPreferences the provider returns. It
 * applies the members injector to the new presenter and returns the result. create builds the
 * factory from the same two inputs.
 */
package de.dalvezo.adevital.widgets.user_info.viewholders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Provider;

public final class GoalPresenter_Factory implements Factory<GoalPresenter> {
  private final MembersInjector<GoalPresenter> goalPresenterMembersInjector;
  private final Provider<UserPreferences> preferencesProvider;

  public GoalPresenter_Factory(MembersInjector<GoalPresenter> goalPresenterMembersInjector, Provider<UserPreferences> preferencesProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null is stored as it is.
    assert goalPresenterMembersInjector != null;
    this.goalPresenterMembersInjector = goalPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GoalPresenter get() {  
    return MembersInjectors.injectMembers(goalPresenterMembersInjector, new GoalPresenter(preferencesProvider.get()));
  }

  public static Factory<GoalPresenter> create(MembersInjector<GoalPresenter> goalPresenterMembersInjector, Provider<UserPreferences> preferencesProvider) {  
    return new GoalPresenter_Factory(goalPresenterMembersInjector, preferencesProvider);
  }
}
