// Stand-in for Media3's MediaSource (obfuscated androidx.media3.exoplayer.source.x; the player engine): its period id.
package androidx.media3.exoplayer.source;

public interface x {
    /** The id of a media period. */
    final class b {
    }
}
