package com.dorvotia.common.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Nested objects become maps and arrays become lists; JSON null becomes null.
 */
fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { toPlainValue(get(it)) }

private fun JSONArray.toList(): List<Any?> = (0 until length()).map { toPlainValue(get(it)) }

private fun toPlainValue(value: Any?): Any? = when (value) {
    is JSONObject -> value.toMap()
    is JSONArray -> value.toList()
    JSONObject.NULL -> null
    else -> value
}
