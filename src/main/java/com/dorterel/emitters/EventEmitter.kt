/*
 * Turns cancel-payment and switch-payment status objects into React Native maps and sends them as
 * named events through the registered StripePosModule. setModule must be called first. Until then,
 * or after it is set back to null, every emit does nothing. Step events carry only "step", while
 * error events also nest a code and message map under "error".
 */
package com.dorterel.emitters

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeMap
import com.dorterel.StripePosModule
import com.dorterel.model.CancelPaymentEvent
import com.dorterel.model.EventName
import com.dorterel.model.LocalErrors
import com.dorterel.model.SwitchPaymentStatus
import com.dorterel.protocol.EmitterModule

object EventEmitter: EmitterModule {
    /**
     * Shared singleton state. The private setter means only setModule can replace it.
     */
    var module: StripePosModule? = null
        private set

    override fun setModule(module: StripePosModule?) {
        this.module = module
    }

    /**
     * A null message becomes "N/A", so the message field always holds a string.
     */
    private fun errorToMap(errors: LocalErrors, message: String?): WritableNativeMap {
        return Arguments.makeNativeMap(mapOf(
            "code" to errors.errorCode,
            "message" to (message ?: "N/A")
        ))
    }

    fun emitCancelPaymentStatus(status: CancelPaymentEvent) {
        val map = when (status) {
            is CancelPaymentEvent.CancelPaymentStepStatus ->
                Arguments.makeNativeMap(mapOf("step" to status.paymentStep.stringName))
            is CancelPaymentEvent.CancelPaymentErrorStatus ->
                Arguments.makeNativeMap(mapOf(
                    "step" to status.paymentStep.stringName,
                    "error" to errorToMap(errors = status.errors, message = status.errorMessage)
                ))
        }

        this.module?.sendEvent(EventName.onCancelPayment, map)
    }

    fun emitSwitchPaymentStatus(status: SwitchPaymentStatus) {
        // Unlike the cancel case, this when has an else branch. Any other SwitchPaymentStatus
        // subtype yields null, and no event is sent.
        val map = when (status) {
            is SwitchPaymentStatus.PaymentStepEvent ->
                Arguments.makeNativeMap(mapOf("step" to status.paymentStep.stringName))
            is SwitchPaymentStatus.PaymentErrorEvent ->
                Arguments.makeNativeMap(mapOf(
                    "step" to status.paymentStep.stringName,
                    "error" to errorToMap(errors = status.errors, message = status.errorMessage)
                ))
            else -> null
        }

        if (map != null) {
            this.module?.sendEvent(EventName.onSwitchPaymentStep, map)
        }
    }
}
