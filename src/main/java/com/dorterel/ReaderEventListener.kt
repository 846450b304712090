/*
 * Forwards reader-side SDK notifications to the React Native side as native maps, with one
 * listener serving mobile, tap-to-pay and internet readers. Battery, reader-event and disconnect
 * notices go through InitEmitter, software-update notices through UpdateEmitter, and input and
 * display prompts through EventEmitter. Each send is skipped when the chosen emitter's sender or
 * module is null. An input request also advances the payment flow by emitting a
 * RequestPaymentInput step before its reader-message event.
 */
package com.dorterel

import com.facebook.react.bridge.Arguments
import com.dorterel.emitters.EventEmitter
import com.dorterel.emitters.InitEmitter
import com.dorterel.emitters.UpdateEmitter
import com.dorterel.model.EventName
import com.dorterel.model.PaymentStep
import com.dorterel.model.ReaderMessage
import com.dorterel.model.SwitchPaymentStatus
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.InternetReaderListener
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener
import com.stripe.stripeterminal.external.models.BatteryStatus
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

class ReaderEventListener : MobileReaderListener, TapToPayReaderListener, InternetReaderListener {
  override fun onReportLowBatteryWarning() {
    // Sends an empty map, so listeners learn only that the warning occurred.
    InitEmitter.sender?.sendEvent(EventName.onReportLowBatteryWarning, Arguments.makeNativeMap(mapOf<String, Any?>()))
  }

  override fun onFinishInstallingUpdate(update: ReaderSoftwareUpdate?, e: TerminalException?) {
    // The payload is an empty map that includes neither the update nor e.
    UpdateEmitter.sender?.sendEvent(EventName.onReportReaderSoftwareUpdateFinished, Arguments.makeNativeMap(mapOf<String, Any?>()))
  }

  override fun onReportAvailableUpdate(update: ReaderSoftwareUpdate) {
    // Update details are nested under readerSoftwareUpdate: three flags for firmware, config and
    // key updates, the version, and the duration estimate's description as timeEstimate.
    UpdateEmitter.sender?.sendEvent(
      EventName.onReportAvailableUpdate,
      Arguments.makeNativeMap(
        mapOf(
          "readerSoftwareUpdate" to
            update?.let {
              Arguments.makeNativeMap(
                mapOf(
                  "hasFirmwareUpdate" to it.hasFirmwareUpdate(),
                  "hasConfigUpdate" to it.hasConfigUpdate(),
                  "hasKeyUpdate" to it.hasKeyUpdate(),
                  "version" to it.version,
                  "timeEstimate" to it.durationEstimate.description
                )
              )
            }
        )
      )
    )
  }

  override fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, _cancelable: Cancelable?) {
    // Uses the same payload shape as onReportAvailableUpdate; the install's cancelable is not
    // stored anywhere.
    UpdateEmitter.sender?.sendEvent(
      EventName.onReportReaderSoftwareUpdateStarted,
      Arguments.makeNativeMap(
        mapOf(
          "readerSoftwareUpdate" to
            update?.let {
              Arguments.makeNativeMap(
                mapOf(
                  "hasFirmwareUpdate" to it.hasFirmwareUpdate(),
                  "hasConfigUpdate" to it.hasConfigUpdate(),
                  "hasKeyUpdate" to it.hasKeyUpdate(),
                  "version" to it.version,
                  "timeEstimate" to it.durationEstimate.description
                )
              )
            }
        )
      )
    )
  }

  override fun onReportReaderSoftwareUpdateProgress(progress: Float) {
    // The progress value is forwarded unchanged as a Float.
    UpdateEmitter.sender?.sendEvent(
      EventName.onReportReaderSoftwareUpdateProgress,
      Arguments.makeNativeMap(mapOf("progress" to progress))
    )
  }

  override fun onReportReaderEvent(event: ReaderEvent) {
    // The event is sent by its enum name.
    InitEmitter.sender?.sendEvent(
      EventName.onReportReaderEvent,
      Arguments.makeNativeMap(mapOf("readerEvent" to event.name))
    )
  }

  override fun onDisconnect(reason: DisconnectReason) {
    // The reason is sent using toString rather than the enum name.
    InitEmitter.sender?.sendEvent(
      EventName.onReaderDisconnected,
      Arguments.makeNativeMap(mapOf("reason" to reason.toString()))
    )
  }

  override fun onBatteryLevelUpdate(batteryLevel: Float, batteryStatus: BatteryStatus, _isCharging: Boolean) {
    // The charging flag is forwarded as isCharging, alongside the level and the status enum name.
    InitEmitter.sender?.sendEvent(
      EventName.onReportBatteryLevel,
      Arguments.makeNativeMap(
        mapOf(
          "batteryLevel" to batteryLevel,
          "status" to batteryStatus.name,
          "isCharging" to _isCharging
        )
      )
    )
  }

  override fun onRequestReaderInput(options: ReaderInputOptions) {
    // Emits the RequestPaymentInput step first, then an onChangeReaderMessage event with message
    // OTHER and the input options converted to a string.
    EventEmitter.emitSwitchPaymentStatus(
      SwitchPaymentStatus.PaymentStepEvent(PaymentStep.RequestPaymentInput)
    )

    val status = SwitchPaymentStatus.ReaderMessageStatus(ReaderMessage.OTHER, options)
    EventEmitter.module?.sendEvent(
      EventName.onChangeReaderMessage,
      Arguments.makeNativeMap(
        mapOf("readerMessage" to status.message.name, "options" to status.options?.toString())
      )
    )
  }

  override fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage) {
    // Listed prompts map by identical name, so REMOVE_CARD becomes REMOVE_CARD, and any unlisted
    // constant becomes OTHER. Options are null here, so the event's options field is null.
    val readerMessage =
      when (message) {
        ReaderDisplayMessage.INSERT_CARD -> ReaderMessage.INSERT_CARD
        ReaderDisplayMessage.INSERT_OR_SWIPE_CARD -> ReaderMessage.INSERT_OR_SWIPE_CARD
        ReaderDisplayMessage.MULTIPLE_CONTACTLESS_CARDS_DETECTED ->
          ReaderMessage.MULTIPLE_CONTACTLESS_CARDS_DETECTED
        ReaderDisplayMessage.REMOVE_CARD -> ReaderMessage.REMOVE_CARD
        ReaderDisplayMessage.RETRY_CARD -> ReaderMessage.RETRY_CARD
        ReaderDisplayMessage.SWIPE_CARD -> ReaderMessage.SWIPE_CARD
        ReaderDisplayMessage.TRY_ANOTHER_CARD -> ReaderMessage.TRY_ANOTHER_CARD
        ReaderDisplayMessage.TRY_ANOTHER_READ_METHOD -> ReaderMessage.TRY_ANOTHER_READ_METHOD
        else -> ReaderMessage.OTHER
      }
    val status = SwitchPaymentStatus.ReaderMessageStatus(readerMessage, null)
    EventEmitter.module?.sendEvent(
      EventName.onChangeReaderMessage,
      Arguments.makeNativeMap(mapOf("readerMessage" to status.message.name, "options" to status.options?.toString()))
    )
  }

}
