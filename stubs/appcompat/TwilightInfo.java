// Stand-in for AppCompat's internal twilight state of its night-mode manager (not public API).
package appcompat;

public final class TwilightInfo {
}
