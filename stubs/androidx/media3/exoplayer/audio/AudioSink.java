// Stand-in for Media3's AudioSink (the player engine): its error.
package androidx.media3.exoplayer.audio;

public interface AudioSink {
    class a extends Exception {
        public a(String message) {
            super(message);
        }
    }
}
