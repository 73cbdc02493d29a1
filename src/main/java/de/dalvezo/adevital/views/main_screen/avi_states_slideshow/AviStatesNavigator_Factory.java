/*
 * Builds an AviStatesNavigator each time get() is called, pulling a FragmentManager, a
 * BaseActivity and a SoundManager from the three providers held since construction. Callers obtain
 * the factory through create(), which simply wraps the constructor, and then ask it for navigators
 * as needed.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class AviStatesNavigator_Factory implements Factory<AviStatesNavigator> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public AviStatesNavigator_Factory(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<BaseActivity> activityProvider,
      Provider<SoundManager> soundManagerProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider shows up later as a NullPointerException inside get().
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
  }

  @Override
  public AviStatesNavigator get() {
    // Each call asks every provider again, so the navigator receives whatever instances those
    // providers currently hand out.
    return new AviStatesNavigator(
        fragmentManagerProvider.get(), activityProvider.get(), soundManagerProvider.get());
  }

  public static Factory<AviStatesNavigator> create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<BaseActivity> activityProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new AviStatesNavigator_Factory(
        fragmentManagerProvider, activityProvider, soundManagerProvider);
  }
}
