/*
 * Room database whose only DAO is DpsDao, built by AppDbHelper.
 */
package com.dorvotia.common.api.db

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun dpsDao(): DpsDao
}
