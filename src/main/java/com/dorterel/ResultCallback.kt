/*
 * Adapts the SDK Callback to a single lambda: success calls the listener with null and failure
 * calls it with the exception, so null means success.
 */
package com.dorterel

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

class ResultCallback(
  private val listener: (TerminalException?) -> Unit,
) : Callback {

  override fun onSuccess() {
    listener(null)
  }

  override fun onFailure(e: TerminalException) {
    listener(e)
  }
}
