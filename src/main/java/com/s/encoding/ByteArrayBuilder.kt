/*
 * Collects bytes in one stream; each append returns the builder for chaining, and build copies out
 * everything appended so far.
 */
package com.s.encoding

import com.discover.mpos.sdk.core.emv.tlv.Tlv
import java.io.ByteArrayOutputStream

/** Joins byte arrays; TLVs are appended BER-TLV encoded. */
class ByteArrayBuilder {
    private val out = ByteArrayOutputStream()

    fun append(bytes: ByteArray): ByteArrayBuilder = apply { out.write(bytes) }

    fun appendAll(tlvs: List<Tlv>): ByteArrayBuilder = apply {
        tlvs.forEach { tlv ->
            val value = tlv.content ?: byteArrayOf()
            var tagBytes = tlv.tag
            val tag = mutableListOf<Byte>()
            // Tag bytes are taken from the int most significant first, with leading zero bytes
            // dropped: 0x9F02 gives 9F 02, tag 0 still writes one 00 byte, and null content has
            // length zero.
            do {
                tag.add(0, tagBytes.toByte())
                tagBytes = tagBytes ushr 8
            } while (tagBytes != 0)
            out.write(tag.toByteArray())
            when {
                // Lengths use the short form below 128, then 81 nn, then 82 hi lo; for example,
                // 200 bytes gives 81 C8.
                value.size < 0x80 -> out.write(value.size)
                value.size < 0x100 -> out.write(byteArrayOf(0x81.toByte(), value.size.toByte()))
                else -> out.write(byteArrayOf(0x82.toByte(), (value.size shr 8).toByte(), value.size.toByte()))
            }
            out.write(value)
        }
    }

    fun build(): ByteArray = out.toByteArray()
}
