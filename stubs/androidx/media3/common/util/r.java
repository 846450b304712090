// Stand-in for Media3's Log (obfuscated androidx.media3.common.util.r).
package androidx.media3.common.util;

public final class r {
    private r() {
    }

    public static void e(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
