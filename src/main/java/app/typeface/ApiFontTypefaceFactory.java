/*
 * Builds Typeface objects from font resources, content-provider font files or a single font
 * resource, using the platform Font and FontFamily builders. Each create method turns its entries
 * into Font objects and adds them to one FontFamily. It then wraps the family in a Typeface whose
 * style comes from pickBestFont, which scores each font with styleDistance against the requested
 * style bits. Entries that fail to load are skipped, and any other failure gives null. The stream
 * and matchEntry paths throw instead.
 */
package app.typeface;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import compat.TypefaceFactory;

import fonts.FontFamilyEntry;
import fonts.FontFileEntry;

import java.io.IOException;
import java.io.InputStream;

import provider.ProviderFont;

public final class ApiFontTypefaceFactory extends TypefaceFactory {
    public ApiFontTypefaceFactory() {
        // The value 10 is passed through to the TypefaceFactory constructor unchanged.
        super(10);
    }

    /**
     * Scans every font in the family and keeps the first one with the lowest styleDistance, since
     * the comparison is strict. The family must hold at least one font, because index 0 is read
     * without a check.
     */
    public static Font pickBestFont(FontFamily fontFamily, int style) {
        // Bit 1 of style selects weight 700 rather than 400, and bit 2 selects slant 1 (italic).
        // For example, style 3 asks for weight 700, italic.
        FontStyle fontStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font candidate = fontFamily.getFont(i);
            int candidateDistance = styleDistance(fontStyle, candidate.getStyle());
            if (candidateDistance < styleDistance) {
                font = candidate;
                styleDistance = candidateDistance;
            }
        }
        return font;
    }

    /**
     * The score is the weight gap in whole hundreds, plus 2 when the slants differ. For example,
     * asking for 700 italic against a 400 upright font gives 300/100 + 2 = 5, and against a 700
     * upright font it gives 0 + 2 = 2.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        int slant = fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2;
        return (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100) + slant;
    }

    @Override // TypefaceFactory
    public final Typeface createFromResources(Context context, FontFamilyEntry familyEntry, Resources resources, int style) {
        Typeface typeface = null;
        FontFamily.Builder builder;
        try {
            FontFileEntry[] entries = familyEntry.entries;
            int length = entries.length;
            builder = null;
            for (int i = 0; i < length; i++) {
                FontFileEntry entry = entries[i];
                // A resource that fails with IOException is left out, and the remaining entries
                // still go into the family.
                try {
                    Font font = new Font.Builder(resources, entry.resourceId).setWeight(entry.weight).setSlant(entry.italic ? 1 : 0).setTtcIndex(entry.ttcIndex).setFontVariationSettings(entry.variationSettings).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException unused) {
                }
            }
            // No entry loaded, so there is no font to build a family from.
            if (builder == null) {
                return null;
            }
            FontFamily family = builder.build();
            // The Typeface takes the style of the closest font, not the raw requested bits.
            typeface = new Typeface.CustomFallbackBuilder(family).setStyle(pickBestFont(family, style).getStyle()).build();
        } catch (Exception unused2) {
        }
        return typeface;
    }

    @Override // TypefaceFactory
    public final Typeface createFromProvider(Context context, ProviderFont[] fonts, int style) {
        FontFamily.Builder builder;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            int length = fonts.length;
            builder = null;
            for (int i = 0; i < length; i++) {
                ProviderFont fontInfo = fonts[i];
                try {
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.uri, "r", null);
                    if (openFileDescriptor != null) {
                        try {
                            Font font = new Font.Builder(openFileDescriptor).setWeight(fontInfo.weight).setSlant(fontInfo.italic ? 1 : 0).setTtcIndex(fontInfo.ttcIndex).build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(font);
                            } else {
                                builder.addFont(font);
                            }
                        } catch (Throwable error) {
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                    }
                    // The descriptor is closed after the Font has been built, on the success path
                    // as well.
                    if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                } catch (IOException unused) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily family = builder.build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(pickBestFont(family, style).getStyle()).build();
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override // TypefaceFactory
    public final Typeface createFromStream(Context context, InputStream inputStream) {
        // This path is refused outright, and the same message is thrown by matchEntry.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override // TypefaceFactory
    public final Typeface createFromResourceId(Context context, Resources resources, int index, String path, int style) {
        try {
            Font font = new Font.Builder(resources, index).build();
            FontFamily family = new FontFamily.Builder(font).build();
            Typeface typeface = new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
            return typeface;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // TypefaceFactory
    public final ProviderFont matchEntry(int i, ProviderFont[] fonts) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
