/*
 * Declares the Room database at schema version 40 holding Profile and Account tables, and the two
 * DAO accessors callers obtain their queries through.
 */
package com.dorvotia.common.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.database.dao.AccountDao
import com.dorvotia.common.database.dao.DpsDao
import com.dorvotia.common.model.profile.Profile

@Database(entities = [Profile::class, Account::class], version = 40, exportSchema = false)
abstract class AppDatabase: RoomDatabase() {
    abstract fun dpsDao(): DpsDao
    abstract fun accountDao(): AccountDao
}
