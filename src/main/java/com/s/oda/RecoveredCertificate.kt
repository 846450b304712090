/*
 * Splits a recovered certificate into byte fields at fixed offsets. The identifier is 10 bytes
 * when the format byte is 04 and 4 bytes otherwise. The key-length byte in details caps how much
 * of the remaining space counts as key, and the rest becomes indicators. KeyData carries the key
 * bytes and the serial, which is taken from body at offset 2.
 */
package com.s.oda

import com.s.core.FieldParser

/**
 * The fields of a recovered issuer (format 02) or ICC (format 04) public key certificate, in
 * order: header (format, issuer id or PAN), body (expiry, serial), details (hash and key
 * algorithms, key length, exponent length), the key digits and the padding after them; the
 * 6A header byte and the hash and BC trailer are left out. In strict mode a certificate without
 * the 6A header or BC trailer gives empty fields.
 */
class RecoveredCertificate(recovered: ByteArray, parser: FieldParser, strict: Boolean) {
    val header: ByteArray
    val body: ByteArray
    val details: ByteArray
    val keyData: KeyData
    val indicators: ByteArray

    init {
        val valid = recovered.size > 21 && recovered[0] == 0x6A.toByte() && recovered.last() == 0xBC.toByte()
        val data = if (strict && !valid) byteArrayOf() else recovered
        val idLength = if (data.size > 1 && data[1] == 0x04.toByte()) 10 else 4
        header = parser.field(data, 1, 1 + idLength)
        body = parser.field(data, 2 + idLength, 5)
        details = parser.field(data, 7 + idLength, 4)
        val fieldStart = 11 + idLength
        val fieldLength = data.size - 21 - fieldStart
        // fieldLength is the space between details and the last 21 bytes. For a 128-byte issuer
        // certificate, fieldStart is 15 and fieldLength is 92. A key-length byte of 0x50 (80)
        // gives 80 key bytes and 12 indicator bytes; 0x90 (144) is capped at 92. A negative
        // fieldLength gives a key length of 0.
        val keyLength = if (details.size == 4) minOf(details[2].toInt() and 0xFF, maxOf(fieldLength, 0)) else 0
        keyData = KeyData(parser.field(data, fieldStart, keyLength), parser.field(body, 2, 3))
        indicators = parser.field(data, fieldStart + keyLength, fieldLength - keyLength)
    }
}

/**
 * The certificate's key digits; the public key holds the leftmost digits that the certificate
 * carries (the remainder is not part of it), and the key id is the certificate serial number.
 */
class KeyData(val encoded: ByteArray, val keyId: ByteArray) {
    val publicKey: ByteArray get() = encoded
}
