package function;

/**
 * Marker function type declaring no methods beyond lambda.FunctionType.
 */
public interface FunctionMarkerO extends lambda.FunctionType {
}
