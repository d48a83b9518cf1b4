// Stand-in for the library-internal target that an animator's frames are handed to.
package app.anim;

public interface AnimationTarget {
    void applyAnimatedValue(float animatedValue, float fixedValue);
}
