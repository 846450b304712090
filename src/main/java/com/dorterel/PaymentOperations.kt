/*
 * Holds shared payment state that the callback classes read and clear: the pending payment intent
 * and the refund cancelable. createCallback turns two lambdas into a PaymentIntentCallback, which
 * cancelPayment uses. mapRefundError and refundErrorMessage convert refund failures into local
 * codes and text, and the refund callbacks combine them with ErrorMapper.
 */
package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.CancelPaymentEvent
import com.dorterel.model.CancelPaymentStatus
import com.dorterel.model.LocalErrors
import com.dorterel.utils.ErrorMapper
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.api.ApiErrorType
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

object PaymentOperations {
  /**
   * The intent that cancelPayment targets; it is cleared after a successful cancel.
   */
  var pendingPaymentIntent: PaymentIntent? = null
  /**
   * Handle of the refund in progress; the refund callbacks reset it to null when a refund attempt
   * ends or is cancelled.
   */
  var pendingRefundCancelable: Cancelable? = null

  // Holds the handlers used to build a PaymentIntentCallback.
  class PaymentIntentCallbackBuilder {
    lateinit var onSuccess: (PaymentIntent) -> Unit
    lateinit var onFailure: (TerminalException) -> Unit
  }

  /**
   * Both handlers are lateinit, so block must assign onSuccess and onFailure; a missing one throws
   * UninitializedPropertyAccessException when the SDK takes that path.
   */
  inline fun createCallback(block: PaymentIntentCallbackBuilder.() -> Unit): PaymentIntentCallback {
    val builder = PaymentIntentCallbackBuilder()
    builder.block()
    return object : PaymentIntentCallback {
      override fun onSuccess(paymentIntent: PaymentIntent) = builder.onSuccess(paymentIntent)
      override fun onFailure(e: TerminalException) = builder.onFailure(e)
    }
  }

  /**
   * Runs collect, then confirm, for an intent that was just retrieved.
   */
  fun startPayment(paymentIntent: PaymentIntent) = PaymentFlowStartPaymentFlow(this).invoke(paymentIntent)

  fun cancelPayment() {
    val intent = pendingPaymentIntent
    // Without a pending intent, this reports NO_PAYMENT_INTENT with no message instead of calling
    // the SDK.
    if (intent == null) {
      EventEmitter.emitCancelPaymentStatus(
        CancelPaymentEvent.CancelPaymentErrorStatus(
          CancelPaymentStatus.CancelPaymentIntent, LocalErrors.NO_PAYMENT_INTENT, null
        )
      )
      return
    }

    Terminal.getInstance().cancelPaymentIntent(
      intent,
      createCallback {
        onSuccess = {
          pendingPaymentIntent = null
        }
        onFailure = { e ->
          EventEmitter.emitCancelPaymentStatus(
            CancelPaymentEvent.CancelPaymentErrorStatus(
              CancelPaymentStatus.CancelPaymentIntent, ErrorMapper.mapErrorCode(e.errorCode), e.errorMessage
            )
          )
        }
      }
    )
  }

  // Maps API errors returned while refunding to local error codes.
  fun mapRefundError(e: TerminalException): LocalErrors? {
    val options = setOf(RegexOption.IGNORE_CASE)
    val apiError = e.apiError
    if (apiError != null) {
      val declineCode = apiError.declineCode
      // The decline code is checked before the error type, so an already-refunded charge maps to
      // ALREADY_REFUNDED even when the type is CARD_ERROR.
      if (declineCode == "charge_already_refunded") {
        return LocalErrors.ALREADY_REFUNDED
      }

      if (apiError.type == ApiErrorType.CARD_ERROR) {
        return LocalErrors.REFUND_WRONG_CARD
      }

      if (apiError.type == ApiErrorType.INVALID_REQUEST_ERROR) {
        val message = apiError.message

        // Case-insensitive and anchored at the start, so "refund amount 500 is greater than the
        // charge" gives REFUND_AMOUNT_ERROR.
        val refundedAmountGreater = Regex("^Refund amount \\S+ is greater than", options)
        if (refundedAmountGreater.containsMatchIn(message)) {
          return LocalErrors.REFUND_AMOUNT_ERROR
        }

        val refundedAlready = Regex("^Charge \\S+ has already been refunded", options)
        if (refundedAlready.containsMatchIn(message)) {
          return LocalErrors.ALREADY_REFUNDED
        }
      }
    }
    // Null means no refund-specific rule applied, and callers then fall back to ErrorMapper.
    return null
  }

  fun refundErrorMessage(errors: LocalErrors): String? {
    // Only three codes have fixed text; null lets callers use the SDK message instead.
    return when (errors) {
      LocalErrors.REFUND_CHARGE_ID_MISSING -> "Charge is not found"
      LocalErrors.REFUND_CURRENCY_MISMATCH -> "Wrong currency"
      LocalErrors.REFUND_PENDING_OR_FAILED -> "Refund pending or unsuccessful"
      else -> null
    }
  }
}
