// Stand-in for AndroidX's FontsContractCompat.FontInfo with its values as fields.
package provider;

import android.net.Uri;

public final class ProviderFont {
    public Uri uri;
    public int weight;
    public boolean italic;
    public int ttcIndex;
}
