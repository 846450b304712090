/*
 * Recovers a certificate with RSA and parses the result into a RecoveredCertificate through a
 * FieldParser. The recovery is deferred behind LogCallbacks.lazyValue, and every derived value
 * reads it through recovered(). The recovered fields plus sharedInfo form one input for the
 * hasher, and localKey followed by the encoded TLVs forms another.
 */
package com.s.oda

import com.discover.mpos.sdk.core.emv.tlv.Billing
import com.discover.mpos.sdk.core.emv.tlv.Tlv
import com.discover.mpos.sdk.security.a
import com.discover.mpos.sdk.security.b
import com.s.core.FieldParser
import com.s.encoding.ByteArrayBuilder
import com.s.keys.KeyContext
import com.s.util.LogCallbacks
import java.math.BigInteger

class CertificateRecovery private constructor(
    certificateTlv: Tlv, exponentTlv: Tlv, remainderTlv: Tlv,
    val modulus: ByteArray,
    val sharedInfo: ByteArray,
    val keyContext: KeyContext,
    val localKey: ByteArray,
    val tlvs: List<Tlv>,
    private val strictMode: Boolean,
    val hasher: b
) {
    /**
     * Null TLV contents become empty arrays, so recover() never receives null input.
     */
    val certificate: ByteArray = (certificateTlv.content ?: byteArrayOf())
    val remainder: ByteArray = (remainderTlv.content ?: byteArrayOf())
    private val exponent: ByteArray = (exponentTlv.content ?: byteArrayOf())
    private val recoveredLazy = LogCallbacks.lazyValue { this.recover() }

    /**
     * Outside callers use this constructor, which supplies a new a() as the hasher.
     */
    constructor(
        certificateTlv: Tlv, exponentTlv: Tlv, remainderTlv: Tlv,
        modulus: ByteArray,
        sharedInfo: ByteArray,
        keyContext: KeyContext,
        localKey: ByteArray,
        tlvs: List<Tlv>,
        strictMode: Boolean
    ) : this(certificateTlv, exponentTlv, remainderTlv, modulus, sharedInfo, keyContext, localKey, tlvs, strictMode, a())

    /**
     * Input order is header, body, details, encoded key data, indicators, then sharedInfo.
     */
    val hashLazy = LogCallbacks.lazyValue {
        hasher.Billing(
            ByteArrayBuilder().append(recovered().header)
                .append(recovered().body)
                .append(recovered().details)
                .append(recovered().keyData.encoded)
                .append(recovered().indicators)
                .append(sharedInfo).build()
        )
    }
    /**
     * Drops signed dynamic application data records and any TLV with null content, keeping the
     * rest in list order.
     */
    val filteredLazy = LogCallbacks.lazyValue {
        ByteArrayBuilder()
            .appendAll(tlvs.filter { it.tag != Billing.SIGNED_DYNAMIC_APPLICATION_DATA.Dashboard() && it.content != null })
            .build()
    }
    val combinedLazy = LogCallbacks.lazyValue { hasher.Billing((localKey) + (filteredLazy.value)) }
    fun recovered(): RecoveredCertificate = recoveredLazy.value
    private val dataLazy = LogCallbacks.lazyValue { recovered().keyData }
    fun data(): KeyData = dataLazy.value

    // RSA recovery of the certificate (certificate^exponent mod modulus), dropping a leading zero sign byte
    fun recover(): RecoveredCertificate {
        return RecoveredCertificate(
            runCatching {
                val modulus = BigInteger(1, this.modulus)
                val exponent = BigInteger(1, this.exponent)
                val signature = BigInteger(1, certificate).modPow(exponent, modulus).toByteArray()
                // A result of 0x8001 comes back from toByteArray as 00 80 01 and is trimmed to 80
                // 01. A zero result comes back as 00 and is trimmed to empty.
                if (signature[0] == 0.toByte()) {
                    signature.copyOfRange(1, signature.size)
                } else {
                    signature
                }
            }.getOrElse {
                // Any exception, such as the ArithmeticException a zero modulus raises, yields an
                // empty array that is still parsed with strictMode.
                ByteArray(0)
            },
            FieldParser(),
            strictMode
        )
    }
}
