/*
 * Declares a Gson type token for reading a nullable list of FlagrConfigItemModel.
 */
package com.dorvotia.common.configs

import com.dorvotia.common.model.FlagrConfigItemModel
import com.google.gson.reflect.TypeToken

class ConfigsToListTypeToken : TypeToken<List<FlagrConfigItemModel?>?>()
