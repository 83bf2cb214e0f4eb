/*
 * Resolves feature and experiment settings by first checking an in-memory override map and
 * otherwise falling back to FlagrConfig or RemoteConfigManager. updateLocalConfig stores overrides
 * under keys such as "daily_picks/version". Each getter reads its own key with a type check, so an
 * override of the wrong type is ignored and the fallback applies. The options lists give the
 * values each setting may take. getPaywallConfig also rewrites the wording of one paywall card
 * when likes are limited.
 */
package com.dorvotia.common.configs

import android.content.Context
import com.dorvotia.common.feature_paywall.ShowPaywallFrom
import com.dorvotia.common.feature_rating.RatingTriggerLocation
import com.dorvotia.common.model.PaywallInfoModel

object AppConfigManager {
   private var context: Context? = null
   /**
    * Values are stored as Any and are only checked by type when read.
    */
   private val localConfigMap = mutableMapOf<String, Any>()

   fun setContext(context: Context) {
      this.context = context
   }

   /**
    * The reified T makes the is check work at runtime. For a type like List<String>, only the List
    * part is checked, because element types are erased.
    */
   private inline fun <reified T> getValueFromLocalConfig(key: String): T? {
      val value = localConfigMap[key]
      return if (value is T) {
         value
      } else {
         null
      }
   }

   /**
    * Replaces any earlier override stored under the same key.
    */
   fun updateLocalConfig(key: String, value: Any) {
      localConfigMap[key] = value
   }

   // DPS UI
   /*********************** DPS UI ************************/
   /**
    * A/B/N Test options
    */
   val dpsUiOptions: List<Double>
      get() = listOf(
         2.1,
      )

   fun getDpsUi(): Double {
      // Reading the value as Number accepts both Int and Double overrides, so an override of 2
      // resolves to 2.0.
      val localConfig = getValueFromLocalConfig<Number>("daily_picks/version")
      return localConfig?.toDouble() ?: FlagrConfig.dpsUi
   }

   /*********************** Supercharge on DPS v2 ************************/
   /**
    * A/B/N Test options
    */
   val showSuperchargeOnDpsV2ForFreeUserOptions: List<Boolean>
      get() = listOf(false, true)

   fun shouldShowSuperchargeOnDpsV2ForFreeUser(): Boolean {
      val localConfig = getValueFromLocalConfig<Boolean>("supercharge_show_free_users")
      // Falls back to RemoteConfigManager rather than FlagrConfig.
      return localConfig ?: RemoteConfigManager.shouldShowSuperchargeOnDpsV2ForFreeUser()
   }


   /*********************** DPS Load More UI ************************/
   /**
    * A/B/N Test options
    */
   val dpsLoadMoreUiOptions: List<Int>
      get() = listOf(1, 2)

   fun getDpsLoadMoreUi(): Int {
      val localConfig = getValueFromLocalConfig<Number>("daily_picks/loading_screen_version")
      return localConfig?.toInt() ?: FlagrConfig.dpsLoadMoreUi
   }

   /**
    * True only when the resolved value is exactly 1, so an override of 2 or any other number gives
    * false.
    */
   fun isDpsLoadMoreUiV1(): Boolean = getDpsLoadMoreUi() == 1

   /**
    * whether likes are limited
    */
   fun isLimitLikes(): Boolean = FlagrConfig.isLimitLikes

   /*********************** Profile in DPS start positions ************************/
   /**
    * A/B/N Test options
    */
   val profileInDpsStartPositionOptions: List<String>
      get() = listOf("first_new_pick", "batch_start")

   fun getProfileInDpsStartPosition(): String {
      val localConfig = getValueFromLocalConfig<String>("daily_picks/start_position")
      return localConfig ?: FlagrConfig.profileInDpsStartPosition
   }

   fun isProfileInDpsStartPositionFromFirstProfile(): Boolean {
      // Any value other than "first_new_pick" gives true, including "batch_start" and strings not
      // in the options list.
      return getProfileInDpsStartPosition() != "first_new_pick"
   }
   /******************** Snap Match Chat Room ********************/
   /**
    * Get Snap Match Chat Room config
    */

   val snapMatchFlowOptions: List<Double>
      get() = listOf(
         6.0
      )

   fun getSnapMatchFlow(): Double {
      val localConfig = getValueFromLocalConfig<Number>("snap_match_flow")
      // Like the supercharge flag, this falls back to RemoteConfigManager, not FlagrConfig.
      return localConfig?.toDouble() ?: RemoteConfigManager.getSnapMatchFlow()
   }

   /******************** Visitors UI ********************/
   /**
    * A/B/N Test options
    */
   val visitorsUiOptions: List<Int>
      get() = listOf(3)

   fun getVisitorsUi(): Int {
      val localConfig = getValueFromLocalConfig<Number>("visitors_ui/version")
      return localConfig?.toInt() ?: FlagrConfig.visitorsUi
   }

   /******************** SHOULD FREE USER SEE VISITORS ********************/
   /**
    * should free user see visitor cards
    */
   val freeUserSeeVisitorsOptions: List<Boolean>
      get() = listOf(false, true)

   /**
    * A non-Boolean override, such as the string "true", fails the type check, so FlagrConfig
    * decides.
    */
   fun shouldFreeUserSeeVisitors(): Boolean {
      val localConfig = getValueFromLocalConfig<Boolean>("visitors_ui/see_visitors_free")
      return localConfig ?: FlagrConfig.shouldFreeUserSeeVisitors()
   }


   /******************** SHOULD USE NATIVE RATING PROMPT ********************/
   /**
    * should use native rating prompt or custom satisfaction prompt
    */
   val ratingStyleOptions: List<Boolean>
      get() = listOf(true, false)

   fun shouldUseNativeRatingPrompt(): Boolean {
      val localConfig = getValueFromLocalConfig<Boolean>("satisfaction_prompt/using_native")
      return localConfig ?: FlagrConfig.shouldUseNativeRatingPrompt()
   }

   /******************** RATING TRIGGER LOCATION ********************/
   /**
    * Get rating trigger location list
    */
   val ratingTriggerOptions: List<String>
      get() = RatingTriggerLocation.values().map { it.value }


   fun getRatingTriggerLocationList(): List<String> {
      // An override replaces the whole trigger list rather than adding to the FlagrConfig list.
      val localConfig = getValueFromLocalConfig<List<String>>("satisfaction_prompt/triggers")
      return localConfig ?: FlagrConfig.getRatingTriggerList()
   }

   /******************** Paywall config ********************/
   /**
    * Get paywall config
    */
   fun getPaywallConfig(showPaywallFrom: ShowPaywallFrom): PaywallInfoModel {
      val paywallInfoModel = FlagrConfig.getPaywallConfig(showPaywallFrom)
      // The rewrite happens only when likes are limited, and only on the first card whose key is
      // "load_more_dps". The card is changed in place on the model FlagrConfig returned.
      paywallInfoModel.featureCardList?.takeIf { isLimitLikes() }?.find { it.key == "load_more_dps" }?.apply {
         // The replacement is case-sensitive, so a title of "Unlimited Profiles" becomes
         // "Unlimited Likes", while a lowercase "profiles" in the title is left as is.
         this.title = this.title.replace("Profiles", "Likes")
         this.content = this.content.replace("profiles", "likes")
      }
      return paywallInfoModel

   }

   /******************** Enable tracking event with Amplitude ********************/
   /**
    * Get event tracking switch
    */
   val aMPEventsSwitchOptions: List<Boolean>
      get() = listOf(true, false)

   fun enableAmpEvents(): Boolean {
      val localConfig = getValueFromLocalConfig<Boolean>("event_tracking/enable_amplitude_tracking")
      // Gives the Amplitude tracking switch, with a Boolean override taking precedence over
      // FlagrConfig.
      return localConfig ?: FlagrConfig.enableAmpEvents()
   }
}
