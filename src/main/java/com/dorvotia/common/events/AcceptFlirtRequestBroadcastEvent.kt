package com.dorvotia.common.events

/**
 * Posted once a flirt request from this profile has been accepted.
 */
data class AcceptFlirtRequestBroadcastEvent(val profileId: String)
