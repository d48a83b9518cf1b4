// Stand-in for a library-internal base of interpolators that take an input and a factor.
package motion;

public abstract class BaseInterpolator {
    public abstract float interpolate(float input, float factor);
}
