/*
 * Runs the Room-generated DAO for stored session tokens against a database built on the
 * Robolectric application. The tests insert entities and read them back by serial, account and
 * type, count them and delete them. Each test body runs inside runBlocking.
 */
package com.stripe

import androidx.room.RoomDatabase
import com.stripe.offlinemode.storage.LocalSessionTokenDao_Impl
import com.stripe.offlinemode.storage.LocalSessionTokenDatabase
import com.stripe.offlinemode.storage.LocalSessionTokenEntity
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalSessionTokenDaoTest {
    private val dao = LocalSessionTokenDao_Impl(RoomDatabase(LocalSessionTokenDatabase(RuntimeEnvironment.getApplication(), null)))

    /**
     * The type STRIPE_M2 and the byte payloads are fixed; only serial, account, creation time and
     * id vary, and id stays 0 unless a test wants a specific row.
     */
    private fun token(serial: String, account: String, createdMs: Long, id: Long = 0) =
        LocalSessionTokenEntity(account, serial, "STRIPE_M2", byteArrayOf(1, 2), byteArrayOf(3), Instant.ofEpochMilli(createdMs), id)

    @Test
    fun storesReadsCountsAndDeletesTokens() = runBlocking {
        val first = dao.insert(token("R1", "acct_1", 2_000))
        // second is inserted after first but created earlier, and the oldest-first queries below
        // depend on that order.
        val second = dao.insert(token("R2", "acct_1", 1_000))
        dao.insert(token("R3", "acct_2", 500))

        val read = dao.getByDeviceAndAccount("R1", "acct_1", "STRIPE_M2")!!
        assertEquals(listOf(first, "acct_1", Instant.ofEpochMilli(2_000)), listOf(read.id, read.accountId, read.created))
        assertArrayEquals(byteArrayOf(1, 2), read.encryptedData)
        // A lookup needs serial, account and type to match, so R1 under acct_2 gives null.
        assertNull(dao.getByDeviceAndAccount("R1", "acct_2", "STRIPE_M2"))
        // Results are ordered oldest first by created time, second (1,000 ms) before first (2,000
        // ms), and cut to the limit; acct_2's token never appears.
        assertEquals(listOf(second, first), dao.getOldestByAccount("acct_1", 5).map { it.id })
        assertEquals(listOf(second), dao.getOldestByAccount("acct_1", 1).map { it.id })
        assertEquals(2, dao.getCountByAccount("acct_1"))

        // Deleting acct_1's two ids leaves acct_2's row untouched.
        dao.deleteByIds(listOf(first, second))
        assertEquals(0, dao.getCountByAccount("acct_1"))
        assertEquals(1, dao.getCountByAccount("acct_2"))
    }

    @Test
    fun aNonZeroIdReplacesTheRowWithThatId() = runBlocking {
        val id = dao.insert(token("R1", "acct_1", 1_000))
        // Inserting with an existing id replaces that row, so acct_1 then holds only R9.
        dao.insert(token("R9", "acct_1", 3_000, id))

        assertEquals(listOf("R9"), dao.getOldestByAccount("acct_1", 5).map { it.serialNumber })
    }
}
