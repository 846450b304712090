// Stand-in for the payment-terminal SDK's monitor-log-system factory: an empty type that the Dagger module gives.
package com.stripe.monitorlogsystem.dagger

class MonitorLogSystemFactory
