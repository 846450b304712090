/*
 * Implements a Runnable whose selector a picks the task. Case 0 runs on the main thread and
 * delivers an ImageCaptureException posted by L: unless the request was aborted, it marks the
 * request complete and posts c0 with selector 0 to the app's executor. The remaining cases forward
 * c to a method of b or a static method of b's class.
 */
package androidx.camera.core.imagecapture

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.utils.Threads
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController

import com.reactnativenavigation.customrow.BottomTabsCustomRow
import com.reactnativenavigation.customrow.BottomTabsCustomRowOptions
import com.stripe.bbpos.bbdevice.BBDeviceController

class P(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
        override fun run() {
            when (a) {
                0 -> {
                    val callback = (b as ProcessingRequest).callback
                    Threads.checkMainThread()
                    // When callback.aborted is set, the exception is dropped and nothing is delivered.
                    if (!callback.aborted) {
                        // This has the same precondition as the image path in M; if the future is
                        // not done, IllegalStateException is thrown and markComplete never runs.
                        androidx.core.util.Preconditions.checkState("onImageCaptured() must be called before onFinalResult()",
                                callback.c.b.isDone)
                        // The request is marked complete on the main thread before c0 is queued,
                        // so completion does not wait on the app executor.
                        callback.markComplete()
                        val exception = c as ImageCaptureException
                        Threads.checkMainThread()
                        val takePictureRequest = callback.takePictureRequest
                        // The failure reaches the callback through case 0 of c0, on
                        // takePictureRequest.getAppExecutor()'s executor.
                        takePictureRequest.getAppExecutor().execute(c0(0, takePictureRequest, exception))
                    }
                }
                // The credential exception is passed to the a method of the controller's f field.
                1 -> (b as CredentialProviderCreatePublicKeyCredentialController).f.a(c as CreateCredentialException)
                2 -> (b as BottomTabsCustomRow).a(c as BottomTabsCustomRowOptions?)
                else -> BBDeviceController.K1(b as BBDeviceController, c as BBDeviceController.ContactlessStatus?)
            }
        }
    }
