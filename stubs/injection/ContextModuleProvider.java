// Stand-in for Play Core's internal provider of its application-context module (not public API).
package injection;

import android.content.Context;

import support.InstanceSource;

public class ContextModuleProvider implements InstanceSource {
    public ContextModule module;

    @Override
    public Object get() {
        return module.context;
    }

    /** Stand-in for the module that holds the application context. */
    public static class ContextModule {
        public Context context;
    }
}
