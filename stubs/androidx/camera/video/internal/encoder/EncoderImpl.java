// Stand-in for CameraX's EncoderImpl (MediaCodec, a device): the state its callbacks read; stopping the codec is recorded.
package androidx.camera.video.internal.encoder;

import androidx.camera.video.internal.BufferProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class EncoderImpl {
    public final String a_5 = "VideoEncoder";
    public final Executor h;
    public final Set<CallbackToFutureAdapter.Completer<?>> l = new HashSet<>();
    public boolean w;
    public Object x;
    public int stops;

    public EncoderImpl(Executor executor) {
        this.h = executor;
    }

    /** Stops the codec. */
    public void l() {
        stops++;
    }

    /** The input of the encoder. */
    public static class a {
        public final EncoderImpl this$0;
        public BufferProvider.State b = BufferProvider.State.INACTIVE;
        public final Set<ListenableFuture<S>> c = new HashSet<>();

        public a(EncoderImpl encoder) {
            this.this$0 = encoder;
        }
    }
}
