// Stand-in for androidx.core's WindowInsetsCompat (an AAR): wraps the platform's insets.
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public class WindowInsetsCompat {
    private final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    /** The insets of the given type mask (1 = status bars). */
    public Insets getInsets(int typeMask) {
        // Returns the platform Insets, which need API 30; the library returns its own Insets type
        // on every level.
        return insets.getInsets(typeMask);
    }
}
