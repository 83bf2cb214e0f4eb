/*
 * Pairs a Friend with an optional MatchPv.MatchSource and an optional VisitorsType; either may be
 * null, and equality compares all three.
 */
package com.dorvotia.common.events

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.model.Friend
import com.dorvotia.common.pv.MatchPv

data class ShowFlirtEvent(val profile: Friend,
                          val source: MatchPv.MatchSource?,
                          val visitorsType: VisitorsDataManager.VisitorsType?)
