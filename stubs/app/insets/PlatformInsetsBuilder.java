// Stand-in for WindowInsetsCompat.BuilderImpl29 (package-private in androidx.core): builds on a platform WindowInsets.Builder.
package app.insets;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import app.graphics.Insets2;

public class PlatformInsetsBuilder extends InsetsBuilder {
    public final WindowInsets.Builder platformBuilder;

    public PlatformInsetsBuilder() {
        platformBuilder = new WindowInsets.Builder();
    }

    public PlatformInsetsBuilder(InsetsSnapshot insets) {
        super(insets);
        WindowInsets platformInsets = insets.insets.toWindowInsets();
        platformBuilder = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
    }

    @Override
    public InsetsSnapshot buildInsets() {
        applyInsets();
        return new InsetsSnapshot(WindowInsetsCompat.toWindowInsetsCompat(platformBuilder.build()));
    }

    @Override
    public void onSystemInsets(Insets2 systemInsets) {
        platformBuilder.setSystemWindowInsets(systemInsets.toPlatformInsets());
    }

    @Override
    public void onInsetsChanged(Insets2 insets) {
        platformBuilder.setStableInsets(insets.toPlatformInsets());
    }
}
