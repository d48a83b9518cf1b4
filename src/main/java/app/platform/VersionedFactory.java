/*
 * Picks LegacyImpl only when the recorded SDK level is known and below 34, otherwise ModernImpl;
 * for example 33 gives legacy, while 34 or null give modern.
 */
package app.platform;

import impl.LegacyImpl;
import impl.PlatformImpl;
import modern.ModernImpl;
import provider.ImplProvider;

public class VersionedFactory extends ImplProvider {

    @Override
    public final PlatformImpl create() {
        Integer sdkInt = BuildInfo.sdkInt;
        // An unknown version counts as a current one
        boolean useLegacy = sdkInt != null && sdkInt < 34;
        return useLegacy ? new LegacyImpl() : new ModernImpl();
    }
}
