/*
 * Builds a step-three presenter on each get call by taking one value from each of five providers
 * and passing them to the presenter's constructor. The constructor checks every provider with
 * assert, which runs only when assertions are enabled, so otherwise a null provider surfaces as a
 * NullPointerException on get. create is a static shortcut for the constructor.
 */
package de.dalvezo.adevital.views.walkthrough.step_3;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Provider;

public final class WalkthroughStepThreePresenter_Factory implements Factory<WalkthroughStepThreePresenter> {
  private final Provider<FitnessUtil> utilProvider;
  private final Provider<WalkthroughNavigator> navigatorProvider;
  private final Provider<BaseActivity> activityProvider;
  private final Provider<UserSource> userSourceProvider;
  private final Provider<SoundManager> soundManagerProvider;

  public WalkthroughStepThreePresenter_Factory(Provider<FitnessUtil> utilProvider, Provider<WalkthroughNavigator> navigatorProvider, Provider<BaseActivity> activityProvider, Provider<UserSource> userSourceProvider, Provider<SoundManager> soundManagerProvider) {  
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
  }

  @Override
  public WalkthroughStepThreePresenter get() {  
    // Provider order must match the presenter constructor: util, navigator, activity, user source,
    // sound manager. Every call returns a new presenter.
    return new WalkthroughStepThreePresenter(utilProvider.get(), navigatorProvider.get(), activityProvider.get(), userSourceProvider.get(), soundManagerProvider.get());
  }

  public static Factory<WalkthroughStepThreePresenter> create(Provider<FitnessUtil> utilProvider, Provider<WalkthroughNavigator> navigatorProvider, Provider<BaseActivity> activityProvider, Provider<UserSource> userSourceProvider, Provider<SoundManager> soundManagerProvider) {  
      return new WalkthroughStepThreePresenter_Factory(utilProvider, navigatorProvider, activityProvider, userSourceProvider, soundManagerProvider);
  }
}
