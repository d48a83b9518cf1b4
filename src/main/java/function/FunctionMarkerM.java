package function;

/**
 * Marker function type declaring no methods beyond lambda.FunctionType.
 */
public interface FunctionMarkerM extends lambda.FunctionType {
}
