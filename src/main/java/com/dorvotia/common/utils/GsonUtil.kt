/*
 * Wraps Gson parsing and serialization so any exception is logged under TAG and turned into a null
 * result rather than thrown. Each call builds a new default Gson instance.
 */
package com.dorvotia.common.utils

import com.dorvotia.common.log.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtil {

    /**
     * Reified T supplies the class, but type arguments are erased, so lists need
     * convertToListFromJson with a TypeToken.
     */
    inline fun <reified T> convertToModelFromJson(jsonString: String): T? {
        return try {
            val gson = Gson()
            gson.fromJson(jsonString, T::class.java)
        } catch (e: Exception) {
            LogUtil.e(TAG, e.message, e)
            null
        }
    }

    fun <T> convertToListFromJson(jsonString: String, typeToken: TypeToken<List<T>>): List<T>? {
        return try {
            val gson = Gson()
            gson.fromJson<List<T>>(jsonString, typeToken.type)
        } catch (e: Exception) {
            LogUtil.e(TAG, e.message, e)
            null
        }
    }

    fun convertToJson(src: Any?): String? {
        return try {
            val gson = Gson()
            gson.toJson(src)
        } catch (e: Exception) {
            LogUtil.e(TAG, e.message, e)
            null
        }
    }

    /**
     * Must be public because the public inline function above refers to it and is inlined into
     * callers.
     */
    const val TAG = "GsonUtil"
}
