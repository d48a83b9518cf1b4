// Stand-in for ConstraintLayout's GoalRow in the solver package of the copied code; hands on to it.
package solver;

import androidx.constraintlayout.core.Cache;

public class GoalRow extends androidx.constraintlayout.core.GoalRow {
    public GoalRow(Cache cache) {
        super(cache);
    }
}
