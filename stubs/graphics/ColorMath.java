// Stand-in for the per-thread scratch array of AndroidX's ColorUtils (private there).
package graphics;

public final class ColorMath {
    public static final ThreadLocal TEMP_VALUES = new ThreadLocal();
}
