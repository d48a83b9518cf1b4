// Stand-in for WindowInsetsCompat.BuilderImpl29 (package-private in androidx.core): builds on a platform WindowInsets.Builder.
package app.insets;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class PlatformInsetsBuilder extends InsetsBuilder {
    public final WindowInsets.Builder platformBuilder;

    public PlatformInsetsBuilder() {
        platformBuilder = new WindowInsets.Builder();
    }

    public PlatformInsetsBuilder(WindowInsetsCompat insets) {
        super(insets);
        WindowInsets platformInsets = insets.toWindowInsets();
        platformBuilder = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
    }

    @Override
    public WindowInsetsCompat buildInsets() {
        applyInsets();
        return WindowInsetsCompat.toWindowInsetsCompat(platformBuilder.build());
    }

    @Override
    public void onSystemInsets(Insets systemInsets) {
        platformBuilder.setSystemWindowInsets(systemInsets.toPlatformInsets());
    }

    @Override
    public void onInsetsChanged(Insets insets) {
        platformBuilder.setStableInsets(insets.toPlatformInsets());
    }
}
