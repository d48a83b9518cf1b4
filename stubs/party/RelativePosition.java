// Stand-in for konfetti's Position.Relative under the copied name.
package party;

import nl.dionsegijn.konfetti.core.Position;

import positions.BitIndex;

public final class RelativePosition extends BitIndex {
    public RelativePosition(double x, double y) {
        super(new Position.Relative(x, y));
    }
}
