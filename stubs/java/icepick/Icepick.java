// Stand-in for icepick (not served): finds the target's "<class>$$Icepick" injector (or the nearest
// superclass's) and lets it save to / restore from a Bundle.
package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches an injector for each class: its $$Icepick injector, else the nearest superclass's, or a
 * no-op for root, android, androidx and java classes. Other reflection failures throw
 * RuntimeException.
 */
public final class Icepick {
  private static final Injector.Object<java.lang.Object> NO_OP = new Injector.Object<>();
  private static final Map<Class<?>, Injector.Object<?>> INJECTORS = new HashMap<>();

  private Icepick() {
  }

  public static <T> void saveInstanceState(T target, Bundle state) {
    injectorFor(target.getClass()).save(target, state);
  }

  public static <T> void restoreInstanceState(T target, Bundle state) {
    injectorFor(target.getClass()).restore(target, state);
  }

  @SuppressWarnings("unchecked")
  private static synchronized <T> Injector.Object<T> injectorFor(Class<?> cls) {
    Injector.Object<?> injector = INJECTORS.get(cls);
    if (injector == null) {
      String name = cls.getName();
      if (cls.getSuperclass() == null || name.startsWith("android.") || name.startsWith("androidx.")
          || name.startsWith("java.")) {
        injector = NO_OP;
      } else {
        try {
          injector = (Injector.Object<?>) Class.forName(name + "$$Icepick", true, cls.getClassLoader())
              .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
          injector = injectorFor(cls.getSuperclass());
        } catch (ReflectiveOperationException e) {
          throw new RuntimeException("Unable to create the state injector of " + name, e);
        }
      }
      INJECTORS.put(cls, injector);
    }
    return (Injector.Object<T>) injector;
  }
}
