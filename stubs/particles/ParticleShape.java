// Stand-in for konfetti's Shape under the copied name; wraps it.
package particles;

import nl.dionsegijn.konfetti.core.models.Shape;

public abstract class ParticleShape {
    public final Shape shape;

    protected ParticleShape(Shape shape) {
        this.shape = shape;
    }
}
