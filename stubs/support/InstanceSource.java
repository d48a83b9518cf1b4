// Stand-in for Play Core's internal instance provider interface (not public API).
package support;

public interface InstanceSource {
    Object get();
}
