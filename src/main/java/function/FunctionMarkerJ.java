package function;

/**
 * Marker function type declaring no methods beyond lambda.FunctionType.
 */
public interface FunctionMarkerJ extends lambda.FunctionType {
}
