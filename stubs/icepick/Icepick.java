// Stand-in for Icepick (frankiesardo:icepick, not served by Maven Central): finds the checked-in
// X$$Icepick class of the target or of its nearest superclass that has one, and runs it.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class Icepick {

  private static final Map<Class<?>, Injector> INJECTORS = new HashMap<>();

  private Icepick() {
  }

  @SuppressWarnings("unchecked")
  public static <T> void saveInstanceState(T target, Bundle state) {
    ((Injector.Object<T>) injector(target.getClass(), new Injector.Object<>())).save(target, state);
  }

  @SuppressWarnings("unchecked")
  public static <T> void restoreInstanceState(T target, Bundle state) {
    ((Injector.Object<T>) injector(target.getClass(), new Injector.Object<>())).restore(target, state);
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> Parcelable saveInstanceState(T target, Parcelable state) {
    return ((Injector.View<T>) injector(target.getClass(), new Injector.View<>())).save(target, state);
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> Parcelable restoreInstanceState(T target, Parcelable state) {
    return ((Injector.View<T>) injector(target.getClass(), new Injector.View<>())).restore(target, state);
  }

  private static synchronized Injector injector(Class<?> cls, Injector none) {
    Injector injector = INJECTORS.get(cls);
    if (injector == null) {
      injector = find(cls, none);
      INJECTORS.put(cls, injector);
    }
    return injector;
  }

  private static Injector find(Class<?> cls, Injector none) {
    for (Class<?> c = cls; c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java.");
        c = c.getSuperclass()) {
      try {
        return (Injector) Class.forName(c.getName() + "$$Icepick", true, c.getClassLoader()).newInstance();
      } catch (ClassNotFoundException e) {
        // no @State fields in this class: look at its superclass
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Unable to create " + c.getName() + "$$Icepick", e);
      }
    }
    return none;
  }
}
