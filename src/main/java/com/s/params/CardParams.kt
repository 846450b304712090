/*
 * Holds the card's key id, which stays null until a step sets it.
 */
package com.s.params

/** Card values a transaction collects on its way. */
class CardParams {
    var keyId: ByteArray? = null
}
