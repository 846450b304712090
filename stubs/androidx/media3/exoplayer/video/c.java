// Stand-in for Media3's video sink provider (obfuscated androidx.media3.exoplayer.video.c; the player engine).
package androidx.media3.exoplayer.video;

public class c {
    public static class g {
    }
}
