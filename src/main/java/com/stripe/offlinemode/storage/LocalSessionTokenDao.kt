/*
 * Every operation is a suspend function, so callers run them from a coroutine. Rows are looked up
 * by account, or by reader serial number, account and device type, and deleteByIds removes the
 * rows with the given ids.
 */
package com.stripe.offlinemode.storage

/**
 * The offline mode's store of encrypted reader session tokens, one row per reader and account.
 */
interface LocalSessionTokenDao {
    suspend fun insert(tokenEntity: LocalSessionTokenEntity): Long

    suspend fun getByDeviceAndAccount(serialNumber: String, accountId: String, deviceType: String): LocalSessionTokenEntity?

    suspend fun getOldestByAccount(accountId: String, limit: Int): List<LocalSessionTokenEntity>

    suspend fun deleteByIds(ids: List<Long>)

    suspend fun getCountByAccount(accountId: String): Int
}
