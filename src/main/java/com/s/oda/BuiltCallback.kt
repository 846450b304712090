/*
 * Stores the recovered public key and key id from a CertificateRecovery, then resumes the
 * transaction.
 */
package com.s.oda

import com.s.flow.Transaction
import com.s.params.CardParams

class BuiltCallback(private val transaction: Transaction) : (CertificateRecovery) -> Unit {
    override fun invoke(recovery: CertificateRecovery) {
        transaction.processingData().recoveredPublicKey = recovery.recovered().keyData.publicKey
        // This cast throws if the transaction's params are not CardParams.
        val cardsParams = transaction.params() as CardParams
        cardsParams.keyId = recovery.data().keyId
        transaction.proceed()
    }
}
