package function;

/**
 * Marker function type declaring no methods beyond kotlin.Function.
 */
public interface FunctionMarkerQ extends kotlin.Function {
}
