// Stand-in for Media3's Util (obfuscated androidx.media3.common.util.O): the SDK level it reads.
package androidx.media3.common.util;

public final class O {
    private O() {
    }

    public static final int a_5 = android.os.Build.VERSION.SDK_INT;
}
