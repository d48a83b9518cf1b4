// Stand-in for ConstraintLayout's BasicMeasure.Measure under the field names the copied measure code uses.
package measuring;

import constraints.SizeBehaviour;

public final class Measure {
    public SizeBehaviour horizontalBehaviour;
    public SizeBehaviour verticalBehaviour;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean needsSolverPass;
    public int measureStrategy;
}
