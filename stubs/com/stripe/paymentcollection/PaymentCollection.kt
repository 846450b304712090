// Stand-ins for the payment-terminal SDK's payment-collection types that its Dagger modules take and give: the event
// delegate, the state machine, the health logger and the per-run context with its factory (no collection logic).
package com.stripe.paymentcollection

import com.stripe.giftcards.GiftCardEventDelegate
import com.stripe.jvmcore.logging.HealthLoggerBuilder

/**
 * Receives the payment collection's events, gift-card events included.
 */
interface PaymentCollectionEventDelegate : GiftCardEventDelegate

/**
 * The state of one payment collection.
 */
class PaymentCollectionStateMachine

/**
 * Logs the payment collection's health through the logger that its builder makes.
 */
class PaymentCollectionHealthLogger(val healthLoggerBuilder: HealthLoggerBuilder)

class PaymentCollectionCoordinator {
    /**
     * One payment collection run, with its own state machine.
     */
    class PaymentCollectionContext(val stateMachine: PaymentCollectionStateMachine) {
        fun interface Factory {
            fun create(): PaymentCollectionContext
        }
    }
}
