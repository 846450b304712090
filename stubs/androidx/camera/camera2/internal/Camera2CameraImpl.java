// Stand-in for CameraX's Camera2CameraImpl (camera hardware): the state the merged callbacks read and the requests they submit.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class Camera2CameraImpl {
    public CallbackToFutureAdapter.Completer<Void> p;
    public MeteringRepeatingSession mMeteringRepeatingSession;
    public final UseCaseAttachState mUseCaseAttachState = new UseCaseAttachState();
    public final Holder h = new Holder();
    public final Executor c_3;
    public final List<Object> submitted = new ArrayList<>();

    public Camera2CameraImpl(Executor executor) {
        this.c_3 = executor;
    }

    public void I(List<?> requests) {
        submitted.addAll(requests);
    }

    /** The id of the metering repeating session's use case. */
    public static String getMeteringRepeatingId(MeteringRepeatingSession meteringRepeating) {
        // Returns the stored id; the library builds the id from the session's name and hash code.
        return meteringRepeating.id;
    }

    public static class UseCaseAttachState {
        public final Set<String> keys = new HashSet<>();

        public boolean isUseCaseAttached(String key) {
            return keys.contains(key);
        }
    }

    public static class Holder {
        public int releases;

        public void q() {
            releases++;
        }
    }

    /** The device state callback. */
    public static class e {
        public final Camera2CameraImpl this$0;

        public e(Camera2CameraImpl camera) {
            this.this$0 = camera;
        }

        /** Its scheduled reopen. */
        public static class a {
            public final java.util.concurrent.atomic.AtomicBoolean b = new java.util.concurrent.atomic.AtomicBoolean(false);
            public final e this$1;

            public a(e callback) {
                this.this$1 = callback;
            }
        }
    }
}
