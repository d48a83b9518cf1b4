/*
 * No-argument function type whose invoke returns an untyped Object.
 */
package function;

public interface ZeroArgFunction extends kotlin.Function {
    Object invoke();
}
