/*
 * Dagger factory that produces EditAlarmPresenter instances. get builds a new presenter from the
 * current values of its five constructor providers, then runs the members injector over it before
 * returning it. The provider fields mirror the constructor parameters in order, and create is a
 * static shortcut to the constructor.
 */
package de.dalvezo.adevital.views.alarms_sync;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class EditAlarmPresenter_Factory implements Factory<EditAlarmPresenter> {
  private final MembersInjector<EditAlarmPresenter> editAlarmPresenterMembersInjector;
  private final Provider<DbImpl> dbProvider;
  private final Provider<ValueFormatter> formatterProvider;
  private final Provider<BaseActivity> activityProvider;
  private final Provider<AlarmsNavigator> navigatorProvider;
  private final Provider<FragmentManager> fragmentManagerProvider;

  public EditAlarmPresenter_Factory(
      MembersInjector<EditAlarmPresenter> editAlarmPresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<ValueFormatter> formatterProvider,
      Provider<BaseActivity> activityProvider,
      Provider<AlarmsNavigator> navigatorProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    // These assertions run only when enabled at run time; without them, a null provider surfaces
    // as a NullPointerException in get.
    assert editAlarmPresenterMembersInjector != null;
    this.editAlarmPresenterMembersInjector = editAlarmPresenterMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public EditAlarmPresenter get() {
    // Every call constructs a fresh presenter. Arguments are fetched in constructor order: db,
    // formatter, activity, navigator, fragment manager. The presenter receives whatever activity
    // and fragment manager the providers return at that moment.
    return MembersInjectors.injectMembers(editAlarmPresenterMembersInjector, new EditAlarmPresenter(dbProvider.get(), formatterProvider.get(), activityProvider.get(), navigatorProvider.get(), fragmentManagerProvider.get()));
  }

  public static Factory<EditAlarmPresenter> create(
      MembersInjector<EditAlarmPresenter> editAlarmPresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<ValueFormatter> formatterProvider,
      Provider<BaseActivity> activityProvider,
      Provider<AlarmsNavigator> navigatorProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new EditAlarmPresenter_Factory(editAlarmPresenterMembersInjector, dbProvider, formatterProvider, activityProvider, navigatorProvider, fragmentManagerProvider);
  }
}
