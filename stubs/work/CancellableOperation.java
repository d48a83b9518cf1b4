// Stand-in for a library-internal operation that can be cancelled (not public API).
package work;

public interface CancellableOperation {
    void cancel();
}
