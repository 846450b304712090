/*
 * Upper-case hex with two digits per byte: {0x0A, -1} gives 0AFF.
 */
package com.s.util

object ByteFormat {
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }
}
