// Stand-in for AndroidX's TextDirectionHeuristicsCompat.TextDirectionAlgorithm (private there).
package textdir;

public interface DirectionAlgorithm {
    int checkDirection(CharSequence text, int length);
}
