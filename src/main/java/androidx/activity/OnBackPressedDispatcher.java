/*
 * Holds a fallback Runnable a and, on API 33 and up, the platform back-invoked dispatcher b.
 * onBackPressed runs only the fallback.
 */
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

/**
 * Dispatches back presses; without a callback it runs the fallback.
 */
public final class OnBackPressedDispatcher {
    public final Runnable a;
    public OnBackInvokedDispatcher b;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.a = fallback;
    }

    public void onBackPressed() {
        // A null fallback makes back presses do nothing.
        if (a != null) {
            a.run();
        }
    }
}
