// Stand-in for AndroidX core's FontsContractCompat.FontRequestCallback as the target a font request's result goes to.
package delivery;

import androidx.core.provider.FontsContractCompat;

public class ResultSink extends FontsContractCompat.FontRequestCallback {
}
