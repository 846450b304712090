// Stand-in for the payment-terminal SDK's Terminal: a simulated card reader and payment server that
// never reaches a network. It discovers one simulated reader per discovery type, asks the app for a
// connection token before it talks to the "server", and records what the display and update calls asked.
package com.stripe.stripeterminal

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.stripe.stripeterminal.external.api.ApiError
import com.stripe.stripeterminal.external.api.ApiErrorType
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.RefundCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.Charge
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethodDetails
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.ReaderSupportResult
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SimulateReaderUpdate
import com.stripe.stripeterminal.external.models.SimulatorConfiguration
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.external.models.UpdateComponent
import com.stripe.stripeterminal.external.models.UpdateTimeEstimate
import com.stripe.stripeterminal.log.LogLevel
import kotlin.random.Random

object TerminalApplicationDelegate {
    var application: Application? = null
        private set

    fun onCreate(application: Application) {
        this.application = application
    }
}

class Terminal private constructor(
    private val context: Context,
    private val tokenProvider: ConnectionTokenProvider,
    private val listener: TerminalListener,
) {
    var connectedReader: Reader? = null
        private set
    var connectionStatus = ConnectionStatus.NOT_CONNECTED
        private set

    /** The simulated payment server's payment intents, by id; the app's backend creates them. */
    val paymentIntents = HashMap<String, PaymentIntent>()
    var readerDisplay: Cart? = null
        private set
    var simulatorConfiguration = SimulatorConfiguration()
        private set
    val installedUpdates = ArrayList<ReaderSoftwareUpdate>()

    private var token: String? = null
    private var discoveryCallback: Callback? = null
    private var readerListener: MobileReaderListener? = null
    private var pendingRefund: RefundParameters? = null
    /** The simulated server's refunded total of each charge, by charge id. */
    private val refunded = HashMap<String, Long>()
    private val main = Handler(Looper.getMainLooper())

    private fun setStatus(status: ConnectionStatus) {
        connectionStatus = status
        listener.onConnectionStatusChange(status)
    }

    /** Runs [then] once a connection token is at hand, asking the app's provider for one first. */
    private fun withToken(onFailure: (TerminalException) -> Unit, then: () -> Unit) {
        if (token != null) return then()
        tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
            override fun onSuccess(token: String) {
                this@Terminal.token = token
                then()
            }

            override fun onFailure(e: ConnectionTokenException) =
                onFailure(TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR, e.message))
        })
    }

    /**
     * Runs [then] on the main looper after the call has returned, as the SDK answers. Cancelling before
     * then stops it and fails it with CANCELED; cancelling later fails the cancel with CANCEL_FAILED.
     */
    private fun later(onFailure: (TerminalException) -> Unit, then: () -> Unit): Cancelable {
        val run = Runnable(then)
        main.post(run)
        return object : Cancelable {
            override fun cancel(callback: Callback) {
                val pending = main.hasCallbacks(run)
                main.removeCallbacks(run)
                main.post {
                    if (!pending) return@post callback.onFailure(TerminalException(TerminalErrorCode.CANCEL_FAILED, "Already completed"))
                    onFailure(TerminalException(TerminalErrorCode.CANCELED, "Canceled"))
                    callback.onSuccess()
                }
            }
        }
    }

    private fun notConnected() =
        TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected")

    /**
     * Discovery reports its one simulated reader synchronously, before this call returns, and
     * never again, whereas the SDK reports readers later, as it finds them.
     */
    fun discoverReaders(config: DiscoveryConfiguration, discoveryListener: DiscoveryListener, callback: Callback): Cancelable {
        discoveryCallback = callback
        val type = when (config) {
            is DiscoveryConfiguration.TapToPayDiscoveryConfiguration -> DeviceType.TAP_TO_PAY_DEVICE
            is DiscoveryConfiguration.InternetDiscoveryConfiguration -> DeviceType.WISEPOS_E
            is DiscoveryConfiguration.BluetoothDiscoveryConfiguration -> DeviceType.STRIPE_M2
        }
        discoveryListener.onUpdateDiscoveredReaders(listOf(Reader("SIMULATOR-" + type.name, type, batteryLevel = 1f, softwareVersion = "1.0.0")))
        return object : Cancelable {
            override fun cancel(callback: Callback) {
                discoveryCallback = null
                callback.onSuccess()
            }
        }
    }

    fun connectReader(reader: Reader, config: ConnectionConfiguration, callback: ReaderCallback) {
        if (connectedReader != null) {
            return callback.onFailure(TerminalException(TerminalErrorCode.ALREADY_CONNECTED_TO_READER, "Already connected"))
        }
        setStatus(ConnectionStatus.CONNECTING)
        withToken({ setStatus(ConnectionStatus.NOT_CONNECTED); callback.onFailure(it) }) {
            reader.availableUpdate = when (simulatorConfiguration.update) {
                SimulateReaderUpdate.NONE -> null
                SimulateReaderUpdate.RANDOM -> if (Random.nextBoolean()) simulatedUpdate() else null
                else -> simulatedUpdate()
            }
            connectedReader = reader
            readerListener = (config as? ConnectionConfiguration.BluetoothConnectionConfiguration)?.listener
            setStatus(ConnectionStatus.CONNECTED)
            listener.onPaymentStatusChange(PaymentStatus.READY)
            discoveryCallback?.onSuccess()
            discoveryCallback = null
            if (simulatorConfiguration.update == SimulateReaderUpdate.REQUIRED) installAvailableUpdate()
            callback.onSuccess(reader)
        }
    }

    private fun simulatedUpdate() = ReaderSoftwareUpdate(
        "1.0.1", UpdateTimeEstimate.LESS_THAN_ONE_MINUTE, setOf(UpdateComponent.FIRMWARE, UpdateComponent.CONFIG),
    )

    fun disconnectReader(callback: Callback) {
        connectedReader = null
        readerListener = null
        setStatus(ConnectionStatus.NOT_CONNECTED)
        listener.onPaymentStatusChange(PaymentStatus.NOT_READY)
        callback.onSuccess()
    }

    fun clearCachedCredentials() {
        token = null
    }

    /**
     * The intent is looked up in the map instead of fetched, by the id cut from the client secret:
     * "pi_1_secret_x" gives "pi_1", and a secret without "_secret" is taken whole as the id.
     */
    fun retrievePaymentIntent(clientSecret: String, callback: PaymentIntentCallback) = withToken(callback::onFailure) {
        val id = clientSecret.substringBefore("_secret")
        val intent = paymentIntents[id]
        if (intent != null) {
            callback.onSuccess(intent)
        } else {
            val message = "No such payment_intent: '$id'"
            callback.onFailure(
                TerminalException(
                    TerminalErrorCode.STRIPE_API_ERROR, message, ApiError(ApiErrorType.INVALID_REQUEST_ERROR, null, message),
                ),
            )
        }
    }

    /** The simulated reader reads a card on the next main-loop pass, unless cancelled first. */
    fun collectPaymentMethod(intent: PaymentIntent, callback: PaymentIntentCallback): Cancelable = later(callback::onFailure) {
        if (connectedReader == null) {
            callback.onFailure(notConnected())
        } else {
            listener.onPaymentStatusChange(PaymentStatus.WAITING_FOR_INPUT)
            callback.onSuccess(intent)
        }
    }

    /**
     * The charge always succeeds for the full amount, even when no payment method was collected,
     * which the SDK's call does not allow. Its id swaps the leading "pi_" for "ch_", so "pi_1"
     * gives "ch_1", and an intent with a null id gives "ch_null".
     */
    fun confirmPaymentIntent(intent: PaymentIntent, callback: PaymentIntentCallback) {
        if (connectedReader == null) return callback.onFailure(notConnected())
        listener.onPaymentStatusChange(PaymentStatus.PROCESSING)
        intent.charges = listOf(
            Charge(
                "ch_" + intent.id?.removePrefix("pi_"), intent.amount, "succeeded", intent.currency, null,
                PaymentMethodDetails(PaymentMethodType.CARD_PRESENT),
            ),
        )
        listener.onPaymentStatusChange(PaymentStatus.READY)
        callback.onSuccess(intent)
    }

    /**
     * The intent leaves the simulated server but comes back as given, with its status untouched
     * and no token fetched; the SDK hands back the intent as canceled.
     */
    fun cancelPaymentIntent(intent: PaymentIntent, callback: PaymentIntentCallback) {
        paymentIntents.remove(intent.id)
        callback.onSuccess(intent)
    }

    fun collectRefundPaymentMethod(params: RefundParameters, callback: Callback): Cancelable = later(callback::onFailure) {
        pendingRefund = params
        callback.onSuccess()
    }

    /** Refunds the first charge of the intent that the collected refund names, up to the amount not yet refunded. */
    fun confirmRefund(callback: RefundCallback) {
        val params = pendingRefund
        pendingRefund = null
        val charge = params?.let { paymentIntents[it.id] }?.charges?.firstOrNull()
        val left = charge?.run { amount - refunded.getOrDefault(id, 0L) }
        val message = when {
            charge == null || left == null -> "No charge to refund"
            left == 0L -> "Charge ${charge.id} has already been refunded"
            params.amount > left -> "Refund amount ${params.amount} is greater than unrefunded amount on charge $left"
            else -> {
                refunded[charge.id] = charge.amount - left + params.amount
                return callback.onSuccess(Refund("succeeded", null))
            }
        }
        val declineCode = if (left == 0L) "charge_already_refunded" else null
        callback.onFailure(
            TerminalException(TerminalErrorCode.STRIPE_API_ERROR, message, ApiError(ApiErrorType.INVALID_REQUEST_ERROR, declineCode, message)),
        )
    }

    /**
     * No connected reader is needed here, while the SDK's call fails without one.
     */
    fun setReaderDisplay(cart: Cart, callback: Callback) {
        readerDisplay = cart
        callback.onSuccess()
    }

    fun clearReaderDisplay(callback: Callback) {
        readerDisplay = null
        callback.onSuccess()
    }

    /**
     * The install completes at once: start, full progress and finish are all reported within this
     * call, with no cancelable for the install, where the SDK reports progress over time as the
     * reader installs.
     */
    fun installAvailableUpdate() {
        val reader = connectedReader ?: return
        val update = reader.availableUpdate ?: return
        installedUpdates.add(update)
        readerListener?.run {
            onStartInstallingUpdate(update, null)
            onReportReaderSoftwareUpdateProgress(1f)
            onFinishInstallingUpdate(update, null)
        }
        reader.availableUpdate = null
    }

    fun setSimulatorConfiguration(configuration: SimulatorConfiguration) {
        simulatorConfiguration = configuration
    }

    /** Tap to pay needs an NFC reader in the device; the other readers are outside devices. */
    fun supportsReadersOfType(type: DeviceType, config: DiscoveryConfiguration): ReaderSupportResult =
        if (type != DeviceType.TAP_TO_PAY_DEVICE || context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
            // Only the NFC feature is weighed here; the SDK's tap to pay check also looks at other
            // requirements of the device.
            ReaderSupportResult(true, null)
        } else {
            ReaderSupportResult(false, TerminalException(TerminalErrorCode.TAP_TO_PAY_UNSUPPORTED_DEVICE, "No NFC reader"))
        }

    companion object {
        private var instance: Terminal? = null

        fun isInitialized() = instance != null

        fun getInstance(): Terminal = instance ?: throw IllegalStateException("Terminal is not initialized")

        /**
         * logLevel and offlineListener are ignored here; the SDK sets its log verbosity from the
         * first and reports offline-payment events to the second.
         */
        fun init(
            context: Context,
            logLevel: LogLevel,
            tokenProvider: ConnectionTokenProvider,
            listener: TerminalListener,
            offlineListener: Any?,
        ): Terminal = Terminal(context.applicationContext, tokenProvider, listener).also { instance = it }

        /** Drops the instance, as a fresh process would; for tests. */
        fun clearInstance() {
            instance = null
        }
    }
}
