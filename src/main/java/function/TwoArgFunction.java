/*
 * Two-argument function type whose invoke takes and returns Objects.
 */
package function;

public interface TwoArgFunction extends kotlin.Function {
    Object invoke(Object args_0, Object args_1);
}
