/*
 * Writes MainScreenPresenter's isRegularState flag to a Bundle and reads it back under the key
 * "isRegularState", through a helper keyed by the class-name prefix.
 */
package de.dalvezo.adevital.views.main_screen;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MainScreenPresenter$$Icepick<T extends MainScreenPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS =
      new HashMap<java.lang.String, icepick.Bundler<?>>();

  private static final String NON_VOLATILE
      = "de.dalvezo.adevital.views.main_screen.MainScreenPresenter$$Icepick.";
    
  private static final Injector.Helper H = new Injector.Helper(NON_VOLATILE, BUNDLERS);

  public void restore(T target, Bundle state) {
    // A null bundle leaves the target's current flag untouched and also skips the superclass
    // restore.
    if (state == null) {
      return;
    }
    target.isRegularState = H.getBoolean(state, "isRegularState");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isRegularState", target.isRegularState);
  }
}
