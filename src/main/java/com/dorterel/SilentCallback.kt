/*
 * A Terminal Callback whose success and failure handlers both do nothing, so every outcome is
 * discarded.
 */
package com.dorterel

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

class SilentCallback : Callback {

  override fun onSuccess(): Unit = Unit

  override fun onFailure(e: TerminalException): Unit = Unit
}
