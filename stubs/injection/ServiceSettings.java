// Stand-in for Play Core's internal service settings (not public API).
package injection;

public final class ServiceSettings {
}
