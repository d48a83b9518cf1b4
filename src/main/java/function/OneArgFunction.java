/*
 * Single-argument function type whose invoke takes and returns Objects.
 */
package function;

public interface OneArgFunction extends kotlin.Function {
    Object invoke(Object args_0);
}
