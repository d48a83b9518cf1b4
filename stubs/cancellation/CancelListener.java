// Stand-in for AndroidX core's CancellationSignal.OnCancelListener under the copied name.
package cancellation;

import androidx.core.os.CancellationSignal;

public interface CancelListener extends CancellationSignal.OnCancelListener {
}
