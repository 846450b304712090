/*
 * Converts in both directions. toTimeMs drops sub-millisecond precision, so a round trip keeps
 * only whole milliseconds.
 */
package com.stripe.offlinemode.storage

import java.time.Instant

/**
 * Stores instants as epoch milliseconds.
 */
class DateTimeConverter {
    fun toTimeMs(instant: Instant): Long = instant.toEpochMilli()

    fun toInstant(timeMs: Long): Instant = Instant.ofEpochMilli(timeMs)
}
