/*
 * Exercises image capture delivery, video output storage, recording cancellation and encoder stop
 * handling under Robolectric. The request() and process() helpers build a capture request whose
 * callbacks all append to the shared delivered list. They run one processing step with a
 * caller-supplied Processor, then drain the main looper before any assertion reads the list. The
 * remaining tests set fields on Recorder and EncoderImpl directly, run a Runnable built on them
 * and check the state that results.
 */
package androidx.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.imagecapture.L;
import androidx.camera.core.imagecapture.ProcessingNode;
import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.video.FileDescriptorOutputOptions;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoOutput;
import androidx.camera.video.internal.OutputStorageImpl;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.o;
import androidx.camera.video.internal.encoder.r;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** Image capture processing and delivery, video storage and source state, and the encoder's stop timeout. */
@RunWith(RobolectricTestRunner.class)
public class CaptureAndVideoTest {
    /**
     * Every outcome the request callbacks report lands here in arrival order: in-memory images,
     * in-memory errors and on-disk results alike. One assertEquals can then check the whole
     * sequence, and a test that calls process() twice must clear the list in between.
     */
    final List<Object> delivered = new ArrayList<>();

    /**
     * Builds a request whose three callback routes all feed the same delivered list, so a test
     * sees which route was taken only by what value arrived.
     */
    TakePictureRequest request() {
        return new TakePictureRequest() {
            // Running tasks inline on the calling thread means anything handed to this executor
            // has already appended to delivered when the handing call returns.
            @Override public Executor getAppExecutor() { return Runnable::run; }
            @Override public OnDisk getOnDiskCallback() { return delivered::add; }
            @Override public Callback getInMemoryCallback() {
                return new Callback() {
                    @Override public void onCaptureSuccess(ImageProxy image) { delivered.add(image); }
                    @Override public void onError(ImageCaptureException exception) { delivered.add(exception); }
                };
            }
        };
    }

    /**
     * Callers pass null as the output when testing the in-memory path and a file for the on-disk
     * path. The completion future is already set to null when the request is built.
     */
    void process(File output, ProcessingNode.Processor processor) {
        ProcessingRequest request = new ProcessingRequest(output, null, new ProcessingRequest.Bundle(true),
                new ProcessingRequest.Callback(request(), CallbackToFutureAdapter.getFuture(done -> done.set(null))));
        new L(0, new ProcessingNode(processor), new ProcessingNode.InputPacket(request)).run();
        // Draining the main looper here means anything posted to it has run before process()
        // returns and the caller reads delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void processingDeliversTheImageOrAFailureOnTheMainThread() {
        // ImageProxy is satisfied by a no-op lambda here; the assertion compares identity, so any
        // instance works.
        ImageProxy image = () -> { };
        process(null, new ProcessingNode.Processor() {
            @Override public ImageProxy inMemory(ProcessingNode.InputPacket packet) { return image; }
            @Override public Object onDisk(ProcessingNode.InputPacket packet) { return null; }
        });
        assertEquals(Arrays.asList(image), delivered);

        delivered.clear();
        process(null, new ProcessingNode.Processor() {
            // A processor that throws drives the failure path: one ImageCaptureException is
            // expected, with error code 0 and the fixed message rather than the thrown text.
            @Override public ImageProxy inMemory(ProcessingNode.InputPacket packet) { throw new IllegalStateException("codec"); }
            @Override public Object onDisk(ProcessingNode.InputPacket packet) { return null; }
        });
        ImageCaptureException failure = (ImageCaptureException) delivered.get(0);
        assertEquals(0, failure.mImageCaptureError);
        assertEquals("Processing failed.", failure.getMessage());
    }

    @Test
    public void onDiskProcessingHandsTheSavedOutputToTheApp() {
        // Any object serves as the saved output, since assertEquals only compares it with what the
        // on-disk callback received.
        Object saved = "saved";
        // A non-null output file selects the on-disk route, so onDisk's return value rather than
        // inMemory's is expected in delivered.
        process(new File("photo.jpg"), new ProcessingNode.Processor() {
            @Override public ImageProxy inMemory(ProcessingNode.InputPacket packet) { return null; }
            @Override public Object onDisk(ProcessingNode.InputPacket packet) { return saved; }
        });
        assertEquals(Arrays.asList(saved), delivered);
    }

    @Test
    public void outputStorageIsTheFileSystemsAvailableBytes() {
        File dir = new File("/tmp/recordings");
        // Registers 100 total, 20 free and 10 available blocks with ShadowStatFs's 4096-byte block
        // size. The expected 10 × 4096 = 40960 shows that available blocks are counted, not free
        // ones (which would give 20 × 4096 = 81920).
        ShadowStatFs.registerStats(dir, 100, 20, 10);
        assertEquals(10L * 4096, new OutputStorageImpl(new FileOutputOptions(dir)).getAvailableBytes());
        // Outputs that are not plain files have no directory to measure, and are expected to
        // report Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, new OutputStorageImpl(new MediaStoreOutputOptions()).getAvailableBytes());
        assertEquals(Long.MAX_VALUE, new OutputStorageImpl(new FileDescriptorOutputOptions()).getAvailableBytes());
    }

    @Test
    public void inactiveSourceCancelsThePendingRecording() {
        // The recorder starts in active streaming with one pending recording whose start task has
        // not run.
        Recorder recorder = new Recorder();
        recorder.Z = VideoOutput.SourceState.ACTIVE_STREAMING;
        Recorder.Pending pending = new Recorder.Pending();
        // A FutureTask with an empty body gives a cancellable task whose isCancelled() can be read
        // afterwards.
        FutureTask<Void> start = new FutureTask<>(() -> { }, null);
        pending.f = start;
        recorder.g0 = pending;
        // The runnable gets the recorder and the INACTIVE state. The assertions expect pending.d
        // set, the start task cancelled, g0 cleared, and v(false) as the only recorded call.
        new androidx.camera.camera2.internal.I(1, recorder, VideoOutput.SourceState.INACTIVE).run();
        assertTrue(pending.d);
        assertTrue(start.isCancelled());
        assertNull(recorder.g0);
        assertEquals(Arrays.asList("v(false)"), recorder.calls);
    }

    @Test
    public void encoderStopTimeoutStopsTheCodecOnce() {
        // Runnable::run as the executor makes any work the encoder schedules run synchronously.
        EncoderImpl encoder = new EncoderImpl(Runnable::run);
        // A codec stop is marked pending before the runnable runs.
        encoder.mPendingCodecStop = true;
        new o(encoder, 0).run();
        // A second runnable on the same encoder must not stop the codec again, so the count has to
        // stay at 1.
        new o(encoder, 0).run();
        assertEquals(1, encoder.stops);

        // getFuture calls this block synchronously with its completer, so the completer is queued
        // and the runnable runs before the future is returned. The returned string only labels the
        // future.
        CallbackToFutureAdapter.getFuture(done -> {
            encoder.mAcquisitionQueue.add(done);
            new r(0, encoder, done).run();
            return "released";
        });
        // The queue must be empty again, meaning the completer added above was taken out.
        assertTrue(encoder.mAcquisitionQueue.isEmpty());
    }
}
