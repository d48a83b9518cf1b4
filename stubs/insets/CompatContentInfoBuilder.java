// Stand-in for ContentInfoCompat's internal builder below API 31; hands on to ContentInfoCompat.Builder.
package insets;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public class CompatContentInfoBuilder implements ContentInfoBuilder {
    public final ContentInfoCompat.Builder builder;

    public CompatContentInfoBuilder(ClipData clip, int source) {
        builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
