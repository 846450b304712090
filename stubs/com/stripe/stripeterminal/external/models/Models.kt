// Stand-in for the payment-terminal SDK's models (readers, configurations, intents, refunds, errors).
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.api.ApiError
import com.stripe.stripeterminal.external.callable.InternetReaderListener
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener

/**
 * Plain data holders that carry none of the SDK's behavior: constructors only store their
 * arguments, each builder passes its values straight to the matching constructor, and
 * ReaderSoftwareUpdate answers its update questions from the component set it was given. The enums
 * list only a few constants each, while the SDK's error codes and device types run much longer.
 */
enum class TerminalErrorCode {
    ALREADY_CONNECTED_TO_READER,
    BLUETOOTH_SCAN_TIMED_OUT,
    CANCELED,
    CANCEL_FAILED,
    CANCELED_DUE_TO_INTEGRATION_ERROR,
    CONNECTION_TOKEN_PROVIDER_ERROR,
    NOT_CONNECTED_TO_READER,
    STRIPE_API_ERROR,
    TAP_TO_PAY_UNSUPPORTED_DEVICE,
}

class TerminalException(
    val errorCode: TerminalErrorCode,
    val errorMessage: String?,
    val apiError: ApiError? = null,
) : Exception(errorMessage)

class ConnectionTokenException(message: String, cause: Throwable? = null) : Exception(message, cause)

enum class ConnectionStatus { NOT_CONNECTED, CONNECTING, CONNECTED, RECONNECTING }

enum class PaymentStatus { NOT_READY, READY, WAITING_FOR_INPUT, PROCESSING }

enum class DeviceType {
    TAP_TO_PAY_DEVICE,
    STRIPE_M2,
    WISEPOS_E,
    WISEPOS_E_DEVKIT,
    STRIPE_S700,
    STRIPE_S700_DEVKIT,
    STRIPE_S710,
    STRIPE_S710_DEVKIT,
}

class Reader(
    val serialNumber: String?,
    val deviceType: DeviceType,
    var availableUpdate: ReaderSoftwareUpdate? = null,
    val batteryLevel: Float? = null,
    val softwareVersion: String? = null,
)

enum class UpdateTimeEstimate(val description: String) { LESS_THAN_ONE_MINUTE("Less than 1 minute") }

enum class UpdateComponent { FIRMWARE, CONFIG, KEYS }

class ReaderSoftwareUpdate(
    val version: String,
    val durationEstimate: UpdateTimeEstimate,
    private val components: Set<UpdateComponent>,
) {
    fun hasFirmwareUpdate() = UpdateComponent.FIRMWARE in components
    fun hasConfigUpdate() = UpdateComponent.CONFIG in components
    fun hasKeyUpdate() = UpdateComponent.KEYS in components
}

class ReaderSupportResult(val isSupported: Boolean, val error: Throwable?)

sealed class DiscoveryConfiguration {
    class BluetoothDiscoveryConfiguration(val isSimulated: Boolean) : DiscoveryConfiguration()
    class InternetDiscoveryConfiguration(val isSimulated: Boolean, val location: String?) : DiscoveryConfiguration()
    class TapToPayDiscoveryConfiguration(val isSimulated: Boolean) : DiscoveryConfiguration()
}

sealed class ConnectionConfiguration {
    class TapToPayConnectionConfiguration(
        val locationId: String,
        val autoReconnectOnUnexpectedDisconnect: Boolean,
        val listener: TapToPayReaderListener,
    ) : ConnectionConfiguration()

    class InternetConnectionConfiguration(val listener: InternetReaderListener) : ConnectionConfiguration()

    class BluetoothConnectionConfiguration(
        val locationId: String,
        val autoReconnectOnUnexpectedDisconnect: Boolean,
        val listener: MobileReaderListener,
    ) : ConnectionConfiguration()
}

enum class PaymentMethodType(val typeName: String) { CARD_PRESENT("card_present"), INTERAC_PRESENT("interac_present") }

data class PaymentMethodDetails(val type: PaymentMethodType?)

data class Charge(
    val id: String,
    val amount: Long,
    val status: String?,
    val currency: String?,
    val calculatedStatementDescriptor: String?,
    val paymentMethodDetails: PaymentMethodDetails?,
)

class PaymentIntent(val id: String?, val amount: Long, val currency: String?) {
    var charges: List<Charge> = emptyList()
        internal set
}

class Refund(val status: String?, val failureReason: String?)

class RefundParameters(val id: String, val clientSecret: String, val amount: Long, val currency: String) {
    class ByPaymentIntentId(
        private val id: String,
        private val clientSecret: String,
        private val amount: Long,
        private val currency: String,
    ) {
        fun build() = RefundParameters(id, clientSecret, amount, currency)
    }
}

class CartLineItem(val displayName: String, val quantity: Int, val amount: Long) {
    class Builder(private val displayName: String, private val quantity: Int, private val amount: Long) {
        fun build() = CartLineItem(displayName, quantity, amount)
    }
}

class Cart(val currency: String, val tax: Long, val total: Long, val lineItems: List<CartLineItem>) {
    class Builder(private val currency: String, private val tax: Long, private val total: Long) {
        private var lineItems: List<CartLineItem> = emptyList()
        fun setLineItems(lineItems: List<CartLineItem>) = apply { this.lineItems = lineItems }
        fun build() = Cart(currency, tax, total, lineItems)
    }
}

enum class SimulateReaderUpdate { UPDATE_AVAILABLE, NONE, REQUIRED, RANDOM }

class SimulatorConfiguration(val update: SimulateReaderUpdate = SimulateReaderUpdate.NONE)

enum class ReaderEvent { CARD_INSERTED, CARD_REMOVED }

enum class DisconnectReason { UNKNOWN, DISCONNECT_REQUESTED, POWERED_OFF }

enum class BatteryStatus { CRITICAL, LOW, NOMINAL }

enum class ReaderDisplayMessage {
    CHECK_MOBILE_DEVICE,
    INSERT_CARD,
    INSERT_OR_SWIPE_CARD,
    MULTIPLE_CONTACTLESS_CARDS_DETECTED,
    REMOVE_CARD,
    RETRY_CARD,
    SWIPE_CARD,
    TRY_ANOTHER_CARD,
    TRY_ANOTHER_READ_METHOD,
}

enum class ReaderInputOption { INSERT_CARD, SWIPE_CARD, TAP_CARD }

data class ReaderInputOptions(val options: List<ReaderInputOption>)
