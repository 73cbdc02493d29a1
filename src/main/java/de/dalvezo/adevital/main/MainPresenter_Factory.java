/*
 * Dagger factory that builds a MainPresenter, asking each of its three providers on every get, so
 * every call constructs a new presenter.
 */
package de.dalvezo.adevital.main;

import android.support.wearable.activity.WearableActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<WearableActivity> activityProvider;

  private final Provider<MainInteractor> interactorProvider;

  private final Provider<MainAdapter> adapterProvider;

  public MainPresenter_Factory(
      Provider<WearableActivity> activityProvider,
      Provider<MainInteractor> interactorProvider,
      Provider<MainAdapter> adapterProvider) {
    // These checks run only with Java assertions enabled; otherwise a null provider fails later,
    // at get.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MainPresenter get() {
    // Argument order matches the presenter's constructor: activity, interactor, adapter.
    return new MainPresenter(
        activityProvider.get(), interactorProvider.get(), adapterProvider.get());
  }

  public static Factory<MainPresenter> create(
      Provider<WearableActivity> activityProvider,
      Provider<MainInteractor> interactorProvider,
      Provider<MainAdapter> adapterProvider) {
    return new MainPresenter_Factory(activityProvider, interactorProvider, adapterProvider);
  }
}
