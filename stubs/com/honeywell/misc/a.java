// Stand-in for the Honeywell SwiftDecoder's obfuscated error logger.
package com.honeywell.misc;

import android.util.Log;

public final class a {
    public static void c(Exception e) {
        Log.e("SwiftDecoder", "Plugin error", e);
    }
}
