package function;

/**
 * Marker function type declaring no methods beyond kotlin.Function.
 */
public interface FunctionMarkerE extends kotlin.Function {
}
