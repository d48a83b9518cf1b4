/*
 * Holds two lookup tables keyed by the same three negative error codes. messages maps each code to
 * a readable hint, and codes maps it to a constant-style name. Any other code returns null from
 * both maps.
 */
package play.review;

import java.util.HashMap;

public abstract class ReviewErrorMessages {
    public static final HashMap codes;
    public static final HashMap messages;

    static {
        HashMap hashMap = new HashMap();
        messages = hashMap;
        HashMap hashMap2 = new HashMap();
        codes = hashMap2;
        // The same boxed keys are reused for both maps, so a code present in one is always present
        // in the other.
        Integer valueOf = Integer.valueOf(-1);
        hashMap.put(valueOf, "The Play Store app is either not installed or not the official version.");
        Integer valueOf2 = Integer.valueOf(-2);
        hashMap.put(valueOf2, "Call first requestReviewFlow to get the ReviewInfo.");
        Integer valueOf3 = Integer.valueOf(-100);
        hashMap.put(valueOf3, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        hashMap2.put(valueOf, "PLAY_STORE_NOT_FOUND");
        hashMap2.put(valueOf2, "INVALID_REQUEST");
        hashMap2.put(valueOf3, "INTERNAL_ERROR");
    }
}
