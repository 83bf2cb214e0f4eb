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
    fun fromStringList(list: List<String>?): String = list?.convertToJson() ?: ""

    @TypeConverter
    fun toStringList(jsonString: String) =
        jsonString.convertToListFromJson<String>(
            object : TypeToken<List<String>>() {}
        )

    @TypeConverter
    fun fromProfilePictures(list: List<ProfilePicture>?): String =
        list?.convertToJson() ?: ""

    @TypeConverter
    fun toProfilePictureList(jsonString: String) =
        jsonString.convertToListFromJson<ProfilePicture>(
            object : TypeToken<List<ProfilePicture>>() {}
        )
}
