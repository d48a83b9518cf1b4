package function;

/**
 * Marker function type declaring no methods beyond lambda.FunctionType.
 */
public interface FunctionMarkerV extends lambda.FunctionType {
}
