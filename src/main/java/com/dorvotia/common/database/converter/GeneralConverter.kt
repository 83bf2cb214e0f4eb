/*
 * Room type converters that store nullable booleans as integer columns and string or
 * ProfilePicture lists as JSON text. Null is not preserved: a null Boolean is written as 0 and
 * read back as false, and a null list is written as an empty string.
 */
package com.dorvotia.common.database.converter

import androidx.room.TypeConverter
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.utils.GsonUtil.convertToJson
import com.dorvotia.common.utils.GsonUtil.convertToListFromJson
import com.google.gson.reflect.TypeToken

class GeneralConverter {
    @TypeConverter
    fun fromNullableBoolean(value: Boolean?): Int = value?.let {
        if (it) 1 else 0
    } ?: 0

    @TypeConverter
    fun toNullableBoolean(value: Int) = value == 1

    @TypeConverter
    fun fromStringList(value: List<String>?): String = value?.let { convertToJson(it) } ?: ""

    @TypeConverter
    fun toStringList(value: String) =
        convertToListFromJson<String>(value,
            object : TypeToken<List<String>>() {}
        )

    @TypeConverter
    fun fromProfilePictures(value: List<ProfilePicture>?): String =
        value?.let { convertToJson(it) } ?: ""

    @TypeConverter
    fun toProfilePictureList(value: String) =
        convertToListFromJson<ProfilePicture>(value,
            object : TypeToken<List<ProfilePicture>>() {}
        )
}
