// Stand-in for AndroidX core's internal font-request result (not public API).
package fontload;

import android.graphics.Typeface;

public final class TypefaceResult {
    public Typeface typeface;
    public int status;
}
