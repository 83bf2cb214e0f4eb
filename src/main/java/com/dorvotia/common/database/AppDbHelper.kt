/*
 * Wraps the singleton AppDatabase so callers reach both DAOs through one injected object; each
 * getter delegates on every read.
 */
package com.dorvotia.common.database

import com.dorvotia.common.database.dao.AccountDao
import com.dorvotia.common.database.dao.DpsDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDbHelper @Inject constructor(private val appDb: AppDatabase) {
    val dpsDao: DpsDao
        get() = appDb.dpsDao()

    val accountDao: AccountDao
        get() = appDb.accountDao()
}
