/*
 * Runs one of four tasks chosen by kind. Kind 0 is the encoder's part: it removes completer c from
 * mAcquisitionQueue. The other kinds forward a value or a controller, or report a WebRTC
 * signaling-state change as an event.
 */
package androidx.camera.video.internal.encoder

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.session.R2
import androidx.media3.session.k2
import androidx.media3.session.l1
import androidx.media3.session.w1
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import kotlin.jvm.internal.Ref
import org.webrtc.PeerConnection

/**
 * Runs one of several small tasks, selected by [kind], on the objects [b] and [c].
 */
class r(@JvmField val kind: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

  override fun run() {
    when (kind) {
      // Drops completer c from the encoder's collection mAcquisitionQueue. Removing one that is absent changes
      // nothing.
      0 -> (b as EncoderImpl).mAcquisitionQueue.remove(c as CallbackToFutureAdapter.Completer<*>)
      // Kind 1 passes ObjectRef c's element to b's a, and F kind 1 passes it the same way to a g()
      // result.
      1 -> {
        val element = (c as Ref.ObjectRef<Any>).element
        (b as androidx.credentials.p<Any, Any>).a(element)
      }
      2 -> {
        val service = (b as w1).g
        val controller = c as l1.d
        // The controller and the k2 built from service and controller both go to z0, with fixed
        // arguments Int.MIN_VALUE and 1.
        service.z0(controller, Int.MIN_VALUE, 1, R2.B0(k2(service, controller)))
      }
      else -> {
        val observer = b as com.oney.WebRTCModule.u
        val map: WritableMap = Arguments.createMap()
        // The event is keyed by the observer's b value under "pcId".
        map.putInt("pcId", observer.b)
        // Each known state maps to a lowercase hyphenated name, so HAVE_LOCAL_OFFER becomes
        // "have-local-offer". Any other state yields null, and null is still written under
        // "signalingState".
        val state = when (c as PeerConnection.SignalingState) {
          PeerConnection.SignalingState.STABLE -> "stable"
          PeerConnection.SignalingState.HAVE_LOCAL_OFFER -> "have-local-offer"
          PeerConnection.SignalingState.HAVE_LOCAL_PRANSWER -> "have-local-pranswer"
          PeerConnection.SignalingState.HAVE_REMOTE_OFFER -> "have-remote-offer"
          PeerConnection.SignalingState.HAVE_REMOTE_PRANSWER -> "have-remote-pranswer"
          PeerConnection.SignalingState.CLOSED -> "closed"
          else -> null
        }
        map.putString("signalingState", state)
        observer.i.sendEvent("peerConnectionSignalingStateChanged", map)
      }
    }
  }
}
