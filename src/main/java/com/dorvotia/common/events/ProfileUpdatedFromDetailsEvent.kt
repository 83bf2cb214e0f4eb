/*
 * Carries a profile updated from details, a report flag, and an optional new mode and visitors
 * type, null when absent.
 */
package com.dorvotia.common.events

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.Profile

data class ProfileUpdatedFromDetailsEvent(
    val profile: Profile,
    val report: Boolean,
    val newMode: ProfileMode?,
    val visitorsType: VisitorsDataManager.VisitorsType?,
)
