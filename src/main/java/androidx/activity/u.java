/*
 * Allows a window's content to extend into display cutout areas on the short edges by changing the
 * given layout params in place.
 */
package androidx.activity;

import android.view.WindowManager;

public final class u {
    /**
     * Nothing is applied to a window here; the params take effect once a caller sets them on one.
     */
    public static void a(WindowManager.LayoutParams layoutParams) {
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
