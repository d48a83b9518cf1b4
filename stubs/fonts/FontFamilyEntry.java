// Stand-in for AndroidX's FontResourcesParserCompat.FontFamilyFilesResourceEntry with its entries as a field.
package fonts;

public final class FontFamilyEntry {
    public FontFileEntry[] entries;
}
