/*
 * Implements a Runnable whose selector is the second constructor argument. Case 0 fetches one of a
 * TakePictureRequest's callbacks, case 1 tells an encoder callback that encoding stopped, and case
 * 2 reports a fixed failure to launch the selector UI. Any other selector calls a static method on
 * LogBoxModule with b.
 */
package androidx.camera.core.imagecapture

import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController

import com.facebook.react.devsupport.LogBoxModule

class d0(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    /**
     * kind is ignored and the selector is always 0; overload resolution picks this constructor for
     * a TakePictureRequest, so d0(request, 1) still runs case 0.
     */
    constructor(callback: TakePictureRequest, kind: Int) : this(callback as Any?, 0)

    override fun run() {
        when (a) {
            0 -> {
                val takePictureRequest = b as TakePictureRequest
                // getOnDiskCallback() runs only when getInMemoryCallback() is null.
                if (takePictureRequest.getInMemoryCallback() != null) {
                    // The callback has nothing to do here; it only has to be present.
                    takePictureRequest.getInMemoryCallback()!!
                } else {
                    takePictureRequest.getOnDiskCallback()
                }
            }
            // Only onEncodeStop is called; b must be an EncoderCallback.
            1 -> {
                (b as androidx.camera.video.internal.encoder.EncoderCallback).onEncodeStop()
            }
            2 -> {
                val impl = b as CredentialProviderCreatePublicKeyCredentialController
                // The reported exception carries this fixed text and has no cause.
                impl.f.a(
                        CreateCredentialUnknownException(
                                "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."
                        )
                )
            }
            else -> {
                // Every selector value other than 0, 1 or 2 ends up here.
                LogBoxModule.a(b as LogBoxModule)
            }
        }
    }
}
