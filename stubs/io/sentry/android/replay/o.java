// Stand-in for Sentry session replay's window lookup (obfuscated io.sentry.android.replay.o; an AAR).
package io.sentry.android.replay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

public final class o {
    private o() {
    }

    /** The window of the view's activity, or null. */
    public static Window a(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
