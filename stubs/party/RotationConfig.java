// Stand-in for konfetti's Rotation under the copied name; wraps its default.
package party;

import nl.dionsegijn.konfetti.core.Rotation;

public final class RotationConfig {
    public final Rotation rotation = new Rotation();
}
