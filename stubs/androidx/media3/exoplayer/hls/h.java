// Stand-in for Media3's HLS media chunk (obfuscated androidx.media3.exoplayer.hls.h): its sample queue index.
package androidx.media3.exoplayer.hls;

public class h {
    public final int m;

    public h(int index) {
        this.m = index;
    }
}
