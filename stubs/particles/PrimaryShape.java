// Stand-in for konfetti's Shape.Square under the copied name.
package particles;

import nl.dionsegijn.konfetti.core.models.Shape;

public final class PrimaryShape extends ParticleShape {
    public static final PrimaryShape INSTANCE = new PrimaryShape();

    private PrimaryShape() {
        super(Shape.Square.INSTANCE);
    }
}
