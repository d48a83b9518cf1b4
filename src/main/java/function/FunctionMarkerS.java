package function;

/**
 * Marker function type declaring no methods beyond kotlin.Function.
 */
public interface FunctionMarkerS extends kotlin.Function {
}
