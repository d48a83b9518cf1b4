// Stand-in for ConstraintLayout's ConstraintWidgetContainer under the member names the copied measure
// code uses; the solving layout() is left to a subclass.
package constraints;

import java.util.ArrayList;

public abstract class WidgetContainer extends LayoutWidget {
    public final ArrayList children = new ArrayList();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int measurePass;

    public abstract void layout();

    /** Stand-in for ConstraintLayout's DependencyGraph: only its rebuild flag. */
    public static final class DependencyGraph {
        public boolean dirty;
    }
}
