// Stand-in for Media3's DashMediaSource (the player engine): records its manifest loads and processing.
package androidx.media3.exoplayer.dash;

public class DashMediaSource {
    public int loads;
    public int processed;

    /** Starts loading the manifest. */
    public void E() {
        // Only counted; nothing is loaded here.
        loads++;
    }

    /** Processes the manifest. */
    public void D(boolean scheduleRefresh) {
        processed++;
    }
}
