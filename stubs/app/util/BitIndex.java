// Stand-in for WindowInsetsCompat.Type.indexOf (package-private in androidx.core): the slot of a single type bit.
package app.util;

public final class BitIndex {
    public static int indexOf(int type) {
        if (Integer.bitCount(type) != 1 || type > 256) {
            throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type);
        }
        return Integer.numberOfTrailingZeros(type);
    }
}
