/*
 * Wraps one untyped value a_5 and implements four listener interfaces, each of which casts it
 * differently. onImageAvailable takes the newest image from the reader and passes it to v.b; if no
 * image is available or the reader throws IllegalStateException, it reports a failure through v.d
 * for the current request, if there is one. onFailure maps a credential-save failure to an
 * exception-type string and reports it through HiddenActivity. The other two methods delegate to
 * the wrapped object.
 */
package androidx.camera.core.imagecapture

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import androidx.credentials.playservices.HiddenActivity
import androidx.media3.common.util.q
import androidx.media3.session.V2

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

 class r(@JvmField val a_5: Any?) : ImageReaderProxy.OnImageAvailableListener, OnFailureListener, q.a<androidx.media3.common.D.c>,
     androidx.media3.exoplayer.upstream.c.a {
     override fun onImageAvailable(imageReader: ImageReaderProxy) {
         val vb = a_5 as v
         try {
             // acquireLatestImage returns null when the reader holds no image; that case and a
             // thrown IllegalStateException both fall through to failure reporting.
             val imageProxy: ImageProxy? = imageReader.acquireLatestImage()
             if (imageProxy != null) {
                 vb.b(imageProxy)
                 return
             }
             // When there is no image and vb.a is null, nothing is reported and the callback
             // simply returns.
             val request = vb.a
             if (request != null) {
                 vb.d(
                         h(
                                 request.a,
                                 ImageCaptureException(
                                         2,
                                         "Failed to acquire latest image", null)
                         )
                 )
                 return
             }
         } catch (e: IllegalStateException) {
             val request = vb.a
             if (request != null) {
                 vb.d(
                         h(
                                 request.a,
                                 ImageCaptureException(
                                         2,
                                         "Failed to acquire latest image", e)
                         )
                 )
             }
         }
     }

     override fun b(mediaItem: androidx.media3.common.u): androidx.media3.exoplayer.upstream.c {
         // Creation of the object is delegated entirely to the wrapped factory.
         return (a_5 as androidx.media3.exoplayer.upstream.c.a).b(mediaItem)
     }

     override fun invoke(listener: androidx.media3.common.D.c) {
         listener.h0((a_5 as V2).n)
     }

     override fun onFailure(e: Exception) {
         // Only an ApiException whose statusCode is in the set a.b becomes "CREATE_INTERRUPTED";
         // any other exception, including non-API ones, stays "CREATE_UNKNOWN".
         var exceptionType = "CREATE_UNKNOWN"
         if (e is ApiException) {
             if (androidx.credentials.playservices.controllers.a.b.contains(e.statusCode)) {
                 exceptionType = "CREATE_INTERRUPTED"
             } else {
                 exceptionType = "CREATE_UNKNOWN"
             }
         }
         val hiddenActivityObject = a_5 as HiddenActivity
         // The !! throws NullPointerException if a_5 on the activity is null, and in that case
         // nothing is reported.
         hiddenActivityObject.a(
            hiddenActivityObject.a_5!!,
                 exceptionType,
                 "During save password, found password failure response from one tap " + e.message)
     }
}
