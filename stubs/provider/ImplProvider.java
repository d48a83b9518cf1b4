// Stand-in for a library-internal provider base that creates the implementation for this platform.
package provider;

import impl.PlatformImpl;

public abstract class ImplProvider {
    public abstract PlatformImpl create();
}
