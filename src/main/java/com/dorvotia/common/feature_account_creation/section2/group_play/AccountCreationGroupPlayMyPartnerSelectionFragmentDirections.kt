/*
 * Supplies the single navigation action from partner selection to partner options, with no
 * arguments.
 */
package com.dorvotia.common.feature_account_creation.section2.group_play

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationGroupPlayMyPartnerSelectionFragmentDirections private constructor() {
    companion object {
        fun toPartnerOptions(): NavDirections = ActionOnlyNavDirections(R.id.toPartnerOptions)
    }
}
