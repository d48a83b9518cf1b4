// Stand-in for the copy of konfetti's Party that the copied PartyFactory code makes (konfetti's own
// copy takes every field); hands on to konfetti's Party.
package party;

import java.util.List;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.Rotation;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

public final class PartyConfig {
    public final Party party;

    public PartyConfig(int angle, int spread, float speed, float maxSpeed, float damping, List size, List colors,
            List shapes, long timeToLive, boolean fadeOutEnabled, Position position, int delay, Rotation rotation,
            EmitterConfig emitter) {
        this(new Party(angle, spread, speed, maxSpeed, damping, size, colors, shapes, timeToLive, fadeOutEnabled,
                position, delay, rotation, emitter));
    }

    private PartyConfig(Party party) {
        this.party = party;
    }

    /** Bit n of the mask keeps field n of the old party (in Party's field order); a clear bit takes the value given. */
    public static PartyConfig copy(PartyConfig config, int angle, int spread, float speed, float maxSpeed, List colors,
            List shapes, int delay, Position position, int mask) {
        Party old = config.party;
        return new PartyConfig(old.copy((mask & 1) != 0 ? old.getAngle() : angle,
                (mask & 2) != 0 ? old.getSpread() : spread,
                (mask & 4) != 0 ? old.getSpeed() : speed,
                (mask & 8) != 0 ? old.getMaxSpeed() : maxSpeed,
                old.getDamping(), old.getSize(),
                (mask & 64) != 0 ? old.getColors() : colors,
                (mask & 128) != 0 ? old.getShapes() : shapes,
                old.getTimeToLive(), old.getFadeOutEnabled(),
                (mask & 1024) != 0 ? old.getPosition() : position,
                (mask & 2048) != 0 ? old.getDelay() : delay,
                old.getRotation(), old.getEmitter()));
    }
}
