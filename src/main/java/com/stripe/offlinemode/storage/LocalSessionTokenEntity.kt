package com.stripe.offlinemode.storage

import java.time.Instant

/**
 * One row of local_session_token; an id of 0 lets the database pick the key on insert.
 */
class LocalSessionTokenEntity(
    val accountId: String,
    val serialNumber: String,
    val deviceType: String,
    val encryptedData: ByteArray,
    val encryptionIv: ByteArray,
    val created: Instant,
    val id: Long = 0,
)
