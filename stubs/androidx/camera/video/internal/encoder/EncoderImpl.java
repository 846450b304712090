// Stand-in for CameraX's EncoderImpl (MediaCodec, a device): the state its callbacks read; stopping the codec is recorded.
package androidx.camera.video.internal.encoder;

import androidx.camera.video.internal.BufferProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class EncoderImpl {
    public final String mTag = "VideoEncoder";
    public final Executor mEncoderExecutor;
    public final Set<CallbackToFutureAdapter.Completer<?>> mAcquisitionQueue = new HashSet<>();
    public boolean mPendingCodecStop;
    public Object mLastDataStopTimestamp;
    public int stops;

    public EncoderImpl(Executor executor) {
        this.mEncoderExecutor = executor;
    }

    /** Stops the codec. */
    public void stopMediaCodec() {
        stops++;
    }

    /** The input of the encoder. */
    public static class ByteBufferInput {
        public final EncoderImpl this$0;
        public BufferProvider.State mBufferProviderState = BufferProvider.State.INACTIVE;
        public final Set<ListenableFuture<InputBuffer>> mAcquisitionList = new HashSet<>();

        public ByteBufferInput(EncoderImpl encoder) {
            this.this$0 = encoder;
        }
    }
}
