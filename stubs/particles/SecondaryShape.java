// Stand-in for konfetti's Shape.Circle under the copied name.
package particles;

import nl.dionsegijn.konfetti.core.models.Shape;

public final class SecondaryShape extends ParticleShape {
    public static final SecondaryShape INSTANCE = new SecondaryShape();

    private SecondaryShape() {
        super(Shape.Circle.INSTANCE);
    }
}
