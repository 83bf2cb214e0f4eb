/*
 * Room data access for saved Profile rows in saved_profile. The list comes back newest
 * publicationTime first, and saveProfiles replaces rows whose keys already exist, so saving a
 * profile again overwrites it. removeAProfile matches by primary key, while deleteAll clears the
 * table.
 */
package com.dorvotia.common.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dorvotia.common.model.profile.Profile

@Dao
interface DpsDao {
    @Transaction
    @Query("DELETE FROM saved_profile")
    suspend fun deleteAll()

    @Transaction
    @Query("Select * From saved_profile ORDER BY publicationTime DESC")
    suspend fun getSavedProfileList(): List<Profile>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveProfiles(profileList: List<Profile>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateProfile(profile: Profile)

    @Delete
    suspend fun removeAProfile(profile: Profile)
}
