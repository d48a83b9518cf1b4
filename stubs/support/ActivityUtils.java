// Stand-in for the Kotlin helpers that the copied konfetti code calls: listOf and the parameter null check.
package support;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityUtils {
    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }

    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
