/*
 * Makes a WalkthroughRootPresenter for Dagger from four providers: navigator, user source, fitness
 * helper and sound manager. Each get reads all four and calls the presenter's constructor, so
 * every call yields a new presenter. The providers are fixed at construction, either directly or
 * through create.
 */
package de.dalvezo.adevital.views.walkthrough;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class WalkthroughRootPresenter_Factory implements Factory<WalkthroughRootPresenter> {
  private final Provider<WalkthroughNavigator> navigatorProvider;

  private final Provider<UserSource> userSourceProvider;

  private final Provider<FitnessUtil> fitnessUtilProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public WalkthroughRootPresenter_Factory(
      Provider<WalkthroughNavigator> navigatorProvider,
      Provider<UserSource> userSourceProvider,
      Provider<FitnessUtil> fitnessUtilProvider,
      Provider<SoundManager> soundManagerProvider) {
    // These checks run only with assertions enabled. A null provider otherwise shows up as a
    // NullPointerException on the first get.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
    assert fitnessUtilProvider != null;
    this.fitnessUtilProvider = fitnessUtilProvider;
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
  }

  @Override
  public WalkthroughRootPresenter get() {
    // The argument order matches the presenter's constructor. The navigator read here is the one
    // the presenter uses to place the first step in start.
    return new WalkthroughRootPresenter(navigatorProvider.get(), userSourceProvider.get(), fitnessUtilProvider.get(), soundManagerProvider.get());
  }

  public static Factory<WalkthroughRootPresenter> create(
      Provider<WalkthroughNavigator> navigatorProvider,
      Provider<UserSource> userSourceProvider,
      Provider<FitnessUtil> fitnessUtilProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new WalkthroughRootPresenter_Factory(navigatorProvider, userSourceProvider, fitnessUtilProvider, soundManagerProvider);
  }
}
