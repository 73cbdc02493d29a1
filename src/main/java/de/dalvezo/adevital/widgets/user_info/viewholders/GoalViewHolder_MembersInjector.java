/*
 * Fills a GoalViewHolder's presenter and analytics fields from two providers: injectMembers sets
 * both, and each static helper sets one field on a given instance. Each field gets whatever its
 * provider returns at the moment of the call.
 */
package de.dalvezo.adevital.widgets.user_info.viewholders;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class GoalViewHolder_MembersInjector implements MembersInjector<GoalViewHolder> {
  private final Provider<GoalPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public GoalViewHolder_MembersInjector(Provider<GoalPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {  
    // These checks only act when the JVM runs with assertions enabled; otherwise a null provider
    // is kept and fails later in get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GoalViewHolder> create(Provider<GoalPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {  
    return new GoalViewHolder_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(GoalViewHolder instance) {  
    // A null holder fails here with this message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPresenter(GoalViewHolder instance, Provider<GoalPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(GoalViewHolder instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
