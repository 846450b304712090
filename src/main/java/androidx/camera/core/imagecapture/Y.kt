/*
 * Implements a Runnable whose selector a picks one of six tasks over the untyped b and c. The
 * secondary constructor fixes the selector at 2 and discards its third argument. Case 0 removes a
 * request from a collection, case 1 turns a Throwable into a public-key DOM exception, and cases 3
 * and 4 call into view and device controllers. The final case copies a breadcrumb's level, message
 * fields, timestamp and serialized data into the native scope.
 */
package androidx.camera.core.imagecapture

import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController

import com.stripe.bbpos.bbdevice.BBDeviceController

import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.ndk.NativeScope

class Y(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    /**
     * The extra argument is never stored, so this is equivalent to calling the primary constructor
     * as (2, owner, listener).
     */
    constructor(
        owner: androidx.media3.exoplayer.video.c.g,
        listener: androidx.media3.exoplayer.video.s,
        extra: androidx.media3.common.U
    ) : this(2, owner, listener)

    override fun run() {
        when (a) {
            0 -> {
                val vb = b as b0
                val requestToRemove = c as V
                // The removal goes through e_3's own remove; a request that is not present leaves
                // e_3 unchanged.
                vb.e_3.remove(requestToRemove)
            }
            1 -> {
                val failureContext = b as CredentialProviderCreatePublicKeyCredentialController
                val throwable = c as Throwable
                // Only the Throwable's message is kept, and it may be null; the throwable itself
                // is not attached as a cause.
                failureContext.f.a(
                        CreatePublicKeyCredentialDomException(
                                androidx.credentials.exceptions.domerrors.B(), throwable.message
                        )
                )
            }
            2 -> {
                // Only requires both values to be present.
                b as androidx.media3.exoplayer.video.c.g
                c as androidx.media3.exoplayer.video.s
            }
            3 -> {
                val viewController = b as com.reactnativenavigation.viewcontrollers.viewcontroller.l
                val listener = c as com.reactnativenavigation.react.h
                // E() runs before onSuccess, so the listener receives viewController.h after that
                // call.
                viewController.E()
                listener.onSuccess(viewController.h)
            }
            4 -> {
                val bbDeviceController = b as BBDeviceController
                @Suppress("UNCHECKED_CAST")
                val keys = c as List<Nothing>?
                BBDeviceController.G1(bbDeviceController, keys)
            }
            else -> {
                // The selector falls through to here for any value other than 0 to 4, not only for
                // 5.
                val scopeObserver = b as io.sentry.android.ndk.b
                val options: SentryOptions = scopeObserver.a
                val breadcrumb = c as io.sentry.f
                val rootLevel = breadcrumb.i
                var data: String? = null
                // A level whose name is WARNING becomes "warning"; a null level gives a null
                // string rather than a default.
                val rootLevelString = rootLevel?.name?.lowercase()
                val recordedAtTimestamp = io.sentry.DateUtils.getTimestamp(breadcrumb.a())

                try {
                    val dataObject = breadcrumb.f
                    // data stays null for an empty map and also when serialization throws; in both
                    // cases the breadcrumb is still added, only without data.
                    if (!dataObject.isEmpty()) {
                        data = options.serializer.serialize(dataObject)
                    }
                } catch (throwable: Throwable) {
                    options.logger.log(SentryLevel.ERROR, throwable, "Breadcrumb data is not serializable.")
                }

                // Arguments are passed in this order: lowercase level, fields d, g and e of the
                // breadcrumb, the formatted timestamp, then the serialized data or null.
                NativeScope.nativeAddBreadcrumb(rootLevelString, breadcrumb.d, breadcrumb.g, breadcrumb.e, recordedAtTimestamp, data)
            }
        }
    }
}
