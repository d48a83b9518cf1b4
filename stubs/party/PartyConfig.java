// Stand-in for Kotlin's Party.copy$default, which javac cannot call: the copy of konfetti's Party that
// the copied PartyFactory code makes, with a mask of the fields to keep.
package party;

import java.util.List;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;

public final class PartyConfig {
    /** Bit n of the mask keeps field n of the old party (in Party's field order); a clear bit takes the value given. */
    public static Party copy(Party old, int angle, int spread, float speed, float maxSpeed, List colors,
            List shapes, int delay, Position position, int mask) {
        return old.copy((mask & 1) != 0 ? old.getAngle() : angle,
                (mask & 2) != 0 ? old.getSpread() : spread,
                (mask & 4) != 0 ? old.getSpeed() : speed,
                (mask & 8) != 0 ? old.getMaxSpeed() : maxSpeed,
                old.getDamping(), old.getSize(),
                (mask & 64) != 0 ? old.getColors() : colors,
                (mask & 128) != 0 ? old.getShapes() : shapes,
                old.getTimeToLive(), old.getFadeOutEnabled(),
                (mask & 1024) != 0 ? old.getPosition() : position,
                (mask & 2048) != 0 ? old.getDelay() : delay,
                old.getRotation(), old.getEmitter());
    }
}
