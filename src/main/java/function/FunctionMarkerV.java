package function;

/**
 * Marker function type declaring no methods beyond kotlin.Function.
 */
public interface FunctionMarkerV extends kotlin.Function {
}
