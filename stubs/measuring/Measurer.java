// Stand-in for ConstraintLayout's BasicMeasure.Measurer, taking the stand-in widget.
package measuring;

import constraints.LayoutWidget;

public interface Measurer {
    void measure(LayoutWidget widget, Measure measure);
}
