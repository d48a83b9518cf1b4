// Stand-in for the library-internal implementation used below API 34.
package impl;

public final class LegacyImpl implements PlatformImpl {
}
