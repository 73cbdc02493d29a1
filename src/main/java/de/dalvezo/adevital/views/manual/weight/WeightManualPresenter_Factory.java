/*
 * Dagger factory that builds a WeightManualPresenter from three providers for its constructor
 * arguments (database, activity and formatter). It then hands the new instance to a
 * MembersInjector for any field or method injection. The static create method and the constructor
 * only keep the injector and providers; nothing is built until get runs.
 */
package de.dalvezo.adevital.views.manual.weight;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class WeightManualPresenter_Factory implements Factory<WeightManualPresenter> {
  private final MembersInjector<WeightManualPresenter> weightManualPresenterMembersInjector;

  private final Provider<DbImpl> dbApiProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<ValueFormatter> formatterProvider;

  public WeightManualPresenter_Factory(
      MembersInjector<WeightManualPresenter> weightManualPresenterMembersInjector,
      Provider<DbImpl> dbApiProvider,
      Provider<BaseActivity> activityProvider,
      Provider<ValueFormatter> formatterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null providers are
    // accepted here and fail later in get.
    assert weightManualPresenterMembersInjector != null;
    this.weightManualPresenterMembersInjector = weightManualPresenterMembersInjector;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public WeightManualPresenter get() {
    // Each call asks every provider again and constructs a new presenter, then runs member
    // injection on it before returning it.
    return MembersInjectors.injectMembers(
        weightManualPresenterMembersInjector,
        new WeightManualPresenter(
            dbApiProvider.get(), activityProvider.get(), formatterProvider.get()));
  }

  public static Factory<WeightManualPresenter> create(
      MembersInjector<WeightManualPresenter> weightManualPresenterMembersInjector,
      Provider<DbImpl> dbApiProvider,
      Provider<BaseActivity> activityProvider,
      Provider<ValueFormatter> formatterProvider) {
    return new WeightManualPresenter_Factory(
        weightManualPresenterMembersInjector, dbApiProvider, activityProvider, formatterProvider);
  }
}
