/*
 * Lets window content always extend into display cutout areas by setting the cutout mode on the
 * passed layout params.
 */
package androidx.activity;

import android.view.WindowManager;

public final class z {
    /**
     * The params object is changed in place; a window sees it only after the caller applies these
     * params.
     */
    public static void a(WindowManager.LayoutParams layoutParams) {
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
