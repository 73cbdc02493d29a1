/*
 * Creates AlarmsListPresenter instances for injection. get() pulls a formatter, resources, the
 * database and a navigator from their providers and passes them to the constructor in that order.
 * It then runs the members injector over the new presenter and returns it. Every get() call builds
 * a new presenter; whether one instance is shared depends on any scoping that wraps this factory.
 */
package de.dalvezo.adevital.views.alarms_sync;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class AlarmsListPresenter_Factory implements Factory<AlarmsListPresenter> {
  /**
   * Runs after construction, so field injection always sees a fully constructed presenter.
   */
  private final MembersInjector<AlarmsListPresenter> alarmsListPresenterMembersInjector;
  private final Provider<ValueFormatter> formatterProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<AlarmsNavigator> navigatorProvider;

  public AlarmsListPresenter_Factory(MembersInjector<AlarmsListPresenter> alarmsListPresenterMembersInjector, Provider<ValueFormatter> formatterProvider, Provider<Resources> resourcesProvider, Provider<DbImpl> dbApiProvider, Provider<AlarmsNavigator> navigatorProvider) {  
    // These asserts take effect only when Java assertions are enabled.
    assert alarmsListPresenterMembersInjector != null;
    this.alarmsListPresenterMembersInjector = alarmsListPresenterMembersInjector;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AlarmsListPresenter get() {  
    return MembersInjectors.injectMembers(alarmsListPresenterMembersInjector, new AlarmsListPresenter(formatterProvider.get(), resourcesProvider.get(), dbApiProvider.get(), navigatorProvider.get()));
  }

  /**
   * Static creation method that mirrors the constructor's argument order.
   */
  public static Factory<AlarmsListPresenter> create(MembersInjector<AlarmsListPresenter> alarmsListPresenterMembersInjector, Provider<ValueFormatter> formatterProvider, Provider<Resources> resourcesProvider, Provider<DbImpl> dbApiProvider, Provider<AlarmsNavigator> navigatorProvider) {  
      return new AlarmsListPresenter_Factory(alarmsListPresenterMembersInjector, formatterProvider, resourcesProvider, dbApiProvider, navigatorProvider);
  }
}
