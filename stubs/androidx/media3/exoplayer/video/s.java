// Stand-in for Media3's video renderer listener (obfuscated androidx.media3.exoplayer.video.s; the player engine).
package androidx.media3.exoplayer.video;

public interface s {
    void onFirstFrameRendered();

    void b();
}
