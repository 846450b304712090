// Stand-in for Media3's media source list holder (obfuscated androidx.media3.exoplayer.source.N; the player engine).
package androidx.media3.exoplayer.source;

public class N {
    /** A released part of the engine. */
    public interface Releasable {
        void release();
    }

    /** A holder of a media source. */
    public static class b {
        public final Releasable b;

        public b(Releasable source) {
            this.b = source;
        }
    }
}
