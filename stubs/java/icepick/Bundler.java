// Stand-in for icepick (not served): the type of the custom bundlers a generated $$Icepick class
// registers. The app registers none, so the type is all it needs.
package icepick;

public interface Bundler<T> {
}
