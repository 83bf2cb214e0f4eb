/*
 * Holds whether a message was sent when leaving a chat room.
 */
package com.dorvotia.common.events

data class LeaveChatRoomEvent(val sentMessage: Boolean)
