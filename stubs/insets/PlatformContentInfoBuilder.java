// Stand-in for ContentInfoCompat's internal API 31 builder; core 1.6.0 builds the same object via ContentInfoCompat.Builder.
package insets;

import android.content.ClipData;

public final class PlatformContentInfoBuilder extends CompatContentInfoBuilder {
    public PlatformContentInfoBuilder(ClipData clip, int source) {
        super(clip, source);
    }
}
