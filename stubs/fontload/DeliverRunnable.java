// Stand-in for AndroidX core's internal runnable that hands a loaded typeface to its callback (not public API).
package fontload;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class DeliverRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Typeface typeface;

    public DeliverRunnable(Object holder, FontsContractCompat.FontRequestCallback callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
