// Stand-in for a library-internal holder of the device's SDK level.
package app.platform;

import android.os.Build;

public final class BuildInfo {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;
}
