// Stand-in for Material 1.8's carousel KeylineState.Keyline (material 1.4.0 has no carousel package).
package ui.carousel;

public final class Keyline {
}
