// Stand-in for AndroidX's FontResourcesParserCompat.FontFileResourceEntry with its values as fields.
package fonts;

public final class FontFileEntry {
    public int resourceId;
    public int weight;
    public boolean italic;
    public int ttcIndex;
    public String variationSettings;
}
