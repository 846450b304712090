/*
 * Implements a Runnable whose selector a picks the task. Case 0 delivers an ImageCaptureException
 * to the in-memory callback of a TakePictureRequest. Case 3 runs a task and settles the owning
 * future with null on success or with the exception on failure. The remaining cases report
 * credential failures, notify a listener of the first rendered frame, or remove a native tag named
 * by c.
 */
package androidx.camera.core.imagecapture

import androidx.camera.core.ImageCaptureException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController

import io.sentry.ndk.NativeScope

class c0(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val takePictureRequest = b as TakePictureRequest
                // The return value is discarded; the call has no visible effect on delivery.
                takePictureRequest.getOnDiskCallback()
                // Throws IllegalStateException when getInMemoryCallback() is null, after getOnDiskCallback()
                // has already run and before the exception is delivered.
                check(takePictureRequest.getInMemoryCallback() != null) { "One and only one callback is allowed." }
                val callback = takePictureRequest.getInMemoryCallback()
                callback!!.onError(c as ImageCaptureException)
            }
            1 -> {
                val cre = b as CredentialProviderCreatePublicKeyCredentialController
                val e = c as Throwable
                // Only the message survives; the original Throwable is not attached as a cause.
                cre.f.a(CreateCredentialUnknownException(e.message))
            }
            2 -> {
                // b is cast only for its type check, and only the listener in c is used.
                b as androidx.media3.exoplayer.video.c.g
                val listener = c as androidx.media3.exoplayer.video.s
                listener.onFirstFrameRendered()
            }
            3 -> {
                val task = b as Runnable
                val future = (c as com.google.firebase.concurrent.j.a).`this$0`
                try {
                    // Unlike case 3 in M, a failure here is handed to the future and not rethrown;
                    // success completes the future with null.
                    task.run()
                    future.i(null)
                } catch (ex: Exception) {
                    future.j(ex)
                }
            }
            else -> NativeScope.nativeRemoveTag(c as String?)
        }
    }
}
