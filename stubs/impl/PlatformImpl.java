// Stand-in for the library-internal type of a per-platform implementation.
package impl;

public interface PlatformImpl {
}
