// Stand-in for konfetti's Position under the copied name; wraps it.
package positions;

import nl.dionsegijn.konfetti.core.Position;

public abstract class BitIndex {
    public final Position position;

    protected BitIndex(Position position) {
        this.position = position;
    }
}
