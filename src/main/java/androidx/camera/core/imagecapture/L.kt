/*
 * Implements a Runnable whose constructor argument a selects one of five tasks, with b and c_3 as
 * untyped arguments cast inside run(). Case 0 processes a capture packet on the calling thread,
 * then posts the result or failure to the main-thread executor as an M, N or P built with selector
 * 0. Case 1 tries to cancel an encoder input-buffer future; if the future has already completed,
 * it cancels the buffer it produced instead. The remaining cases pass c_3 to a member or static
 * method of b's class, and a selector that does not match the argument types fails with
 * ClassCastException.
 */
package androidx.camera.core.imagecapture

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController

import com.oney.WebRTCModule.WebRTCModule
import com.stripe.bbpos.bbdevice.BBDeviceController

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * a chooses the branch in run(), and b and c_3 must have the types that branch casts them to;
 * nothing checks this at construction.
 */
class L(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c_3: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val q = b as ProcessingNode
                val processingRequest = c_3 as ProcessingNode.InputPacket
                // The request is read before the try block so that every catch branch can tag its
                // P with it.
                val request: ProcessingRequest = processingRequest.getProcessingRequest()

                try {
                    // Only the on-disk branch reads hasMultipleRequests; for example, a size of 3
                    // makes it true, while a size of 0 or 1 makes it false.
                    val requestsSize: Int = q.d.d.size
                    val hasMultipleRequests = requestsSize > 1

                    val currentRequest: ProcessingRequest = processingRequest.getProcessingRequest()
                    // When both c and d of the request are null, the result is the ImageProxy from
                    // q.processInMemoryCapture; otherwise the result comes from q.processOnDiskCapture.
                    if (currentRequest.c == null && currentRequest.d == null) {
                        val imageProxy: ImageProxy = q.processInMemoryCapture(processingRequest)
                        androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor().execute(M(0, request, imageProxy))
                    } else {
                        val outputFileResults = q.processOnDiskCapture(processingRequest)
                        // N is posted only if q.d.d has at most one entry or request.b.l() returns
                        // true; with 3 entries and l() false, this runnable posts nothing for the
                        // on-disk result.
                        if (!hasMultipleRequests || request.b.l()) {
                            androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor().execute(N(0, request, outputFileResults))
                        }
                    }
                } catch (e: ImageCaptureException) {
                    // Every caught failure posts exactly one P, on the main thread executor, never
                    // on this thread.
                    androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor().execute(P(0, request, e))

                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError is an Error rather than an Exception, so it needs its own
                    // catch; it is wrapped in ImageCaptureException so the callback receives the
                    // same exception type as for other failures.
                    val imageCaptureException = ImageCaptureException(
                            0,
                            "Processing failed due to low memory.",
                            e)
                    androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor().execute(
                            P(0, request, imageCaptureException))

                } catch (e: RuntimeException) {
                    // Any other unchecked exception is wrapped the same way; Errors other than
                    // OutOfMemoryError are not caught and propagate out of run().
                    val imageCaptureException = ImageCaptureException(0,
                            "Processing failed.",
                            e)
                    androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor().execute(
                            P(0, request, imageCaptureException))
                }
            }

            1 -> {
                val callback = b as EncoderImpl.ByteBufferInput
                val future = c_3 as com.google.common.util.concurrent.ListenableFuture<*>
                // cancel(true) returns false when the future has already completed or been
                // cancelled, so the buffer may already exist and has to be cancelled directly.
                if (!future.cancel( /*mayInterruptIfRunning=*/true)) {
                    androidx.core.util.Preconditions.checkState(null, future.isDone)
                    try {
                        // get() does not block here because isDone was just checked; a future that
                        // failed or was cancelled throws instead of returning a buffer.
                        val inputBuffer = future.get() as androidx.camera.video.internal.encoder.InputBuffer
                        inputBuffer.cancel()
                    } catch (e: ExecutionException) {
                        // A failed cancellation is only logged under the owning encoder's mTag;
                        // run() still returns normally.
                        androidx.camera.core.Logger.e(callback.`this$0`.mTag,
                                "Unable to cancel the input buffer: $e")
                    } catch (e: InterruptedException) {
                        androidx.camera.core.Logger.e(callback.`this$0`.mTag,
                                "Unable to cancel the input buffer: $e")
                    } catch (e: CancellationException) {
                        androidx.camera.core.Logger.e(callback.`this$0`.mTag,
                                "Unable to cancel the input buffer: $e")
                    }
                }
            }
            // The credential exception in c_3 is handed to the a method of the controller's f
            // field.
            2 -> (b as CredentialProviderCreatePasswordController).f.a(c_3 as CreateCredentialException)
            // Cases 3 and else call static methods on b's class, passing b and the nullable value
            // from c_3.
            3 -> WebRTCModule.A(b as WebRTCModule, c_3 as String?)
            else -> BBDeviceController.L0(b as BBDeviceController, c_3 as BBDeviceController.TransactionResult?)
        }
    }
}
