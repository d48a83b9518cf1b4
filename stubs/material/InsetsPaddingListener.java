// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener, taking the insets stand-in.
package material;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

import app.insets.WindowInsetsData;

public interface InsetsPaddingListener {
    WindowInsetsData applyInsets(View view, WindowInsetsData insets, ViewUtils.RelativePadding initialPadding);
}
