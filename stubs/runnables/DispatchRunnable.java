// Stand-in for AndroidX core's internal runnable that hands a font-request failure to its callback (not public API).
package runnables;

import androidx.core.provider.FontsContractCompat;

public final class DispatchRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final int reason;

    public DispatchRunnable(Object holder, FontsContractCompat.FontRequestCallback callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
