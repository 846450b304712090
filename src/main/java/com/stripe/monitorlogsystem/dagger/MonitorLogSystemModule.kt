/*
 * Each provide call returns a new MonitorLogSystemFactory; Default is a singleton object that
 * holds that method.
 */
package com.stripe.monitorlogsystem.dagger

/**
 * Supplies the log-system factory; Default holds the provider that the generated factory calls.
 */
interface MonitorLogSystemModule {
    object Default {
        fun provideMonitorLogSystemFactory(): MonitorLogSystemFactory = MonitorLogSystemFactory()
    }
}
