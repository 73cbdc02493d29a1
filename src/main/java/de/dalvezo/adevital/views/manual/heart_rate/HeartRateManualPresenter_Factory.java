/*
 * Dagger factory that builds a new HeartRateManualPresenter on each get call. It fetches the
 * database, activity and formatter from their providers and passes them to the constructor. It
 * then runs the members injector on the new object before returning it.
 */
package de.dalvezo.adevital.views.manual.heart_rate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class HeartRateManualPresenter_Factory implements Factory<HeartRateManualPresenter> {
  private final MembersInjector<HeartRateManualPresenter> heartRateManualPresenterMembersInjector;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<BaseActivity> activityProvider;
  private final Provider<ValueFormatter> formatterProvider;

  public HeartRateManualPresenter_Factory(
      MembersInjector<HeartRateManualPresenter> heartRateManualPresenterMembersInjector,
      Provider<DbImpl> dbApiProvider,
      Provider<BaseActivity> activityProvider,
      Provider<ValueFormatter> formatterProvider) {
    // The asserts check the arguments only when assertions are enabled.
    assert heartRateManualPresenterMembersInjector != null;
    this.heartRateManualPresenterMembersInjector = heartRateManualPresenterMembersInjector;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override public HeartRateManualPresenter get() {
    // Constructor injection happens first, then member injection on the finished instance, so any
    // injected fields are set after the constructor has run.
    return MembersInjectors.injectMembers(
        heartRateManualPresenterMembersInjector,
        new HeartRateManualPresenter(dbApiProvider.get(), activityProvider.get(), formatterProvider.get()));
  }

  /**
   * Static entry point that takes the same four arguments, in the same order, as the constructor.
   */
  public static Factory<HeartRateManualPresenter> create(
      MembersInjector<HeartRateManualPresenter> heartRateManualPresenterMembersInjector,
      Provider<DbImpl> dbApiProvider,
      Provider<BaseActivity> activityProvider,
      Provider<ValueFormatter> formatterProvider) {
    return new HeartRateManualPresenter_Factory(
        heartRateManualPresenterMembersInjector, dbApiProvider, activityProvider, formatterProvider);
  }
}
