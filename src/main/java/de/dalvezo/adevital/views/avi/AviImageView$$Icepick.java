/*
 * Keeps the isCompressed flag of an AviImageView across instance-state save and restore by storing
 * it in a Bundle that wraps the parent state. save wraps the super state first and then adds the
 * flag, and restore reads the flag before handing the stored parent state to super.restore.
 */
package de.dalvezo.adevital.views.avi;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AviImageView$$Icepick<T extends de.dalvezo.adevital.views.avi.AviImageView> extends Injector.View<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("de.dalvezo.adevital.views.avi.AviImageView$$Icepick.", BUNDLERS);

  @Override public Parcelable restore(T target, Parcelable state) {
    Bundle bundle = (Bundle) state;
    target.isCompressed = H.getBoolean(bundle, "isCompressed");
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    Bundle bundle = H.putParent(super.save(target, state));
    H.putBoolean(bundle, "isCompressed", target.isCompressed);
    return bundle;
  }
}
