/*
 * Builds BpmManualPresenter instances for Dagger. get takes a value from each of the three
 * providers, passes them to the constructor in its own order (database, activity, formatter), and
 * then runs the members injector over the new object before returning it. create is a static
 * shortcut for the constructor.
 */
package de.dalvezo.adevital.views.manual.bpm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class BpmManualPresenter_Factory implements Factory<BpmManualPresenter> {
  private final MembersInjector<BpmManualPresenter> bpmManualPresenterMembersInjector;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<BaseActivity> activityProvider;
  private final Provider<ValueFormatter> formatterProvider;

  public BpmManualPresenter_Factory(
      MembersInjector<BpmManualPresenter> bpmManualPresenterMembersInjector,
      Provider<DbImpl> dbApiProvider,
      Provider<BaseActivity> activityProvider,
      Provider<ValueFormatter> formatterProvider) {
    // These asserts reject a null argument only when Java assertions are enabled.
    assert bpmManualPresenterMembersInjector != null;
    this.bpmManualPresenterMembersInjector = bpmManualPresenterMembersInjector;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public BpmManualPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so the caller
    // gets a presenter with both its constructor and its field dependencies in place.
    return MembersInjectors.injectMembers(
        bpmManualPresenterMembersInjector,
        new BpmManualPresenter(
            dbApiProvider.get(), activityProvider.get(), formatterProvider.get()));
  }

  public static Factory<BpmManualPresenter> create(
      MembersInjector<BpmManualPresenter> bpmManualPresenterMembersInjector,
      Provider<DbImpl> dbApiProvider,
      Provider<BaseActivity> activityProvider,
      Provider<ValueFormatter> formatterProvider) {
    return new BpmManualPresenter_Factory(
        bpmManualPresenterMembersInjector, dbApiProvider, activityProvider, formatterProvider);
  }
}
