// Stand-in for AndroidX's TextDirectionHeuristicsCompat; its first constant, LTR, wrapped.
package textdir;

import androidx.core.text.TextDirectionHeuristicsCompat;

public final class DirectionHeuristics {
    public static final DirectionHeuristic defaultHeuristic = new DirectionHeuristic(TextDirectionHeuristicsCompat.LTR);
}
