/*
 * Fills MainScreenToolbar's three injected fields from providers, so a component can inject a
 * toolbar that already exists. create builds the injector. injectMembers sets all three fields,
 * while each static inject method sets only one field. Every call asks its provider again, so
 * whether a field receives a shared or a fresh object depends on that provider.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainScreenToolbar_MembersInjector implements MembersInjector<MainScreenToolbar> {
  private final Provider<HabitToolbarPresenter> presenterProvider;
  private final Provider<RemindersToolbarPresenter> remindersToolbarPresenterProvider;
  private final Provider<HabitAdapter> adapterProvider;

  public MainScreenToolbar_MembersInjector(
      Provider<HabitToolbarPresenter> presenterProvider,
      Provider<RemindersToolbarPresenter> remindersToolbarPresenterProvider,
      Provider<HabitAdapter> adapterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert remindersToolbarPresenterProvider != null;
    this.remindersToolbarPresenterProvider = remindersToolbarPresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MainScreenToolbar> create(
      Provider<HabitToolbarPresenter> presenterProvider,
      Provider<RemindersToolbarPresenter> remindersToolbarPresenterProvider,
      Provider<HabitAdapter> adapterProvider) {  
      return new MainScreenToolbar_MembersInjector(presenterProvider, remindersToolbarPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MainScreenToolbar instance) {
    // A null toolbar is rejected up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.remindersToolbarPresenter = remindersToolbarPresenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(MainScreenToolbar instance, Provider<HabitToolbarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRemindersToolbarPresenter(MainScreenToolbar instance, Provider<RemindersToolbarPresenter> remindersToolbarPresenterProvider) {
    instance.remindersToolbarPresenter = remindersToolbarPresenterProvider.get();
  }

  public static void injectAdapter(MainScreenToolbar instance, Provider<HabitAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
