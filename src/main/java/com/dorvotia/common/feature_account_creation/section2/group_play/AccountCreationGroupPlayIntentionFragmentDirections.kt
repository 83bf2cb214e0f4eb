/*
 * Builds the navigation directions this screen can take, with one factory per action. Each returns
 * an ActionOnlyNavDirections that carries only the action's resource id and no arguments, so the
 * navigation graph alone decides the destination. The private constructor leaves the companion as
 * the only way to use the class.
 */
package com.dorvotia.common.feature_account_creation.section2.group_play

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationGroupPlayIntentionFragmentDirections private constructor() {
    companion object {
        fun toMyPartnerSelection(): NavDirections = ActionOnlyNavDirections(R.id.toMyPartnerSelection)
        fun fromGroupPlayIntentionToSection3(): NavDirections = ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToSection3)
        fun fromGroupPlayIntentionToEthnicity(): NavDirections = ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToEthnicity)
        fun fromGroupPlayIntentionToHeight(): NavDirections = ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToHeight)
        fun fromGroupPlayIntentionToHighlights(): NavDirections = ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToHighlights)
        fun fromGroupPlayIntentionToDownToTry(): NavDirections = ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToDownToTry)
        fun fromGroupPlayIntentionToPhotoUpload(): NavDirections = ActionOnlyNavDirections(R.id.fromGroupPlayIntentionToPhotoUpload)
    }
}
