// Stand-in for Play Core's internal service configuration (not public API).
package injection;

public final class ServiceConfig {
}
