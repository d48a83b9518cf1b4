// Stand-in for CardView's internal CardViewImpl interface (package-private in androidx.cardview.widget).
package hooks;

public interface InstanceHook {
}
