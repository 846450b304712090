// Stand-in for the payment-terminal SDK's callback and listener interfaces.
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.BatteryStatus
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.TerminalException

interface Callback {
    fun onSuccess()
    fun onFailure(e: TerminalException)
}

interface PaymentIntentCallback {
    fun onSuccess(paymentIntent: PaymentIntent)
    fun onFailure(e: TerminalException)
}

interface ReaderCallback {
    fun onSuccess(reader: Reader)
    fun onFailure(e: TerminalException)
}

interface RefundCallback {
    fun onSuccess(refund: Refund)
    fun onFailure(e: TerminalException)
}

interface Cancelable {
    fun cancel(callback: Callback)
}

interface DiscoveryListener {
    fun onUpdateDiscoveredReaders(readers: List<Reader>)
}

interface ConnectionTokenCallback {
    fun onSuccess(token: String)
    fun onFailure(e: ConnectionTokenException)
}

interface ConnectionTokenProvider {
    fun fetchConnectionToken(callback: ConnectionTokenCallback)
}

interface TerminalListener {
    fun onConnectionStatusChange(status: ConnectionStatus)
    fun onPaymentStatusChange(status: PaymentStatus)
}

interface InternetReaderListener {
    fun onDisconnect(reason: DisconnectReason)
}

interface TapToPayReaderListener {
    fun onDisconnect(reason: DisconnectReason)
}

/**
 * Every method here must be implemented, whereas the SDK's listener gives each one an empty
 * default body.
 */
interface MobileReaderListener {
    fun onReportLowBatteryWarning()
    fun onFinishInstallingUpdate(update: ReaderSoftwareUpdate?, e: TerminalException?)
    fun onReportAvailableUpdate(update: ReaderSoftwareUpdate)
    fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable?)
    fun onReportReaderSoftwareUpdateProgress(progress: Float)
    fun onReportReaderEvent(event: ReaderEvent)
    fun onDisconnect(reason: DisconnectReason)
    fun onBatteryLevelUpdate(batteryLevel: Float, batteryStatus: BatteryStatus, isCharging: Boolean)
    fun onRequestReaderInput(options: ReaderInputOptions)
    fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage)
}
