// Stand-in for the library-internal implementation used from API 34 on.
package modern;

import impl.PlatformImpl;

public final class ModernImpl implements PlatformImpl {
}
