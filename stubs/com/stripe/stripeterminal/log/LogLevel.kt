// Stand-in for the payment-terminal SDK's log level (com.stripe.stripeterminal.log).
package com.stripe.stripeterminal.log

enum class LogLevel { VERBOSE }
