// Stand-in for Play Core's internal service manager (not public API).
package injection;

import android.content.Context;

public final class ServiceManager {
    public final ServiceClient client;
    public final ServiceSettings settings;
    public final Context context;

    public ServiceManager(ServiceClient client, ServiceSettings settings, Context context) {
        this.client = client;
        this.settings = settings;
        this.context = context;
    }
}
