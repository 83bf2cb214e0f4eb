/*
 * Wraps a room id, the only data this event carries.
 */
package com.dorvotia.common.model

data class NewDatingMessageEvent(
    val roomId: String
)
