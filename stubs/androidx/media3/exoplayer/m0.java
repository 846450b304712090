// Stand-in for Media3's MediaSourceList (obfuscated androidx.media3.exoplayer.m0; the player engine).
package androidx.media3.exoplayer;

public class m0 {
    public final androidx.media3.exoplayer.drm.e h = new androidx.media3.exoplayer.drm.e();

    /** A forwarding listener of the list. */
    public static class a {
        public final m0 this$0;

        public a(m0 list) {
            this.this$0 = list;
        }
    }
}
