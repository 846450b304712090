/*
 * Immutable reader summary. The generated equals and hashCode compare all four fields.
 */
package com.dorterel.model

import androidx.annotation.Keep

@Keep
data class ReadersWithDefaults(
    val serialNumber: String,
    val batteryLevel: Float,
    val deviceSoftwareVersion: String,
    val deviceType: String
)
