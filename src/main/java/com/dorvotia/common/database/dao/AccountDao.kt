/*
 * Room data access for the account table, where reads and deletes touch only the row with userId
 * 0. insertAccount, unlike the suspend methods, runs synchronously on the calling thread and
 * replaces any row with a conflicting key.
 */
package com.dorvotia.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dorvotia.common.data_source_account.Account

@Dao
interface AccountDao {
    @Transaction
    @Query("Select * from account where userId = 0")
    suspend fun getAccountInfo(): Account?

    @Query("DELETE from account where userId = 0")
    suspend fun deleteAccount()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccount(account: Account)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAccount(account: Account)
}
