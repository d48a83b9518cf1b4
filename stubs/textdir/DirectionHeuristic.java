// Stand-in for AndroidX's TextDirectionHeuristicCompat under the copied name; wraps it.
package textdir;

import androidx.core.text.TextDirectionHeuristicCompat;

public final class DirectionHeuristic {
    public final TextDirectionHeuristicCompat heuristic;

    public DirectionHeuristic(TextDirectionHeuristicCompat heuristic) {
        this.heuristic = heuristic;
    }
}
