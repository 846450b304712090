/*
 * Opens the SQLite database at schema version 1 and creates its single table, local_session_token,
 * when the database is first made.
 */
package com.stripe.offlinemode.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The schema of the offline session-token store: the local_session_token table that
 * LocalSessionTokenDao_Impl reads and writes. A null name keeps the database in memory.
 */
class LocalSessionTokenDatabase(context: Context, name: String?) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // IF NOT EXISTS leaves an existing table untouched. AUTOINCREMENT means SQLite never
        // reuses the id of a deleted row, and every column except id is NOT NULL.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `local_session_token` (`account_id` TEXT NOT NULL, " +
                "`serial_number` TEXT NOT NULL, `device_type` TEXT NOT NULL, `data_blob` BLOB NOT NULL, " +
                "`iv_blob` BLOB NOT NULL, `created_timestamp` INTEGER NOT NULL, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
