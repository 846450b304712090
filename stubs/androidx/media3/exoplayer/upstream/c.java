// Stand-in for Media3's CmcdConfiguration (obfuscated androidx.media3.exoplayer.upstream.c; the player engine): its factory.
package androidx.media3.exoplayer.upstream;

public class c {
    public interface a {
        c b(androidx.media3.common.u mediaItem);
    }
}
