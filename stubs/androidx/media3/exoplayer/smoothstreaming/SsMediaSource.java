// Stand-in for Media3's SsMediaSource (the player engine): records its manifest refreshes.
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
    public int refreshes;

    /** Starts loading the manifest. */
    public void A() {
        // Only counts the call.
        refreshes++;
    }
}
