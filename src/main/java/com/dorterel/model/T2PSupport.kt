package com.dorterel.model

/**
 * Whether tap to pay works on this device, and if not, why.
 */
data class T2PSupport(val isSupported: Boolean, val error: LocalErrors?)
