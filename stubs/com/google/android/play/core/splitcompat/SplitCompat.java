// Stand-in for Play Core's SplitCompat (makes installed split code loadable; the app's classes are all loaded).
package com.google.android.play.core.splitcompat;

import android.content.Context;

public class SplitCompat {
    public static boolean install(Context context) {
        // Does nothing and always reports success.
        return true;
    }
}
