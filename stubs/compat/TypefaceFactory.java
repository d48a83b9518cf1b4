// Stand-in for AndroidX's TypefaceCompatBaseImpl (restricted library internal), in the form the app's copy overrides.
package compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import fonts.FontFamilyEntry;

import java.io.InputStream;

import provider.ProviderFont;

public abstract class TypefaceFactory {
    public final int kind;

    public TypefaceFactory(int kind) {
        this.kind = kind;
    }

    /**
     * These are abstract here; AndroidX's TypefaceCompatBaseImpl gives each a working body.
     */
    public abstract Typeface createFromResources(Context context, FontFamilyEntry familyEntry, Resources resources, int style);

    public abstract Typeface createFromProvider(Context context, ProviderFont[] fonts, int style);

    public abstract Typeface createFromStream(Context context, InputStream inputStream);

    public abstract Typeface createFromResourceId(Context context, Resources resources, int index, String path, int style);

    public abstract ProviderFont matchEntry(int style, ProviderFont[] fonts);
}
