/*
 * Stops the system from enforcing a contrast scrim behind the status bar of the given window.
 */
package androidx.activity;

import android.view.Window;

public final class w {
    public static void b(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
