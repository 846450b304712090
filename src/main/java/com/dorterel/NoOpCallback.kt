/*
 * Callback that discards both the success and the failure result; nothing is emitted or stored.
 */
package com.dorterel

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

class NoOpCallback : Callback {
  override fun onSuccess() { }

  override fun onFailure(e: TerminalException) { }
}
