/*
 * Tells the reader-connection code three things: whether Bluetooth is usable, whether the app runs
 * on an emulator, and which reader the Terminal SDK has connected. connectedReaderMap reuses
 * ErrorMapper's serialization, so the connected reader reaches JS with the same fields as every
 * other reader map.
 */
package com.dorterel

import android.bluetooth.BluetoothAdapter
import android.os.Build
import com.dorterel.utils.ErrorMapper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.stripe.stripeterminal.Terminal

object ConnectionHelper {
    /**
     * False on a device without Bluetooth.
     */
    fun isBluetoothEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

    /**
     * Bluetooth and internet discovery need Bluetooth on.
     */
    fun isReady(): Boolean = isBluetoothEnabled()

    /**
     * An emulator has no reader to reach, so it discovers simulated readers.
     */
    fun isSimulated(): Boolean = Build.HARDWARE == "ranchu" || Build.HARDWARE == "goldfish"

    /**
     * Same shape as getConnectedReader's result; an empty map while no reader is connected.
     */
    fun connectedReaderMap(): WritableMap {
        // An SDK that is not yet initialized is treated like one with no reader, so the result is
        // the empty map.
        val reader = if (Terminal.isInitialized()) Terminal.getInstance().connectedReader else null
        return Arguments.makeNativeMap(
            reader?.let { mapOf("connectedReader" to ErrorMapper.toWritableMap(ErrorMapper.serializeReader(it))) }
                ?: emptyMap()
        )
    }
}
