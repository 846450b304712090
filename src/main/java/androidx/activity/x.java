/*
 * Keeps system-enforced contrast behind the navigation bar switched on for the given window.
 */
package androidx.activity;

import android.view.Window;

public final class x {
    public static void b(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
