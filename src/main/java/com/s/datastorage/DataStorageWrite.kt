/*
 * Builds the command bytes: two instruction bytes, two zero parameters, a one-byte length, then
 * the encoded TLVs. Example: TLVs that encode to 10 bytes give five header bytes ending in 0x0A,
 * 15 bytes in all.
 */
package com.s.datastorage

import com.discover.mpos.sdk.core.emv.tlv.Tlv
import com.s.encoding.ByteArrayBuilder
import com.s.flow.StripeCallbacks
import com.s.flow.Transaction

/**
 * The command that writes the TLVs to the card's data storage: a PUT DATA header (80 DA 00 00;
 * the files do not give the header, this is an assumption) and the TLVs, BER-TLV encoded.
 */
fun tlvCallback(step: StripeCallbacks, tlvs: List<Tlv>, transaction: Transaction): ByteArray {
    val data = ByteArrayBuilder().appendAll(tlvs).build()
    return byteArrayOf(0x80.toByte(), 0xDA.toByte(), 0, 0, data.size.toByte()) + data
}
