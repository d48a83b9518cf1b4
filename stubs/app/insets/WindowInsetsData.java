// Stand-in for AndroidX's WindowInsetsCompat as Material's insets listener takes it; an InsetsSnapshot.
package app.insets;

public class WindowInsetsData extends InsetsSnapshot {
}
