// Stand-in for the copy of konfetti's Party that the copied PartyFactory code makes (konfetti's own
// copy takes every field); hands on to konfetti's Party.
package party;

import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.core.Party;

import emission.EmitterConfig;
import particles.ParticleShape;
import particles.ParticleSize;
import positions.BitIndex;

public final class PartyConfig {
    public final Party party;

    public PartyConfig(int angle, int spread, float speed, float maxSpeed, float damping, List size, List colors,
            List shapes, long timeToLive, boolean fadeOutEnabled, BitIndex position, int delay, RotationConfig rotation,
            EmitterConfig emitter) {
        this(new Party(angle, spread, speed, maxSpeed, damping, sizes(size), colors, shapes(shapes), timeToLive,
                fadeOutEnabled, position.position, delay, rotation.rotation, emitter.config));
    }

    private PartyConfig(Party party) {
        this.party = party;
    }

    /** Bit n of the mask keeps field n of the old party (in Party's field order); a clear bit takes the value given. */
    public static PartyConfig copy(PartyConfig config, int angle, int spread, float speed, float maxSpeed, List colors,
            List shapes, int delay, BitIndex position, int mask) {
        Party old = config.party;
        return new PartyConfig(old.copy((mask & 1) != 0 ? old.getAngle() : angle,
                (mask & 2) != 0 ? old.getSpread() : spread,
                (mask & 4) != 0 ? old.getSpeed() : speed,
                (mask & 8) != 0 ? old.getMaxSpeed() : maxSpeed,
                old.getDamping(), old.getSize(),
                (mask & 64) != 0 ? old.getColors() : colors,
                (mask & 128) != 0 ? old.getShapes() : shapes(shapes),
                old.getTimeToLive(), old.getFadeOutEnabled(),
                (mask & 1024) != 0 ? old.getPosition() : position.position,
                (mask & 2048) != 0 ? old.getDelay() : delay,
                old.getRotation(), old.getEmitter()));
    }

    private static List sizes(List sizes) {
        List list = new ArrayList();
        for (Object size : sizes) {
            list.add(((ParticleSize) size).size);
        }
        return list;
    }

    private static List shapes(List shapes) {
        List list = new ArrayList();
        for (Object shape : shapes) {
            list.add(((ParticleShape) shape).shape);
        }
        return list;
    }
}
