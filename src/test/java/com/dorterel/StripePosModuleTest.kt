/*
 * Drives StripePosModule through the React context of a Robolectric-started MainActivity and
 * checks what reaches JS. Each event recorded by the context is filtered by EventName, and promise
 * results are caught by promise(). Terminal, the emitters, ReaderDiscovery, PaymentOperations and
 * ConnectionTokenManager keep state in process-wide objects, so every test starts from
 * resetProcessState. Most flows need a fixed order: initSdk to start the Terminal, then connect to
 * discover a reader and answer its token request, then pay to run the payment that refunds build
 * on. Tests idle the main Looper after calls whose effects come from work queued on it.
 */
package com.dorterel

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Looper
import com.alrolio.MainActivity
import com.alrolio.WixApplication
import com.dorterel.emitters.ConnectionEventEmitter
import com.dorterel.emitters.DiscoveryEmitter
import com.dorterel.emitters.EventEmitter
import com.dorterel.emitters.InitEmitter
import com.dorterel.emitters.UpdateEmitter
import com.dorterel.model.EventName
import com.dorterel.model.LocalErrors
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.TerminalApplicationDelegate
import com.stripe.stripeterminal.external.api.ApiError
import com.stripe.stripeterminal.external.api.ApiErrorType
import com.stripe.stripeterminal.external.models.BatteryStatus
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderInputOption
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

@RunWith(RobolectricTestRunner::class)
class StripePosModuleTest {
    // The running app: its React host creates the module from the POS feature's package.
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val app = activity.application as WixApplication
    /**
     * Property initializers run in declaration order, so the activity is set up before the React
     * context is read; the !! makes construction fail if the host has no context yet.
     */
    private val context = app.reactHost.currentReactContext!!
    private val module = context.getNativeModule("StripePos") as StripePosModule

    @Before
    fun resetProcessState() {
        // These objects live for the whole process rather than per test instance; without clearing
        // them, a reader, pending intent, discovery or unanswered token callback left by one test
        // would change the next test's results.
        Terminal.clearInstance()
        listOf(InitEmitter, DiscoveryEmitter, ConnectionEventEmitter, EventEmitter, UpdateEmitter).forEach { it.setModule(null) }
        ReaderDiscovery.discoveryOperation = null
        ReaderDiscovery.discoveredReaders = null
        PaymentOperations.pendingPaymentIntent = null
        PaymentOperations.pendingRefundCancelable = null
        ConnectionTokenManager.callbacks.clear()
    }

    private fun map(vararg pairs: Pair<String, Any?>): ReadableMap = Arguments.makeNativeMap(mapOf(*pairs))

    private fun events(name: EventName) =
        context.emittedEvents.filter { it.first == name.name }.map { (it.second as ReadableMap).toHashMap() }

    private fun steps() = events(EventName.onSwitchPaymentStep)

    /**
     * result[0] holds the resolved value and result[1] the first reject argument. A resolve with
     * no value or null is stored as "resolved null", so it can be told apart from a promise that
     * never resolved, which leaves null.
     */
    private fun promise(): Pair<PromiseImpl, Array<Any?>> {
        val result = arrayOfNulls<Any?>(2)
        return PromiseImpl({ result[0] = it.getOrNull(0) ?: "resolved null" }, { result[1] = it[0] }) to result
    }

    private fun initSdk() {
        // The permissions, an enabled GPS provider and Bluetooth on are all set before initSdk, so
        // the module has nothing to request; other tests leave one of these out to reach a
        // different path.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        module.setAccount(map("locationId" to "tml_1", "connectedAccountId" to "acct_1"))
        module.initSdk()
        // Runs whatever initSdk queued on the main Looper before the tests assert on its events.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Discovers and connects the simulated reader of a mode, answering the SDK's token request as JS does. */
    private fun connect(mode: String, serial: String) {
        module.discoverReaders(mode)
        module.connectToReader(serial)
        // The newest onCallForToken event holds the callbackId of this connection's pending
        // request; the reader stays unconnected until setToken answers it with a secret.
        val callbackId = events(EventName.onCallForToken).last()["callbackId"]
        module.setToken(map("callbackId" to callbackId, "secret" to "pst_test"))
    }

    private fun pay() {
        // The intent has to be seeded under pi_1 before startPayment, whose secret begins with
        // that id; paymentErrorsAndCancel shows an unseeded pi_unknown secret failing to be
        // retrieved.
        Terminal.getInstance().paymentIntents["pi_1"] = PaymentIntent("pi_1", 1000, "usd")
        module.startPayment("pi_1_secret_abc")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun initSdkStartsTheTerminalAndReportsDeviceStatus() {
        initSdk()

        assertTrue(Terminal.isInitialized())
        assertEquals(app, TerminalApplicationDelegate.application)
        assertEquals(listOf(mapOf("status" to true)), events(EventName.onBluetoothStatusChanged))
        assertEquals(1, events(EventName.onInitialized).size)
        assertEquals(listOf(mapOf("status" to true)), events(EventName.onLocationStatusChanged))

        // The module keeps listening to adapter broadcasts after init. Idling delivers this one,
        // and STATE_OFF becomes status false in the newest Bluetooth event.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("status" to false), events(EventName.onBluetoothStatusChanged).last())
    }

    @Test
    fun turningLocationOnAfterInitSdkStartsTheTerminal() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
        )
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        // With both GPS and network off, initSdk reports location off. Switching only GPS back on
        // and broadcasting PROVIDERS_CHANGED_ACTION is enough for the module to start the
        // Terminal.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        module.initSdk()
        assertEquals(listOf(mapOf("status" to false)), events(EventName.onLocationStatusChanged))

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Terminal.isInitialized())
    }

    @Test
    fun missingPermissionsAreRequestedAndADenialReportsLocationOff() {
        module.initSdk()

        // No permission was granted, so initSdk asks the activity for them under
        // REQUEST_CODE_POS_STRIPE instead of starting the Terminal.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(StripePosModule.REQUEST_CODE_POS_STRIPE, request.requestCode)
        assertFalse(Terminal.isInitialized())
        // The result travels from the activity to the module. A grant produces no location event,
        // while the denial below is reported as location off.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(events(EventName.onLocationStatusChanged).isEmpty())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(mapOf("status" to false)), events(EventName.onLocationStatusChanged))

        // The Terminal never started, so a connect attempt is reported through onConnectionFailed
        // with TERMINAL_NOT_INITIALIZED instead of throwing.
        module.connectToReader("any")
        assertEquals(LocalErrors.TERMINAL_NOT_INITIALIZED.errorCode.toDouble(), events(EventName.onConnectionFailed).single()["code"])
    }

    @Test
    fun tokenRequestGoesToJsAndComesBackThroughSetToken() {
        initSdk()
        module.discoverReaders("local")
        // Tap-to-pay is reached through local discovery. Connecting asks JS for a token and waits,
        // so no reader is connected yet.
        module.connectToReader("SIMULATOR-TAP_TO_PAY_DEVICE")
        val callbackId = events(EventName.onCallForToken).single()["callbackId"]
        assertTrue(events(EventName.onReaderConnected).isEmpty())

        module.setToken(map("callbackId" to callbackId, "secret" to "pst_test"))

        assertTrue(ConnectionTokenManager.callbacks.isEmpty())
        assertEquals("BuiltIn", (events(EventName.onReaderConnected).single()["connectedReader"] as Map<*, *>)["deviceType"])
    }

    @Test
    fun missingSecretFailsTheTokenRequest() {
        initSdk()
        module.discoverReaders("local")
        module.connectToReader("SIMULATOR-TAP_TO_PAY_DEVICE")
        val callbackId = events(EventName.onCallForToken).single()["callbackId"]

        // Without a secret the token request fails with CONNECTION_TOKEN_PROVIDER_ERROR, and the
        // callback is still removed, so none is left waiting.
        module.setToken(map("callbackId" to callbackId))

        assertEquals(
            mapOf("code" to LocalErrors.CONNECTION_TOKEN_PROVIDER_ERROR.errorCode.toDouble(), "message" to "Secret is null"),
            events(EventName.onConnectionFailed).single(),
        )
        assertTrue(ConnectionTokenManager.callbacks.isEmpty())
    }

    @Test
    fun discoveryReportsTheReadersAndCanBeCanceled() {
        initSdk()
        // The Bluetooth scan finds the simulated M2 and reports all found readers as a list in a
        // single onReaderDiscovered event.
        module.discoverReaders("bluetooth")

        assertEquals(1, events(EventName.onPerformDiscovery).size)
        assertEquals(
            listOf(mapOf("serialNumber" to "SIMULATOR-STRIPE_M2", "batteryLevel" to 1.0, "deviceSoftwareVersion" to "1.0.0", "deviceType" to "Stripe M2")),
            events(EventName.onReaderDiscovered).single()["readers"],
        )

        module.cancelDiscovery()
        assertEquals(listOf(emptyMap<String, Any>()), events(EventName.onDiscoveryCanceled))
        assertNull(ReaderDiscovery.discoveryOperation)
    }

    @Test
    fun discoveryFailures() {
        initSdk()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        // Even internet-mode discovery fails while the Bluetooth adapter is off, and the failure
        // comes with the message N/A.
        module.discoverReaders("internet")
        assertEquals(mapOf("code" to 3200.0, "message" to "N/A"), events(EventName.onDiscoveryFailed).single())

        // A timed-out scan starts discovery again; other SDK errors are mapped to local codes.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // DiscoveryCallback is built directly with the mode it would restart with, so its
        // onFailure can be fed chosen SDK errors without a real scan.
        DiscoveryCallback("internet").onFailure(TerminalException(TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT, null))
        assertEquals(1, events(EventName.onPerformDiscovery).size)
        DiscoveryCallback("internet").onFailure(TerminalException(TerminalErrorCode.STRIPE_API_ERROR, "down"))
        assertEquals(mapOf("code" to 9020.0, "message" to "down"), events(EventName.onDiscoveryFailed).last())
    }

    @Test
    fun connectGetAndDisconnectReader() {
        initSdk()
        connect("internet", "SIMULATOR-WISEPOS_E")

        val reader = mapOf("serialNumber" to "SIMULATOR-WISEPOS_E", "batteryLevel" to 1.0, "deviceSoftwareVersion" to "1.0.0", "deviceType" to "Wise Pos E")
        assertEquals(listOf(mapOf("connectedReader" to reader)), events(EventName.onReaderConnected))
        assertEquals(listOf("CONNECTING", "CONNECTED"), events(EventName.onConnectionStatusChange).map { it["connectionStatus"] })
        val (connected, result) = promise()
        module.getConnectedReader(connected)
        assertEquals(mapOf("connectedReader" to reader), (result[0] as ReadableMap).toHashMap())

        module.connectToReader("SIMULATOR-WISEPOS_E")
        assertEquals(LocalErrors.ALREADY_CONNECTED_TO_READER.errorCode.toDouble(), events(EventName.onConnectionFailed).single()["code"])

        val (disconnected, disconnectResult) = promise()
        // disconnectReader settles its promise with no value, which promise() records as "resolved
        // null".
        module.disconnectReader(disconnected)
        assertEquals("resolved null", disconnectResult[0])
        assertNull(Terminal.getInstance().connectedReader)
        assertEquals("NOT_READY", events(EventName.onPaymentStatusChange).last()["paymentStatus"])
    }

    @Test
    fun readerEventsReachJs() {
        initSdk()
        // The listener is built and called by hand, so each SDK callback can be matched to the
        // event it emits without a connected reader.
        val listener = ReaderEventListener()

        listener.onBatteryLevelUpdate(0.5f, BatteryStatus.LOW, true)
        listener.onReportLowBatteryWarning()
        // INSERT_CARD keeps its name while CHECK_MOBILE_DEVICE goes out as OTHER. An input request
        // is also sent as an OTHER message, and its options field holds the ReaderInputOptions
        // toString text.
        listener.onRequestReaderDisplayMessage(ReaderDisplayMessage.INSERT_CARD)
        listener.onRequestReaderDisplayMessage(ReaderDisplayMessage.CHECK_MOBILE_DEVICE)
        listener.onRequestReaderInput(ReaderInputOptions(listOf(ReaderInputOption.TAP_CARD)))
        listener.onDisconnect(DisconnectReason.POWERED_OFF)
        listener.onReportReaderSoftwareUpdateProgress(0.25f)

        // 0.5f and 0.25f are exact in binary, so after widening to Double they still equal 0.5 and
        // 0.25.
        assertEquals(listOf(mapOf("batteryLevel" to 0.5, "status" to "LOW", "isCharging" to true)), events(EventName.onReportBatteryLevel))
        assertEquals(1, events(EventName.onReportLowBatteryWarning).size)
        assertEquals(
            listOf(
                mapOf("readerMessage" to "INSERT_CARD", "options" to null),
                mapOf("readerMessage" to "OTHER", "options" to null),
                mapOf("readerMessage" to "OTHER", "options" to "ReaderInputOptions(options=[TAP_CARD])"),
            ),
            events(EventName.onChangeReaderMessage),
        )
        assertEquals(listOf(mapOf("step" to "RequestPaymentInput")), steps())
        assertEquals(listOf(mapOf("reason" to "POWERED_OFF")), events(EventName.onReaderDisconnected))
        assertEquals(listOf(mapOf("progress" to 0.25)), events(EventName.onReportReaderSoftwareUpdateProgress))
    }

    @Test
    fun softwareUpdateIsReportedAndInstalled() {
        initSdk()
        module.simulateUpdate("available")
        connect("bluetooth", "SIMULATOR-STRIPE_M2")

        val (check, result) = promise()
        module.checkForUpdate(check)
        assertEquals(
            mapOf("hasFirmwareUpdate" to true, "hasConfigUpdate" to true, "hasKeyUpdate" to false, "version" to "1.0.1", "timeEstimate" to "Less than 1 minute"),
            (result[0] as ReadableMap).toHashMap(),
        )

        // Installing applies the available update once and emits a started event and a finished
        // event; afterwards checkForUpdate resolves with no value because nothing is left.
        module.installUpdate()
        assertEquals(1, Terminal.getInstance().installedUpdates.size)
        assertEquals(1, events(EventName.onReportReaderSoftwareUpdateStarted).size)
        assertEquals(1, events(EventName.onReportReaderSoftwareUpdateFinished).size)
        val (again, nothing) = promise()
        module.checkForUpdate(again)
        assertEquals("resolved null", nothing[0])
    }

    @Test
    fun startPaymentRetrievesCollectsConfirmsAndCaptures() {
        initSdk()
        connect("bluetooth", "SIMULATOR-STRIPE_M2")

        pay()

        // The steps follow the order of the run, retrieve then collect then process.
        // onCapturePayment then carries the intent id with its single succeeded card-present
        // charge.
        assertEquals(listOf("RetrievePayment", "CollectPaymentMethod", "ProcessPayment"), steps().map { it["step"] })
        val capture = events(EventName.onCapturePayment).single()
        assertEquals("pi_1", capture["paymentIntentToken"])
        val charge = (capture["paymentIntentCharges"] as List<*>).single() as Map<*, *>
        assertEquals(listOf("ch_1", "succeeded", "cardPresent", "usd"), listOf(charge["stripeId"], charge["status"], charge["paymentMethodType"], charge["currency"]))
    }

    @Test
    fun paymentErrorsAndCancel() {
        initSdk()
        // No reader is connected yet, so startPayment reports an error on its only step.
        module.startPayment("pi_1_secret_abc")
        assertEquals(mapOf("code" to 1100.0, "message" to "N/A"), steps().single()["error"])

        connect("bluetooth", "SIMULATOR-STRIPE_M2")
        // pi_unknown was never seeded, so retrieving it fails and the step carries
        // STRIPE_API_ERROR.
        module.startPayment("pi_unknown_secret_abc")
        assertEquals(LocalErrors.STRIPE_API_ERROR.errorCode.toDouble(), (steps().last()["error"] as Map<*, *>)["code"])

        val intent = PaymentIntent("pi_2", 500, "usd")
        Terminal.getInstance().paymentIntents["pi_2"] = intent
        // Setting the pending intent by hand puts a payment in progress without collecting.
        // cancelPayment then removes pi_2 from the Terminal's intents and clears the field.
        PaymentOperations.pendingPaymentIntent = intent
        module.cancelPayment()
        assertEquals(mapOf("step" to "CancelPayment"), steps().last())
        assertNull(PaymentOperations.pendingPaymentIntent)
        assertFalse(Terminal.getInstance().paymentIntents.containsKey("pi_2"))
    }

    @Test
    fun refundPaymentRefundsTheCharge() {
        initSdk()
        connect("bluetooth", "SIMULATOR-STRIPE_M2")
        pay()

        // Upper-case USD is accepted against the intent's usd, so the currency check ignores case;
        // 500 of the 1000 charge is refunded.
        module.refundPayment("pi_1_secret_abc", 500.0, "USD")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(mapOf("paymentIntentId" to "pi_1")), events(EventName.onRefundPayment))
        // drop(3) skips the three steps that pay() emitted; the refund retrieves the intent again
        // before refunding.
        assertEquals(listOf("RetrievePayment", "RefundPayment"), steps().drop(3).map { it["step"] })
    }

    @Test
    fun refundErrorsAreMapped() {
        initSdk()
        connect("bluetooth", "SIMULATOR-STRIPE_M2")
        pay()

        module.refundPayment("pi_1_secret_abc", 500.0, "eur")
        assertEquals(mapOf("code" to 999001.0, "message" to "Wrong currency"), steps().last()["error"])
        // The server sums the refunds of the 1000 charge: 600, then 600 more is past what is left,
        // and once the other 400 is refunded the charge is refunded in full.
        for (amount in listOf(600.0, 600.0, 400.0, 1.0)) {
            module.refundPayment("pi_1_secret_abc", amount, "usd")
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, events(EventName.onRefundPayment).size)
        // Traced: 600 leaves 400. The second 600 exceeds that and fails with 999002. 400 uses up
        // the charge, and the last 1 fails with 999003. Together with the eur refusal first, that
        // gives these three codes in order and two successful refunds.
        assertEquals(listOf(999001.0, 999002.0, 999003.0), steps().mapNotNull { (it["error"] as Map<*, *>?)?.get("code") })

        // Builds the SDK exception from a chosen error type, decline code and message, so
        // mapRefundError can be called directly.
        fun mapped(type: ApiErrorType?, declineCode: String?, message: String) =
            PaymentOperations.mapRefundError(TerminalException(TerminalErrorCode.STRIPE_API_ERROR, message, ApiError(type, declineCode, message)))
        assertEquals(LocalErrors.REFUND_WRONG_CARD, mapped(ApiErrorType.CARD_ERROR, null, "x"))
        assertEquals(LocalErrors.ALREADY_REFUNDED, mapped(ApiErrorType.INVALID_REQUEST_ERROR, null, "charge ch_1 has already been refunded"))
        // The over-amount message maps to null here, so mapRefundError by itself has no local
        // error for it.
        assertNull(mapped(ApiErrorType.INVALID_REQUEST_ERROR, null, "The refund amount 5 is greater than"))
    }

    @Test
    fun cancelRefund() {
        initSdk()
        connect("bluetooth", "SIMULATOR-STRIPE_M2")
        pay()
        module.refundPayment("pi_1_secret_abc", 100.0, "usd")
        // cancelRefund runs before the main Looper is idled, so the refund is still pending and
        // gets canceled: no onRefundPayment is sent, and the RefundPayment step fails with 2020.
        module.cancelRefund()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), events(EventName.onRefundPayment))
        assertEquals(mapOf("step" to "RefundPayment", "error" to mapOf("code" to 2020.0, "message" to "Canceled")), steps().last())
        assertNull(PaymentOperations.pendingRefundCancelable)

        // Once a refund has finished there is nothing left to cancel.
        module.refundPayment("pi_1_secret_abc", 100.0, "usd")
        shadowOf(Looper.getMainLooper()).idle()
        // This refund has already completed, so nothing is pending. cancelRefund still emits its
        // CancelRefund step and then the same step failing with 2020 and N/A.
        module.cancelRefund()
        assertEquals(
            listOf(mapOf("step" to "CancelRefund"), mapOf("step" to "CancelRefund", "error" to mapOf("code" to 2020.0, "message" to "N/A"))),
            steps().takeLast(2),
        )
    }

    @Test
    fun readerDisplayShowsTheCartFromJson() {
        initSdk()

        module.setReaderDisplay("""{"tax":10,"total":110,"currency":"usd","lineItems":[{"quantity":2,"amount":50,"displayName":"Tea"}]}""")
        val cart = Terminal.getInstance().readerDisplay!!
        assertEquals(listOf("usd", 10L, 110L), listOf(cart.currency, cart.tax, cart.total))
        assertEquals(listOf("Tea", 2, 50L), cart.lineItems.single().let { listOf(it.displayName, it.quantity, it.amount) })

        module.clearReaderDisplay()
        assertNull(Terminal.getInstance().readerDisplay)
        try {
            // total is missing, so the JSONException thrown from setReaderDisplay reaches the
            // caller; if it returns normally, the AssertionError escapes the catch and fails the
            // test.
            module.setReaderDisplay("""{"tax":10,"currency":"usd","lineItems":[]}""")
            throw AssertionError("incomplete JSON was accepted")
        } catch (expected: JSONException) {
        }
    }

    @Test
    fun isDeviceSupportedChecksPlayServicesThenNfc() {
        // NFC exists as a feature and as hardware but is not enabled, and no
        // com.google.android.gms package is installed, so the first check fails with 7003.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val (noGms, first) = promise()
        module.isDeviceSupported(noGms)
        assertEquals(mapOf("isSupported" to false, "error" to "7003"), (first[0] as ReadableMap).toHashMap())

        // Once that package is installed, the check moves on to NFC, which is still off and gives
        // 7002, so the package is checked before NFC.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        val (nfcOff, second) = promise()
        module.isDeviceSupported(nfcOff)
        assertEquals(mapOf("isSupported" to false, "error" to "7002"), (second[0] as ReadableMap).toHashMap())

        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        // With NFC enabled and initSdk run, nothing fails; error then comes back as the text
        // "null" rather than as a missing value.
        initSdk()
        val (supported, third) = promise()
        module.isDeviceSupported(supported)
        assertEquals(mapOf("isSupported" to true, "error" to "null"), (third[0] as ReadableMap).toHashMap())
    }
}
