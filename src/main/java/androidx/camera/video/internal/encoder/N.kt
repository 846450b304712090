/*
 * Runs one of five unrelated tasks chosen by kind, and each task casts b and c to the types it
 * expects. A task built with objects that don't match its kind fails with ClassCastException when
 * it runs.
 */
package androidx.camera.video.internal.encoder

import android.media.MediaFormat
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import com.facebook.react.uimanager.events.EventDispatcher
import io.sentry.ndk.NativeScope
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.utils.ThreadUtils
import org.json.JSONException
import org.wonday.pdf.PdfView

/**
 * Runs one of several small tasks, selected by [kind], on the objects [b] and [c].
 */
class N(@JvmField val kind: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        // The raw MediaFormat is passed through workaround.b before the callback sees it in
        // onOutputConfigUpdate.
        val format = androidx.camera.extensions.internal.compat.workaround.b(c as MediaFormat)
        (b as EncoderCallback).onOutputConfigUpdate(format)
      }
      1 -> {
        // If controller field f is unset, this throws before anything is reported, so the JSON
        // error reaches the callback only after one has been assigned.
        val callback: androidx.credentials.p<androidx.credentials.c, CreateCredentialException> =
          (b as CredentialProviderCreatePublicKeyCredentialController).f
            ?: throw UninitializedPropertyAccessException("lateinit property callback has not been initialized")
        callback.a(
          CreatePublicKeyCredentialDomException(
            androidx.credentials.exceptions.domerrors.f(),
            (c as JSONException).message
          )
        )
      }
      2 -> {
        // A null user clears the native user. Otherwise id, email, IP address and username are
        // passed in that order, and any of them may be null.
        val user = c as io.sentry.protocol.User?
        if (user == null) {
          NativeScope.nativeRemoveUser()
        } else {
          NativeScope.nativeSetUser(user.id, user.email, user.ipAddress, user.username)
        }
      }
      3 -> ImageSource.b(b as ImageSource, c as ThreadUtils.a)
      else -> {
        PdfView.q0
        (b as EventDispatcher).h(c as org.wonday.pdf.events.a)
      }
    }
  }
}
