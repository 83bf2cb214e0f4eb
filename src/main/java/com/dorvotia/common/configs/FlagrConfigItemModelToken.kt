/*
 * Gives Gson the full generic type List<FlagrConfigItemModel>, which erasure would otherwise hide,
 * for parsing JSON arrays of config items.
 */
package com.dorvotia.common.configs

import com.dorvotia.common.model.FlagrConfigItemModel
import com.google.gson.reflect.TypeToken

class FlagrConfigItemModelToken : TypeToken<List<FlagrConfigItemModel>>()
