// Stand-in for icepick (not served): the base of the hand-written $$Icepick classes and the helper
// that reads and writes their fields under a class-specific key prefix.
package icepick;

import android.os.Bundle;

import java.util.Map;

public class Injector {

  /** Saves and restores the fields of one target; subclasses add their own fields. */
  public static class Object<T> extends Injector {
    public void restore(T target, Bundle state) {
    }

    public void save(T target, Bundle state) {
    }
  }

  /** Puts and gets values under prefix + key, so two classes' fields never clash in a Bundle. */
  public static class Helper {
    private final String prefix;
    /**
     * Stored but never read here; the library's Helper uses these bundlers for fields with a
     * custom Bundler.
     */
    private final Map<String, Bundler<?>> bundlers;

    public Helper(String prefix, Map<String, Bundler<?>> bundlers) {
      this.prefix = prefix;
      this.bundlers = bundlers;
    }

    public String getString(Bundle state, String key) {
      return state.getString(prefix + key);
    }

    public void putString(Bundle state, String key, String value) {
      state.putString(prefix + key, value);
    }
  }
}
