/*
 * Gives the editor one application Context. The first call finds the framework's current
 * application by reflection and keeps it in a static field, and every later call returns that
 * field. Resources are read through the same context.
 */
package ly.img.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * The application the editor runs in.
 */
public final class SdkContext {
    private static Context appContext;

    private SdkContext() {
    }

    /**
     * Synchronized, so two threads making the first call run the lookup one at a time, and neither
     * sees a half-set field.
     */
    public static synchronized Context getAppContext() {
        if (appContext == null) {
            try {
                // If the lookup returns null, nothing is cached and the next call runs the
                // reflection again.
                appContext = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application", e);
            }
        }
        return appContext;
    }

    public static Resources getAppResources() {
        return getAppContext().getResources();
    }
}
