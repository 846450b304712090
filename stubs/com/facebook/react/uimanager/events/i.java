// Stand-in for an obfuscated class that the build merged into React Native's events package (not React
// Native itself): a Runnable that the backend posts to a view. It records its runs and invalidates the view.
package com.facebook.react.uimanager.events;

import android.view.View;

/** Runs one action of the given kind on a view; it records the runs. */
public final class i implements Runnable {
    public static int runs;
    public final View view;
    public final int kind;

    public i(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        runs++;
        view.invalidate();
    }
}
