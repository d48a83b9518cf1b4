// Stand-in for Play Core's internal service client (not public API).
package injection;

import android.content.Context;

public final class ServiceClient {
    public final Context context;
    public final ServiceConfig config;

    public ServiceClient(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }
}
