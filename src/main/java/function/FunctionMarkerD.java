package function;

/**
 * Marker function type declaring no methods beyond kotlin.Function.
 */
public interface FunctionMarkerD extends kotlin.Function {
}
