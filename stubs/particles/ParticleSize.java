// Stand-in for konfetti's Size under the copied name; wraps it.
package particles;

import nl.dionsegijn.konfetti.core.models.Size;

public final class ParticleSize {
    public static final ParticleSize SMALL = new ParticleSize(Size.Companion.getSMALL());
    public static final ParticleSize MEDIUM = new ParticleSize(Size.Companion.getMEDIUM());
    public static final ParticleSize LARGE = new ParticleSize(Size.Companion.getLARGE());
    public final Size size;

    private ParticleSize(Size size) {
        this.size = size;
    }
}
