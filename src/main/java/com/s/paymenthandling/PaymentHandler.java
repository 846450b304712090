/*
 * Constructing it registers the instance in BaseMediator's shared registry under payment, where
 * getModule("payment") finds it until another module takes that key.
 */
package com.s.paymenthandling;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.mediation.Module;
import com.s.payment.PaymentStore;
import com.s.payment.PaymentState;

/** Registers itself with the mediator. */
public final class PaymentHandler extends Module {
    public PaymentHandler(TaskRunner runner, ModuleConfig config, PaymentStore paymentStore, PaymentState paymentState, ExecutionMode mode) {
        super(runner, "payment", mode);
    }
}
