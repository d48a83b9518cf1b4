// Stand-in for konfetti's EmitterConfig under the copied name; wraps it.
package emission;

public final class EmitterConfig {
    public final nl.dionsegijn.konfetti.core.emitter.EmitterConfig config;

    public EmitterConfig(nl.dionsegijn.konfetti.core.emitter.EmitterConfig config) {
        this.config = config;
    }
}
