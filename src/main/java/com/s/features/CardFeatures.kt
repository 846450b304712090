/*
 * Each toByteArray call returns a fresh copy, so changing that copy leaves the descriptor intact.
 */
package com.s.features

/** A card feature descriptor. */
class CardFeatures(private val bytes: ByteArray) {
    fun toByteArray(): ByteArray = bytes.copyOf()
}
