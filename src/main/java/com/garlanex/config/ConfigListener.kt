/*
 * Implemented by objects that are notified through onConfigUpdate; the call carries no data.
 */
package com.garlanex.config

interface ConfigListener {
    fun onConfigUpdate()
}
