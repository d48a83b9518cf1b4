// Stand-in for a library-internal interface that TypedHolder declares; none of its methods is called.
package contracts;

public interface HolderContract {
}
