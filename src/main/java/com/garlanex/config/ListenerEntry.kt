/*
 * Holds a listener and its config only weakly, so an entry never keeps either of them alive.
 */
package com.garlanex.config

import java.lang.ref.WeakReference

class ListenerEntry(listener: ConfigListener, owner: SharedStorageConfig) {
    val listener = WeakReference(listener)
    val owner = WeakReference(owner)
}
