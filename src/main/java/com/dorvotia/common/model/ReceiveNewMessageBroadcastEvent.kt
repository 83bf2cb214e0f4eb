/*
 * Event that carries the match id for which a new message arrived.
 */
package com.dorvotia.common.model

data class ReceiveNewMessageBroadcastEvent(val matchId: String)
