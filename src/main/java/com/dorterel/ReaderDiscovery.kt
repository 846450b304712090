/*
 * Starts reader discovery and forwards its results as events, keeping the running operation and
 * the last reader list in shared state. startDiscovery checks its guards, emits
 * onPerformDiscovery, builds a configuration for the mode and stores the Cancelable it gets back.
 * The object also listens for reader updates, and DiscoveryCallback clears discoveryOperation when
 * the run ends, which lets the next start go ahead.
 */
package com.dorterel

import com.facebook.react.bridge.Arguments
import com.dorterel.emitters.DiscoveryEmitter
import com.dorterel.model.DiscoveryMode
import com.dorterel.model.EventName
import com.dorterel.model.LocalErrors
import com.dorterel.utils.toReaderMap
import com.dorterel.utils.toWritableMap
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Reader

internal object ReaderDiscovery : DiscoveryListener {

  /**
   * Set by startDiscovery and cleared by DiscoveryCallback; while it is non-null, every new
   * startDiscovery call returns without starting.
   */
  internal var discoveryOperation: Cancelable? = null
  /**
   * Null until the first update; each update replaces the whole list.
   */
  internal var discoveredReaders: List<Reader>? = null

  /**
   * The six device types this set accepts: WisePOS E, S700 and S710, each with its devkit variant.
   */
  internal val SUPPORTED_DEVICE_TYPES = setOf(
    DeviceType.WISEPOS_E,
    DeviceType.WISEPOS_E_DEVKIT,
    DeviceType.STRIPE_S700,
    DeviceType.STRIPE_S700_DEVKIT,
    DeviceType.STRIPE_S710,
    DeviceType.STRIPE_S710_DEVKIT,
  )

  /**
   * True when a reader object is present, or while the status is connecting or reconnecting,
   * before any reader is attached.
   */
  internal fun isConnected(): Boolean =
    Terminal.getInstance().connectedReader != null ||
      setOf(ConnectionStatus.CONNECTING, ConnectionStatus.RECONNECTING, ConnectionStatus.CONNECTED)
        .contains(Terminal.getInstance().connectionStatus)

  internal fun startDiscovery(mode: String?) {
    // Discovery only starts when the terminal is ready, no discovery is running and no reader is connected
    if (!Terminal.isInitialized() ||
      discoveryOperation != null ||
      (mode != DiscoveryMode.LOCAL.stringName && !ConnectionHelper.isReady()) ||
      Terminal.getInstance().connectedReader != null
    ) {
      // The Bluetooth check comes first, so a non-LOCAL mode, including null, reports
      // BLUETOOTH_ERROR even when a reader is also connected. A connected reader re-emits
      // onReaderConnected. When the terminal is not initialized, or a discovery is already
      // running, the method returns without an event.
      when {
        mode != DiscoveryMode.LOCAL.stringName && !ConnectionHelper.isReady() -> {
          val error = LocalErrors.BLUETOOTH_ERROR
          DiscoveryEmitter.eventSender?.sendEvent(
            EventName.onDiscoveryFailed,
            Arguments.makeNativeMap(
              mapOf(
                "code" to error.errorCode,
                "message" to "N/A",
              )
            )
          )
        }
        Terminal.isInitialized() && Terminal.getInstance().connectedReader != null -> {
          DiscoveryEmitter.eventSender?.sendEvent(
            EventName.onReaderConnected,
            ConnectionHelper.connectedReaderMap()
          )
        }
      }
      return
    }
    // Emitted before the SDK call, so listeners see it even if discovery fails at once.
    DiscoveryEmitter.eventSender?.sendEvent(
      EventName.onPerformDiscovery,
      Arguments.makeNativeMap(mapOf()),
    )
    // LOCAL selects tap-to-pay and INTERNET selects internet discovery with the stored location.
    // Any other value, null included, falls back to Bluetooth.
    val configuration = when (mode) {
      DiscoveryMode.LOCAL.stringName -> DiscoveryConfiguration.TapToPayDiscoveryConfiguration(
        isSimulated = ConnectionHelper.isSimulated(),
      )

      DiscoveryMode.INTERNET.stringName -> DiscoveryConfiguration.InternetDiscoveryConfiguration(
        isSimulated = ConnectionHelper.isSimulated(),
        location = ConnectionTokenManager.locationId,
      )

      else -> DiscoveryConfiguration.BluetoothDiscoveryConfiguration(
        isSimulated = ConnectionHelper.isSimulated(),
      )
    }
    // The callback keeps the mode so that a scan timeout restarts discovery with the same
    // configuration type.
    discoveryOperation = Terminal.getInstance().discoverReaders(
      configuration,
      ReaderDiscovery,
      DiscoveryCallback(
        mode = mode,
      ),
    )
  }

  /**
   * Each reader is turned into a map and then a writable map, and the whole list is sent as one
   * readers array.
   */
  override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
    discoveredReaders = readers

    DiscoveryEmitter.eventSender?.sendEvent(
      EventName.onReaderDiscovered,
      Arguments.makeNativeMap(
        mapOf(
          "readers" to Arguments.makeNativeArray(
            readers.map { reader ->
              reader.toReaderMap()
                .toWritableMap()
            }
          )
        )
      )
    )
  }
}
