// Stand-in for a library-internal bound value that the copied code only null-checks (not public API).
package bounds;

public final class BoundValue {
}
