package com.dorvotia.common.configs

import com.dorvotia.common.component_highlights_selection.data_source.HighlightsStickerStyle
import com.dorvotia.common.component_highlights_selection.data_source.getHighlightStickerStyle
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallFirstPurchaseOfferModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.parseFlirtsPaywallFirstPurchaseOfferModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.parseFlirtsPaywallModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.parseFlirtsPaywallReturningPurchaseOfferModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallReturningPurchaseOfferModel
import com.dorvotia.common.feature_flirt.ui.paywall.ui.first_purchase_offer.getProductId
import com.dorvotia.common.feature_flirt.ui.paywall.ui.regular.getProductList
import com.dorvotia.common.feature_flirt.ui.paywall.ui.returning_purchase_offer.getProductId
import com.dorvotia.common.model.FlagrConfigItemModel

/**
 * Lookups that read flirt, highlight, DTX and location settings from the
 * remote config list, falling back to defaults when a value is missing or
 * has an unexpected type.
 */
class FlagrConfig {

    fun getSendFlirtBodyText(): String {
        // When several entries share a name, the first one in the list wins; a value of the wrong
        // type yields null and the default is used.
        val message = (getConfig()
            .firstOrNull { it.configName == "flirts/send_flirt_body_text" }
            ?.configValue as? String)
        // A missing or non-string value gives an empty body text.
        return message ?: ""
    }

    fun getSendFlirtCtaButtonText(): String {
        val text = (getConfig()
            .firstOrNull { it.configName == "flirts/send_flirt_cta_text" }
            ?.configValue as? String)
        return text ?: "Send"
    }

    fun getSendFlirtCancelButtonText(): String {
        val text = (getConfig()
            .firstOrNull { it.configName == "flirts/send_flirt_cancel_text" }
            ?.configValue as? String)
        return text ?: "Cancel"
    }

    fun enableFlirtPresetMessages(): Boolean {
        return getConfig()
            .firstOrNull { it.configName == "flirts/preset_flirts_enabled" }
            ?.configValue as? Boolean ?: true
    }

    fun enableCustomFlirts(): Boolean {
        return getConfig()
            .firstOrNull { it.configName == "flirts/custom_flirts_enabled" }
            ?.configValue as? Boolean ?: false
    }

    fun getFlirtMessageList(accountGender: String): List<String> {
        // Any gender other than "female", including an unknown one, reads the male-to-female list.
        val configName = if (accountGender == "female") {
            "flirts/messages_female_to_male"
        } else {
            "flirts/messages_male_to_female"
        }
        return getConfig()
            .firstOrNull { it.configName == configName }
            ?.configValue as? List<String>
            ?: if (accountGender == "female") {
                DEFAULT_FLIRT_MESSAGES_FEMALE_TO_MALE
            } else {
                DEFAULT_FLIRT_MESSAGES_MALE_TO_FEMALE
            }
    }

    fun getFlirtInputPlaceholderText(): String {
        return getConfig()
            .firstOrNull { it.configName == "flirts/input_placeholder_text" }
            ?.configValue as? String
            ?: "Write your own"
    }

    fun getFlirtQuotaLimit(): Int {
        val limit = (getConfig()
            .firstOrNull { it.configName == "flirts/flirt_quota_limit" }
            ?.configValue as? Number) ?: 50
        // toInt truncates a fractional value, so 7.9 becomes 7.
        return limit.toInt()
    }

    fun getFlirtQuotaRefreshPeriod(): Number {
        val period = (getConfig()
            .firstOrNull { it.configName == "flirts/flirt_quota_refresh_period" }
            ?.configValue as? Number)
        // The value is returned as the raw Number without conversion, and the fallback 1 is an
        // Int.
        return period ?: 1
    }

    /**
     * Flirts Paywall
     */

    fun getFlirtsPaywall(): FlirtsPaywallModel {
        val config = (getConfig()
            .firstOrNull { it.configName == "flirts/paywall" }
            ?.configValue as? Map<String, Any>)
            ?: emptyMap()
        return config.parseFlirtsPaywallModel()
    }

    fun getFlirtsPaywallFirstPurchaseOffer(): FlirtsPaywallFirstPurchaseOfferModel {
        val config = (getConfig()
            .firstOrNull { it.configName == "flirts/first_purchase_offer" }
            ?.configValue as? Map<String, Any>)
            ?: emptyMap()
        return config.parseFlirtsPaywallFirstPurchaseOfferModel()
    }

    fun getFlirtsPaywallReturningPurchaseOffer(): FlirtsPaywallReturningPurchaseOfferModel {
        val config = (getConfig()
            .firstOrNull { it.configName == "flirts/returning_users_flirt_offer" }
            ?.configValue as? Map<String, Any>)
            ?: emptyMap()
        return config.parseFlirtsPaywallReturningPurchaseOfferModel()
    }

    fun getFlirtsProductIdList(): List<String> {
        val flirtsProductIdList =
            getFlirtsPaywall()
                .getProductList()
                .mapNotNull(FlirtProductModel::productId)
        val flirtsDefaultProductIdList =
            FlirtProductModel.default().mapNotNull(FlirtProductModel::productId)

        val firstPurchaseOfferConfig: FlirtsPaywallFirstPurchaseOfferModel =
            getFlirtsPaywallFirstPurchaseOffer()
        val firstOfferProductId = firstPurchaseOfferConfig.getProductId()

        val returningUsersOfferConfig: FlirtsPaywallReturningPurchaseOfferModel =
            getFlirtsPaywallReturningPurchaseOffer()
        val returningUsersOfferProductId = returningUsersOfferConfig.getProductId()

        // A set drops ids that repeat across the paywall, the defaults and the offers, and keeps
        // insertion order, so the list runs paywall ids, default ids, first-offer id, fixed ids,
        // then returning-offer id.
        val pidSet = mutableSetOf<String>()
        pidSet.addAll(flirtsProductIdList)
        pidSet.addAll(flirtsDefaultProductIdList)
        pidSet.add(firstOfferProductId)
        // These fixed ids are always included, even when no config entry lists them.
        pidSet.add("flirt_1p_1.99")
        pidSet.add(returningUsersOfferProductId)
        pidSet.add("flirts_20p_14.99")

        return pidSet.toList()
    }

    /**
     * Highlights Modification Status
     */

    // configName should be "profile_details/can_add_highlight_onboarding"
    fun enableHighlights(): Boolean {
        return getConfig()
            .firstOrNull { it.configName == "profile_details/can_add_highlight_onboarding" }
            ?.configValue as? Boolean
            ?: true
    }

    // configName should be "profile_details/can_skip_highlight_onboarding"
    fun canSkipHighlights(): Boolean {
        return getConfig()
            .firstOrNull { it.configName == "profile_details/can_skip_highlight_onboarding" }
            ?.configValue as? Boolean
            ?: true
    }

    // configName should be "profile_details/highlight_sticker_style"
    fun getHighlightsStickerStyle(): HighlightsStickerStyle {
        val style = getConfig()
            .firstOrNull { it.configName == "profile_details/highlight_sticker_style" }
            ?.configValue as? String
            ?: HighlightsStickerStyle.BASELINE.value
        return getHighlightStickerStyle(style)
    }

    /**
     * Down To Try Modification Status
     */

    // "profile_details/can_add_dtx_onboarding_male" or "profile_details/can_add_dtx_onboarding_female"
    fun canAddDtx(accountGender: String?): Boolean {
        // A null or non-"female" gender reads the male key.
        val configName = if (accountGender == "female") {
            "profile_details/can_add_dtx_onboarding_female"
        } else {
            "profile_details/can_add_dtx_onboarding_male"
        }
        return getConfig()
            .firstOrNull { it.configName == configName }
            ?.configValue as? Boolean
            ?: false
    }

    // configName should be "profile_details/can_see_dtx"
    fun canSeeDtx(): Boolean {
        return getConfig()
            .firstOrNull { it.configName == "profile_details/can_see_dtx" }
            ?.configValue as? Boolean
            ?: false
    }

    // configName should be "profile_details/can_skip_dtx_onboarding"
    fun canSkipDtx(): Boolean {
        return getConfig()
            .firstOrNull { it.configName == "profile_details/can_skip_dtx_onboarding" }
            ?.configValue as? Boolean
            ?: true
    }

    // configName should be "profile_details/can_add_dtx_edit_profile"
    fun canEditDtx(): Boolean {
        return getConfig()
            .firstOrNull { it.configName == "profile_details/can_add_dtx_edit_profile" }
            ?.configValue as? Boolean
            ?: false
    }

    /**
     * DTX Max Tags
     */

    // configName should be "profile_details/dtx_try_max_tags"
    fun getMaxDownToTrySelectionCount(): Int {
        val count = (getConfig()
            .firstOrNull { it.configName == "profile_details/dtx_try_max_tags" }
            ?.configValue as? Number) ?: 10
        return count.toInt()
    }

    /**
     * Location Settings
     */

    // configName should be "location/update_threshold_km"
    fun getLocationUpdateThresholdKm(): Int {
        return getConfig()
            .firstOrNull { it.configName == "location/update_threshold_km" }
            ?.configValue as? Int
            ?: 10
    }
}
