/*
 * Room type converter that stores a Location as a JSON string and reads it back with a fresh Gson
 * instance, passing null through unchanged in both directions.
 */
package com.dorvotia.common.database.converter

import androidx.room.TypeConverter
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.Location
import com.dorvotia.common.utils.GsonUtil.convertToJson
import com.google.gson.Gson

class DpsDbConverter {
    @TypeConverter
    fun fromLocation(value: Location?): String? = value?.let { convertToJson(it) }

    @TypeConverter
    fun toLocation(value: String?): Location? =
        value?.let {
            try {
                Gson().fromJson(it, Location::class.java)
            } catch (e: Exception) {
                // A malformed stored string is logged and read back as a null location instead of
                // throwing.
                LogUtil.e("GsonUtil", e.message, e)
                null
            }
        }
}
