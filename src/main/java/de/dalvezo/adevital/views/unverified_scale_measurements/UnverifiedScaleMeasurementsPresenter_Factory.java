/*
 * Builds an unverified-measurement presenter on each get() from the database, activity and
 * formatter providers, then runs the members injector over the new instance and returns it.
 */
package de.dalvezo.adevital.views.unverified_scale_measurements;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class UnverifiedScaleMeasurementsPresenter_Factory implements Factory<UnverifiedScaleMeasurementsPresenter> {
  /**
   * Applied after construction to the new presenter, covering any members the constructor does not
   * set.
   */
  private final MembersInjector<UnverifiedScaleMeasurementsPresenter> unverifiedScaleMeasurementsPresenterMembersInjector;

  private final Provider<DbImpl> dbProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<ValueFormatter> formatterProvider;

  /**
   * Asserts only check for null when assertions are enabled; without them a null argument fails
   * later, at get().
   */
  public UnverifiedScaleMeasurementsPresenter_Factory(MembersInjector<UnverifiedScaleMeasurementsPresenter> unverifiedScaleMeasurementsPresenterMembersInjector, Provider<DbImpl> dbProvider, Provider<BaseActivity> activityProvider, Provider<ValueFormatter> formatterProvider) {  
    assert unverifiedScaleMeasurementsPresenterMembersInjector != null;
    this.unverifiedScaleMeasurementsPresenterMembersInjector = unverifiedScaleMeasurementsPresenterMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public UnverifiedScaleMeasurementsPresenter get() {  
    // All three providers are queried per call, so two get() calls give two presenters, each with
    // whatever activity the activity provider supplies at that moment.
    return MembersInjectors.injectMembers(unverifiedScaleMeasurementsPresenterMembersInjector, new UnverifiedScaleMeasurementsPresenter(dbProvider.get(), activityProvider.get(), formatterProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, taking the same four arguments.
   */
  public static Factory<UnverifiedScaleMeasurementsPresenter> create(MembersInjector<UnverifiedScaleMeasurementsPresenter> unverifiedScaleMeasurementsPresenterMembersInjector, Provider<DbImpl> dbProvider, Provider<BaseActivity> activityProvider, Provider<ValueFormatter> formatterProvider) {  
      return new UnverifiedScaleMeasurementsPresenter_Factory(unverifiedScaleMeasurementsPresenterMembersInjector, dbProvider, activityProvider, formatterProvider);
  }
}
