/*
 * Only these two lowercase names from JS select a non-Bluetooth discovery mode.
 */
package com.dorterel.model

import androidx.annotation.Keep

/**
 * stringName is the discovery mode JS passes to discoverReaders; any other mode means Bluetooth.
 */
@Keep
enum class DiscoveryMode(val stringName: String) {
    LOCAL("local"),
    INTERNET("internet"),
}
