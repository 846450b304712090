// Stand-in for WorkManager's Logger (obfuscated androidx.work.k): logs at debug level.
package androidx.work;

import android.util.Log;

public class k {
    private static final k.a INSTANCE = new k.a();

    public static k d() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void b(String tag, String message) {
        Log.e(tag, message);
    }

    /** The logger with its minimum level (c). */
    public static class a extends k {
        public final int c = 3;
    }
}
