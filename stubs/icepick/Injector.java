// Stand-in for Icepick's Injector (frankiesardo:icepick, not served by Maven Central): the bases of the
// checked-in X$$Icepick classes and the Helper that reads and writes their fields in a Bundle.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Map;

public class Injector {

  /** Base for plain objects: fields go straight into the given Bundle. */
  public static class Object<T> extends Injector {
    public void restore(T target, Bundle state) {
    }

    public void save(T target, Bundle state) {
    }
  }

  /** Base for views: the view's own state is handed through unchanged. */
  public static class View<T> extends Injector {
    public Parcelable restore(T target, Parcelable state) {
      return state;
    }

    public Parcelable save(T target, Parcelable state) {
      return state;
    }
  }

  /** Puts and gets values under keys prefixed with the injector's name. */
  public static class Helper {
    private final String baseKey;

    public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
      this.baseKey = baseKey;
    }

    public boolean getBoolean(Bundle state, String key) {
      return state.getBoolean(baseKey + key);
    }

    public void putBoolean(Bundle state, String key, boolean value) {
      state.putBoolean(baseKey + key, value);
    }

    public int getInt(Bundle state, String key) {
      return state.getInt(baseKey + key);
    }

    public void putInt(Bundle state, String key, int value) {
      state.putInt(baseKey + key, value);
    }

    public Bundle putParent(Parcelable parentState) {
      Bundle bundle = new Bundle();
      bundle.putParcelable(baseKey + "$parent", parentState);
      return bundle;
    }

    public Parcelable getParent(Bundle state) {
      return state.getParcelable(baseKey + "$parent");
    }
  }
}
