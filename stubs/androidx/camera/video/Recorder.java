// Stand-in for CameraX's Recorder (MediaCodec/MediaMuxer engine): the state its source-state callback reads and the calls it makes.
package androidx.camera.video;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class Recorder {
    public VideoOutput.SourceState Z = VideoOutput.SourceState.INACTIVE;
    public Object B;
    public Pending g0;
    public boolean b0;
    public Recording q;
    public ListenableFuture<?> a0;
    public Object F;
    public final List<String> calls = new ArrayList<>();
    public static int encoderReleases;

    /** Resets the recorder. */
    public void v(boolean force) {
        calls.add("v(" + force + ")");
    }

    /** Stops the recording with the error. */
    public void s(Recording recording, int error, Throwable cause) {
        calls.add("s(" + error + ")");
    }

    /** Releases the encoder. */
    public static void r(Object encoder) {
        encoderReleases++;
    }

    /** A recording waiting to start. */
    public static class Pending {
        public boolean d;
        public Future<?> f;
    }

    /** The recording in progress. */
    public static class Recording {
        public boolean finalized;

        public boolean E() {
            return finalized;
        }
    }
}
