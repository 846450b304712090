// Stand-in for the payment-terminal SDK's health-logger builder (its health metrics go to the vendor's servers).
package com.stripe.jvmcore.logging;

public class HealthLoggerBuilder {
}
