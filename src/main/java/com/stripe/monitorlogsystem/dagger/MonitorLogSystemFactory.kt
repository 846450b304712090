package com.stripe.monitorlogsystem.dagger

/**
 * The factory that the monitor log system is built from.
 */
class MonitorLogSystemFactory
