/*
 * Builds the Room database on the first DAO access and caches it for later calls. appContext must
 * be set before then, or the lateinit access throws.
 */
package com.dorvotia.common.api.db

import androidx.room.Room
import com.dorvotia.common.app.ApplicationMain

open class AppDbHelper constructor() {
    lateinit var appContext: ApplicationMain


    private var appDb: AppDatabase? = null

    private val getAppDb: AppDatabase
        get() {
            return appDb ?: Room.databaseBuilder(
                appContext,
                AppDatabase::class.java,
                "database-name"
            )
                .fallbackToDestructiveMigration()
                .build()
                .also { appDb = it }
        }

    val dpsDao: DpsDao
        get() = getAppDb.dpsDao()
}
