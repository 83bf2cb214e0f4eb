/*
 * Pairs a Friend with a MatchPv.MatchSource that may be null.
 */
package com.dorvotia.common.events

import com.dorvotia.common.model.Friend
import com.dorvotia.common.pv.MatchPv

data class SendFlirtEvent(val friend: Friend, val source: MatchPv.MatchSource?)
