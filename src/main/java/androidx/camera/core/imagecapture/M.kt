/*
 * Implements a Runnable whose selector a picks the task, with b and c as untyped arguments. Case 0
 * is the main-thread half of an in-memory capture posted by L: it either closes the image or marks
 * the request complete and hands the image to e0 on the app's executor. Case 1 removes a future
 * from an encoder's acquisition list. Case 3 runs a task and reports any Exception to the future
 * that owns it before rethrowing. The remaining cases forward c to a method of b or of b's class.
 */
package androidx.camera.core.imagecapture

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.Threads
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController

import com.oney.WebRTCModule.WebRTCModule

import org.webrtc.VideoFrame
import org.webrtc.VideoSource

class M(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
        override fun run() {
            when (a) {
                0 -> {
                    val callback = (b as ProcessingRequest).callback
                    // Throws if the current thread is not the main thread; L posts this task
                    // through the main-thread executor so that the check passes.
                    Threads.checkMainThread()
                    val imageProxy = c as ImageProxy
                    // When callback.aborted is set the image is closed instead of delivered, so it is
                    // not left open.
                    if (callback.aborted) {
                        imageProxy.close()
                    } else {
                        // If the future reached through callback.c.b is not done, this throws
                        // IllegalStateException before markComplete, and the image is neither
                        // closed nor delivered.
                        androidx.core.util.Preconditions.checkState("onImageCaptured() must be called before onFinalResult()",
                                callback.c.b.isDone)
                        callback.markComplete()
                        // From here on, the image belongs to the e0 task built with selector 0;
                        // this branch does not close it.
                        val takePictureRequest = callback.takePictureRequest
                        // Delivery runs on the executor returned by takePictureRequest.getAppExecutor().
                        takePictureRequest.getAppExecutor().execute(e0(0, takePictureRequest, imageProxy))
                    }
                }
                1 -> {
                    // The future in c is removed from mAcquisitionList; a future that is not in
                    // the list leaves it unchanged.
                    val encoderCallback = b as EncoderImpl.ByteBufferInput
                    @Suppress("UNCHECKED_CAST")
                    encoderCallback.mAcquisitionList.remove(c as com.google.common.util.concurrent.ListenableFuture<androidx.camera.video.internal.encoder.InputBuffer>)
                }
                2 -> (b as CredentialProviderCreatePasswordController).f.onResult(c as androidx.credentials.c)
                3 -> {
                    // Only Exceptions are reported to the owning future; an Error thrown by the
                    // task bypasses the catch block.
                    val task = b as Runnable
                    try {
                        task.run()
                    } catch (e: Exception) {
                        // Hand the failure to the owning future, then rethrow it.
                        (c as com.google.firebase.concurrent.j.a).`this$0`.j(e)
                        throw e
                    }
                }
                // Both forwarding cases pass b and the nullable c to a static method on b's class.
                4 -> WebRTCModule.r(b as WebRTCModule, c as String?)
                else -> VideoSource.c(b as VideoSource, c as VideoFrame?)
            }
        }
    }
