/*
 * Bridges a React Native JavaScript layer to the Stripe Terminal Android SDK. JavaScript calls the
 * @ReactMethod functions, which check Terminal state, hold account data in ConnectionTokenManager
 * and hand work to ReaderDiscovery, PaymentOperations and SDK callback classes. Results return
 * either through promises or as device events sent by sendEvent. Start-up is gated on runtime
 * permissions and location services: initSdk records a first attempt in isAttemptedToUse, and a
 * broadcast receiver plus a lifecycle listener retry it when location comes on or the app resumes,
 * until initStatus is set. Payment and refund flows report progress only through EventEmitter step
 * and error events.
 */
package com.dorterel

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.dorterel.emitters.ConnectionEventEmitter
import com.dorterel.emitters.DiscoveryEmitter
import com.dorterel.emitters.EventEmitter
import com.dorterel.emitters.InitEmitter
import com.dorterel.emitters.UpdateEmitter
import com.dorterel.model.EventName
import com.dorterel.model.LocalErrors
import com.dorterel.model.PaymentStep
import com.dorterel.model.ReaderDisplay
import com.dorterel.model.SwitchPaymentStatus
import com.dorterel.model.T2PSupport
import com.dorterel.protocol.EventSender
import com.dorterel.utils.ErrorMapper
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.TerminalApplicationDelegate
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.CartLineItem
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.ReaderSupportResult
import com.stripe.stripeterminal.external.models.SimulateReaderUpdate
import com.stripe.stripeterminal.external.models.SimulatorConfiguration
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel

/**
 * Implements EventSender so that the emitter objects given this module in addEmitters can push
 * events through its sendEvent.
 */
class StripePosModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), EventSender {

    /**
     * Set to true by initSdk once permissions are granted and location is on; nothing in this
     * class sets it back to false, so the retries in the receiver and onHostResume stop after that
     * first pass.
     */
    private var initStatus: Boolean = false
    /**
     * One receiver handles both Bluetooth adapter changes and location provider changes; it is
     * registered in init for both actions.
     */
    private val bltBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extras bundle gives a null state, which matches no branch below, so no
                // Bluetooth event is sent for that broadcast.
                val state = intent.extras?.getInt(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                // Transitional states report the direction of change: TURNING_ON and CONNECTING
                // count as on, TURNING_OFF and DISCONNECTING as off, so JavaScript sees the new
                // value before the change completes.
                when (state) {
                    BluetoothAdapter.STATE_ON -> sendBLTStatus(true)
                    BluetoothAdapter.STATE_TURNING_OFF -> sendBLTStatus(false)
                    BluetoothAdapter.STATE_OFF -> sendBLTStatus(false)
                    BluetoothAdapter.STATE_TURNING_ON -> sendBLTStatus(true)
                    BluetoothAdapter.STATE_CONNECTING -> sendBLTStatus(true)
                    BluetoothAdapter.STATE_CONNECTED -> sendBLTStatus(true)
                    BluetoothAdapter.STATE_DISCONNECTING -> sendBLTStatus(false)
                    BluetoothAdapter.STATE_DISCONNECTED -> sendBLTStatus(false)
                }
            }
            if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                // Example: JavaScript called initSdk while location was off (isAttemptedToUse
                // true, initStatus false); the user then turns GPS on, this broadcast arrives and
                // initSdk runs again, sending the location status itself.
                val hasLocationEnabledStatus = getLocationEnabledStatus()
                if (hasLocationEnabledStatus && isAttemptedToUse && !initStatus) {
                    initSdk()
                } else {
                    sendLocationStatus(hasLocationEnabledStatus)
                }
            }
        }
    }

    init {
        // The receiver and lifecycle listener are registered only on API 27 and later, the same
        // floor initSdk checks, so below it the module sends no status events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            reactContext.addLifecycleEventListener(object : LifecycleEventListener {
                override fun onHostResume() {
                    // execute code when app is active again
                    if (isAttemptedToUse && !initStatus && getDisabledPermissions().isEmpty()) {
                        initSdk()
                    }
                    // Every resume cancels any reader discovery that is still running.
                    cancelDiscovery()
                }

                override fun onHostPause() {
                }

                override fun onHostDestroy() {
                    // execute clean up code
                    try {
                        reactContext.unregisterReceiver(bltBroadcastReceiver)
                    } catch (e: Throwable) {
                    }
                }
            })

            reactContext.registerReceiver(bltBroadcastReceiver, IntentFilter().apply {
                addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            })
        }
    }

    /**
     * Gives each emitter object this module through setModule; it runs on every initSdk call,
     * before onInitialized is sent through InitEmitter.
     */
    private fun addEmitters() {
        arrayOf(
            InitEmitter,
            DiscoveryEmitter,
            DiscoveryEmitter,
            ConnectionEventEmitter,
            EventEmitter,
            UpdateEmitter
        ).map { emitter ->
            emitter.setModule(this)
        }
    }

    /**
     * Returns the required permissions not yet granted; an empty array lets initSdk go ahead. From
     * Android 12 Bluetooth scan and connect are runtime permissions and coarse location is enough;
     * earlier only fine location is needed. Example: on API 33 with only location granted the
     * result is BLUETOOTH_SCAN and BLUETOOTH_CONNECT.
     */
    private fun getDisabledPermissions(): Array<String> {
        val requiredPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                )
            } else {
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            }

        return requiredPermissions.filterNot {
            isGranted(it)
        }.toTypedArray()
    }

    /**
     * Location counts as on when either the GPS or the network provider is enabled.
     */
    private fun getLocationEnabledStatus(): Boolean {
        val manager = reactApplicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return isGpsEnabled || isNetworkEnabled
    }

    internal fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(reactApplicationContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Set by initSdk; lets the receiver and onHostResume retry start-up only after JavaScript has
     * asked for it at least once.
     */
    private var isAttemptedToUse: Boolean = false

    /**
     * Sends a map with a single boolean "status" under onBluetoothStatusChanged.
     */
    private fun sendBLTStatus(isEnabled: Boolean) {
        sendEvent(
            EventName.onBluetoothStatusChanged, Arguments.makeNativeMap(
                mapOf(
                    "status" to isEnabled
                )
            )
        )
    }

    private fun sendLocationStatus(isEnabled: Boolean) {
        sendEvent(
            EventName.onLocationStatusChanged, Arguments.makeNativeMap(
                mapOf(
                    "status" to isEnabled
                )
            )
        )
    }

    /**
     * Reports location as unavailable, using the same event that a disabled location service
     * produces.
     */
    fun onPermissionDenied() {
        sendLocationStatus(false)
    }

    private fun setInitStatus(newStatus: Boolean) {
        this.initStatus = newStatus
    }

    @ReactMethod
    fun cancelDiscovery() {
        runCatching {
            ReaderDiscovery.discoveryOperation?.cancel(DiscoveryCancelCallback())
        }.onFailure {
            val local = LocalErrors.CANCEL_FAILED
            // If we have a discovery emitter sender, fire onDiscoveryCancelWithError
            DiscoveryEmitter.getModule()?.sendEvent(
                EventName.onDiscoveryCancelWithError,
                Arguments.makeNativeMap(
                    mapOf(
                        "code" to local.errorCode,
                        "message" to "N/A"
                    )
                )
            )
            // Dropped so the next cancelDiscovery call does not try to cancel the same operation
            // again.
            ReaderDiscovery.discoveryOperation = null
        }
    }

    @ReactMethod
    fun cancelPayment() {
        EventEmitter.emitSwitchPaymentStatus(
            SwitchPaymentStatus.PaymentStepEvent(PaymentStep.CancelPayment)
        )
        if (PaymentOperations.pendingPaymentIntent != null) {
            if (PaymentOperations.pendingRefundCancelable != null) {
                PaymentOperations.pendingRefundCancelable?.cancel(CancelPaymentIntentCallback())
            } else {
                PaymentOperations.cancelPayment()
            }
        }
    }

    @ReactMethod
    fun cancelRefund() {
        EventEmitter.emitSwitchPaymentStatus(
            SwitchPaymentStatus.PaymentStepEvent(PaymentStep.CancelRefund)
        )

        if (PaymentOperations.pendingRefundCancelable != null) {
            PaymentOperations.pendingRefundCancelable?.cancel(CancelRefundCallback())
        } else {
            // With nothing to cancel, a CANCELED error event still gives JavaScript a final
            // outcome for the CancelRefund step.
            EventEmitter.emitSwitchPaymentStatus(
                SwitchPaymentStatus.PaymentErrorEvent(
                    PaymentStep.CancelRefund,
                    LocalErrors.CANCELED,
                    PaymentOperations.refundErrorMessage(LocalErrors.CANCELED),
                )
            )
        }
    }

    @ReactMethod
    fun checkForUpdate(promise: Promise) {
        val callback: (ReaderSoftwareUpdate?, TerminalException?) -> Unit = { update, e ->
            e?.also {
                val code = ErrorMapper.toLocalError(it.errorCode).errorCode.toString()
                promise.reject(code, code)
            }

            update?.also {
                promise.resolve(
                    Arguments.makeNativeMap(
                        mapOf(
                            "hasFirmwareUpdate" to update.hasFirmwareUpdate(),
                            "hasConfigUpdate" to update.hasConfigUpdate(),
                            "hasKeyUpdate" to update.hasKeyUpdate(),
                            "version" to update.version,
                            "timeEstimate" to update.durationEstimate.description,
                        ),
                    ),
                )
            } ?: run {
                promise.resolve(null)
            }
        }
        if (!Terminal.isInitialized()) {
            callback(null, null)
            return
        }
        val connectedReader = Terminal.getInstance().connectedReader
        callback(connectedReader?.availableUpdate, null)
    }

    @ReactMethod
    fun clearReaderDisplay() {
        // Ignored before Terminal is initialized; NoOpCallback drops the result either way.
        if (!Terminal.isInitialized()) return
        Terminal.getInstance().clearReaderDisplay(NoOpCallback())
    }

    @ReactMethod
    fun connectToReader(readerSerialNumber: String) {
        if (!Terminal.isInitialized()) {
            val local = LocalErrors.TERMINAL_NOT_INITIALIZED
            DiscoveryEmitter.getModule()?.sendEvent(
                EventName.onConnectionFailed,
                Arguments.makeNativeMap(
                    mapOf(
                        "code" to local.errorCode,
                        "message" to "N/A"
                    )
                )
            )
            return
        }

        if (ReaderDiscovery.isConnected()) {
            val local = LocalErrors.ALREADY_CONNECTED_TO_READER
            DiscoveryEmitter.getModule()?.sendEvent(
                EventName.onConnectionFailed,
                Arguments.makeNativeMap(
                    mapOf(
                        "code" to local.errorCode,
                        "message" to "N/A"
                    )
                )
            )
            return
        }

        val reader = ReaderDiscovery.discoveredReaders?.find { it.serialNumber == readerSerialNumber }

        if (reader == null) {
            // No-op: reader not found in cache
            return
        }

        if (ConnectionTokenManager.locationId.isBlank()) {
            val local = LocalErrors.INVALID_LOCATION_ID_PARAMETER
            DiscoveryEmitter.getModule()?.sendEvent(
                EventName.onConnectionFailed,
                Arguments.makeNativeMap(
                    mapOf(
                        "code" to local.errorCode,
                        "message" to "N/A"
                    )
                )
            )
            return
        }

        val deviceType = reader.deviceType

        // TAP_TO_PAY_DEVICE is matched first, so it gets the tap-to-pay configuration even if
        // SUPPORTED_DEVICE_TYPES includes it. Other listed types connect over the internet without
        // a location id; all remaining types use Bluetooth with the location id.
        val config = when (deviceType) {
            DeviceType.TAP_TO_PAY_DEVICE -> ConnectionConfiguration.TapToPayConnectionConfiguration(
                ConnectionTokenManager.locationId,
                true,
                ReaderEventListener()
            )
            in ReaderDiscovery.SUPPORTED_DEVICE_TYPES -> ConnectionConfiguration.InternetConnectionConfiguration(
                ReaderEventListener()
            )
            else -> ConnectionConfiguration.BluetoothConnectionConfiguration(
                ConnectionTokenManager.locationId,
                true,
                ReaderEventListener()
            )
        }

        // Returns before the connection completes; the outcome arrives through
        // ReaderConnectionCallback and reader events through ReaderEventListener.
        Terminal.getInstance().connectReader(
            reader,
            config,
            ReaderConnectionCallback()
        )
    }

    @ReactMethod
    fun disconnectReader(promise: Promise) {
        val continuation: (TerminalException?) -> Unit = { e ->
            e?.also {
                val code = ErrorMapper.toLocalError(it.errorCode).errorCode.toString()
                promise.reject(code, code)
            } ?: run {
                promise.resolve(null)
            }
        }
        if (!Terminal.isInitialized() || Terminal.getInstance().connectionStatus != ConnectionStatus.CONNECTED) {
            continuation.invoke(null)
            return
        }

        Terminal.getInstance().disconnectReader(ResultCallback(continuation))
    }

    @ReactMethod
    fun discoverReaders(discoveryMode: String?) {
        ReaderDiscovery.startDiscovery(discoveryMode)
    }

    override fun getName(): String {
        // JavaScript finds this module in NativeModules under this name.
        return "StripePos"
    }

    @ReactMethod
    fun getConnectedReader(promise: Promise) {
        val reader = if (Terminal.isInitialized()) {
            Terminal.getInstance().connectedReader
        } else {
            null
        }

        promise.resolve(
            reader?.let {
                Arguments.makeNativeMap(
                    mapOf(
                        "connectedReader" to ErrorMapper.toWritableMap(
                            ErrorMapper.serializeReader(it)
                        )
                    )
                )
            }
        )
    }

    @ReactMethod
    fun initSdk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            sendBLTStatus(ConnectionHelper.isBluetoothEnabled())
            addEmitters()

            isAttemptedToUse = true

            val disabledPermissions = getDisabledPermissions()
            if (disabledPermissions.isEmpty()) {
                // initStatus becomes true once permissions are granted and location is on, before
                // Terminal.init runs. The location receiver retries only while it is false.
                if (getLocationEnabledStatus()) {
                    setInitStatus(true)
                    val context = reactApplicationContext
                    // runOnUiThread runs the delegate call at once only when already on the UI
                    // thread; otherwise it is queued, and Terminal.init below does not wait for
                    // it.
                    UiThreadUtil.runOnUiThread {
                        TerminalApplicationDelegate.onCreate(context.applicationContext as Application)
                    }
                    // Terminal is a process-wide singleton, so a repeat call only signals
                    // onInitialized again.
                    if (!Terminal.isInitialized()) {
                        try {
                            // ConnectionTokenManager is passed as the connection token provider;
                            // setToken completes the callbacks it keeps under their callbackId.
                            Terminal.init(
                                context,
                                LogLevel.VERBOSE,
                                ConnectionTokenManager,
                                TerminalEventListener(),
                                null,
                            )
                            // Signal successful initialization
                            InitEmitter.getModule()?.sendEvent(
                                EventName.onInitialized,
                                Arguments.makeNativeMap(emptyMap<String, Any>())
                            )
                        } catch (e: TerminalException) {
                            // The wrapped exception leaves this @ReactMethod call and
                            // onInitialized is not sent.
                            throw RuntimeException(
                                "Location services are required in order to " +
                                        "initialize the Terminal.",
                                e
                            )
                        }
                    } else {
                        // Already initialized — signal success
                        InitEmitter.getModule()
                            ?.sendEvent(EventName.onInitialized, Arguments.makeNativeMap(emptyMap<String, Any>()))
                    }

                    sendLocationStatus(true)
                } else {
                    sendLocationStatus(false)
                }
            } else {
                // With no current activity no request is made. Once the permission dialog closes
                // the host resumes, and onHostResume retries initSdk if every permission is then
                // granted.
                reactApplicationContext.currentActivity?.also {
                    ActivityCompat.requestPermissions(
                        it,
                        disabledPermissions,
                        REQUEST_CODE_POS_STRIPE
                    )
                }
            }
        }
    }

    @ReactMethod
    fun installUpdate() {
        val completion: (ReaderSoftwareUpdate?, TerminalException?) -> Unit = { update, _ ->
            if (update != null) {
                Terminal.getInstance().installAvailableUpdate()
            }
        }
        if (!Terminal.isInitialized()) {
            completion(null, null)
        } else {
            val connectedReader = Terminal.getInstance().connectedReader
            completion(connectedReader?.availableUpdate, null)
        }
    }

    @ReactMethod
    fun isDeviceSupported(promise: Promise) {
        val hasGms = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(reactApplicationContext) ==
                ConnectionResult.SUCCESS

        val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(reactApplicationContext)

        // Stripe capability check (when Terminal is initialized)
        val t2pResult: ReaderSupportResult? = if (Terminal.isInitialized()) {
            Terminal.getInstance().supportsReadersOfType(
                DeviceType.TAP_TO_PAY_DEVICE,
                DiscoveryConfiguration.TapToPayDiscoveryConfiguration(
                    isSimulated = ConnectionHelper.isSimulated()
                )
            )
        } else {
            // Not initialized yet; skip capability precheck
            null
        }

        val result: T2PSupport = when {
            // 1) Google Play Services
            !hasGms -> T2PSupport(false, LocalErrors.GMS_UNAVAILABLE)

            // 2) NFC adapter present
            nfcAdapter == null -> T2PSupport(false, LocalErrors.UNAVAILABLE_NFC_ADAPTER)

            // 3) NFC enabled
            !nfcAdapter.isEnabled -> T2PSupport(false, LocalErrors.NFC_DISABLED)

            // 4) No Stripe result: decide from Android version and hardware keystore
            t2pResult == null -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    T2PSupport(false, LocalErrors.UNSUPPORTED_ANDROID_VERSION)
                } else {
                    val hasKeystore =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                                reactApplicationContext.packageManager
                                    .hasSystemFeature(PackageManager.FEATURE_HARDWARE_KEYSTORE, 100)
                    if (!hasKeystore) {
                        T2PSupport(false, LocalErrors.TAP_TO_PAY_UNAVAILABLE)
                    } else {
                        T2PSupport(true, null)
                    }
                }
            }

            // 5) Stripe result available
            t2pResult.isSupported -> T2PSupport(true, null)

            else -> {
                // An error of any other type, or none, maps to TAP_TO_PAY_UNAVAILABLE.
                val ex = t2pResult.error as? TerminalException
                val mapped = ex?.let { ErrorMapper.toLocalError(it.errorCode) }
                    ?: LocalErrors.TAP_TO_PAY_UNAVAILABLE
                T2PSupport(false, mapped)
            }
        }

        // A supported result has no error, so the "error" value is the string "null", which
        // Kotlin's toString gives for a null receiver.
        promise.resolve(
            Arguments.makeNativeMap(
                mapOf(
                    "isSupported" to result.isSupported,
                    "error" to result.error?.errorCode.toString(),
                )
            )
        )
    }

    @ReactMethod
    fun refundPayment(pi: String, amount: Double, currency: String) {
        if (!Terminal.isInitialized()) {
            EventEmitter.emitSwitchPaymentStatus(
                SwitchPaymentStatus.PaymentErrorEvent(
                    PaymentStep.RetrievePayment,
                    LocalErrors.TERMINAL_NOT_INITIALIZED,
                    null,
                )
            )
            return
        }
        EventEmitter.emitSwitchPaymentStatus(
            SwitchPaymentStatus.PaymentStepEvent(PaymentStep.RetrievePayment)
        )
        Terminal.getInstance().retrievePaymentIntent(
            pi,
            PaymentIntentCallbackAdapter(
                PaymentOperations.PaymentIntentCallbackBuilder().apply {
                    onSuccess = RefundHandler(pi, amount, currency)
                    // TERMINAL_NOT_INITIALIZED is used only if the mapper yields null; otherwise
                    // the mapped SDK error is reported at the RetrievePayment step.
                    onFailure = { exception ->
                        val local = exception.errorCode.let { code ->
                            ErrorMapper.toLocalError(code)
                        } ?: LocalErrors.TERMINAL_NOT_INITIALIZED
                        EventEmitter.emitSwitchPaymentStatus(
                            SwitchPaymentStatus.PaymentErrorEvent(
                                PaymentStep.RetrievePayment,
                                local,
                                null,
                            )
                        )
                    }
                }
            )
        )
    }

    override fun sendEvent(eventName: EventName, body: WritableMap) {
        // The event name is the enum constant's name, so JavaScript must listen for names such as
        // onBluetoothStatusChanged exactly.
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(
                eventName.name,
                body,
            )
    }

    @ReactMethod
    fun setAccount(data: ReadableMap?) {
        // Unset (lateinit) values are compared as null
        val locationBefore = runCatching { ConnectionTokenManager.locationId }.getOrNull()
        val accountBefore = runCatching { ConnectionTokenManager.accountId }.getOrNull()

        // Each key is applied only when present with a non-null string; absent keys keep their
        // current values.
        data?.getString("locationId")?.also {
            ConnectionTokenManager.locationId = it
        }
        data?.getString("connectedAccountId")?.also {
            ConnectionTokenManager.accountId = it
        }

        val locationAfter = runCatching { ConnectionTokenManager.locationId }.getOrNull()
        val accountAfter = runCatching { ConnectionTokenManager.accountId }.getOrNull()

        // Example: location "A" before and after, account unset before and "x" after, gives
        // changed true. Sending the same values twice changes nothing and keeps the cached
        // credentials.
        val changed = locationBefore != locationAfter || accountBefore != accountAfter

        if (changed) {
            ConnectionTokenManager.hasCachedCredentials = true
            ConnectionTokenManager.clearStaleCredentials()
        }
    }

    @ReactMethod
    fun setLocationId(locationId: String) {
        // Sets the location directly, without the change check and credential clearing that
        // setAccount does.
        ConnectionTokenManager.locationId = locationId
    }

    @ReactMethod
    fun setReaderDisplay(json: String) {
        if (!Terminal.isInitialized()) return
        // The JSON string is parsed into ReaderDisplay and rebuilt as a Stripe Cart with one line
        // item per entry; SilentCallback receives the result.
        val display = ReaderDisplay(json)

        Terminal.getInstance().setReaderDisplay(
            Cart.Builder(
                display.currency,
                display.tax,
                display.total,
            ).setLineItems(
                display.lineItems.map {
                    CartLineItem.Builder(
                        it.displayName,
                        it.quantity,
                        it.amount,
                    ).build()
                },
            ).build(),
            SilentCallback(),
        )
    }

    @ReactMethod
    fun setToken(data: ReadableMap?) {
        // Without a callbackId the call returns and no pending token request is completed.
        val callbackId = data?.getString("callbackId") ?: return
        val callback = ConnectionTokenManager.callbacks[callbackId]
        // An unknown id finds no callback, so nothing is failed and the map is unchanged; an empty
        // id that maps to a callback fails it but leaves its entry in place.
        if (callbackId.isEmpty() || callback == null) {
            // this function is designed to be called from the FE from the contents of
            // tokenProvider(); it isnt possible to call it manually
            callback?.onFailure(
                ConnectionTokenException(
                    "setToken requires the callbackId to be set to the " +
                            "callbackId value provided to the tokenProvider.",
                ),
            )
            return
        }

        val secret = data.getString("secret")
        if (secret == null) {
            // The message comes from error.message in the payload when present, otherwise "Secret
            // is null".
            val errorMessage = if (data.hasKey("error")) {
                data.getMap("error")?.getString("message")
            } else {
                null
            } ?: "Secret is null"

            callback.onFailure(ConnectionTokenException(errorMessage))
            ConnectionTokenManager.callbacks.remove(callbackId)
            return
        }

        try {
            if (secret.isNotEmpty()) {
                callback.onSuccess(secret)
            } else {
                callback.onFailure(ConnectionTokenException("Secret is empty"))
            }
        } catch (e: Throwable) {
            // Any exception from the callback itself becomes a ConnectionTokenException with the
            // cause attached.
            callback.onFailure(
                ConnectionTokenException(
                    "Failed to fetch connection token",
                    e,
                ),
            )
        } finally {
            // Removing the entry in finally means each callbackId is completed here at most once,
            // whatever path the secret took.
            ConnectionTokenManager.callbacks.remove(callbackId)
        }
    }

    @ReactMethod
    fun simulateUpdate(simulateProperty: String) {
        if (!Terminal.isInitialized()) {
            return
        }

        Terminal.getInstance().setSimulatorConfiguration(
            SimulatorConfiguration(
                update = when (simulateProperty) {
                    "random" -> SimulateReaderUpdate.RANDOM
                    "available" -> SimulateReaderUpdate.UPDATE_AVAILABLE
                    "required" -> SimulateReaderUpdate.REQUIRED
                    "none" -> SimulateReaderUpdate.NONE
                    else -> SimulateReaderUpdate.NONE
                },
            ),
        )
    }

    @ReactMethod
    fun startPayment(cardReaderToken: String) {
        // A payment needs both an initialized Terminal and a connected reader; either missing
        // reports NOT_CONNECTED_TO_READER at the RetrievePayment step.
        if (!Terminal.isInitialized() || Terminal.getInstance().connectedReader == null) {
            EventEmitter.emitSwitchPaymentStatus(
                SwitchPaymentStatus.PaymentErrorEvent(
                    PaymentStep.RetrievePayment,
                    LocalErrors.NOT_CONNECTED_TO_READER,
                    null,
                )
            )
            return
        }

        EventEmitter.emitSwitchPaymentStatus(
            SwitchPaymentStatus.PaymentStepEvent(
                PaymentStep.RetrievePayment,
            ),
        )
        // The token is passed to retrievePaymentIntent as the payment intent's client secret; on
        // success PaymentOperations.startPayment takes over the flow.
        Terminal.getInstance().retrievePaymentIntent(
            cardReaderToken,
            PaymentIntentCallbackAdapter(
                PaymentOperations.PaymentIntentCallbackBuilder().apply {
                    onSuccess = { paymentIntent ->
                        PaymentOperations.startPayment(paymentIntent)
                    }
                    onFailure = { exception ->
                        val local = exception.errorCode.let { code ->
                            ErrorMapper.toLocalError(code)
                        } ?: LocalErrors.TERMINAL_NOT_INITIALIZED
                        EventEmitter.emitSwitchPaymentStatus(
                            SwitchPaymentStatus.PaymentErrorEvent(
                                PaymentStep.RetrievePayment,
                                local,
                                null,
                            )
                        )
                    }
                },
            ),
        )
    }

    companion object {

        /**
         * Passed to requestPermissions so this module's request can be told apart in the
         * activity's permission result.
         */
        const val REQUEST_CODE_POS_STRIPE = 9191
    }
}
