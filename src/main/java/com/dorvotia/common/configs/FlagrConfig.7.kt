package com.dorvotia.common.configs

import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.location.shouldShowFullScreen
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.getValidDiscountOffer
import com.dorvotia.common.feature_paywall.model.toDefaultPaywall
import com.dorvotia.common.feature_paywall.model.toDiscountPaywall
import com.dorvotia.common.feature_paywall.model.offering.DefaultOffering
import com.dorvotia.common.feature_paywall.model.offering.DiscountOffering
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.model.pricing.getPricingTiers
import com.dorvotia.common.feature_paywall.model.settings.getAdsInPicksLikedProfilesCountList
import com.dorvotia.common.log.LogUtil
import com.google.gson.Gson
import org.json.JSONObject

// Accessors that read feature flags and paywall settings from the remote config list.
class FlagrConfig {

    fun enableVisitorsBannerOnPicksScreen(): Boolean {
        // Only a real Boolean counts. The string "true" falls back to false.
        return getConfig().find { it.configName == "visitors_banners/dp_filter_enabled" }?.configValue?.let {
            it as? Boolean
        } ?: false
    }

    fun enableVisitorsBannerOnInboxScreen(): Boolean {
        return getConfig().find { it.configName == "visitors_banners/chat_banner_enabled" }?.configValue?.let {
            it as? Boolean
        } ?: false
    }

    fun getMinVisitsForVisitorsBanner(): Int {
        // Number accepts any numeric type. A value of 2.7 truncates to 2.
        return (getConfig().find { it.configName == "visitors_banners/min_visits" }?.configValue as? Number)?.toInt()
            ?: 1
    }

    fun getVisitorsFilterLikeLabel(): String {
        return getConfig().find { it.configName == "visitors_banners/filter_label" }?.configValue as? String
            ?: "Visited you 🕵️"
    }

    fun getVisitorsChatBannerTitle(): String {
        return getConfig().find { it.configName == "visitors_banners/chat_tittle" }?.configValue as? String
            ?: "Wanna See Who Liked You?"
    }

    fun getVisitorsChatBannerSubtitle(): String {
        return getConfig().find { it.configName == "visitors_banners/chat_subtitle" }?.configValue as? String
            ?: "Peek at your admirers.\nFlirt, chat, connect—ignite your match!"
    }

    fun useInboxVariantUiVersion(): Boolean {
        // Elvis binds tighter than ==, so a missing value falls back to "local_ww_tabs", which
        // gives false; reskinChats() is only called when the version matches.
        return getConfig().find { it.configName == "inbox/version" }?.configValue as? String ?: "local_ww_tabs" == "matches_list_square_tiles" && reskinChats()
    }

    fun placeFlirtRequestOnTopOfInbox(): Boolean {
        // A missing or non-string value falls back to "chat_list", so this is true only for an
        // explicit "top_tab".
        return getConfig().find { it.configName == "inbox/flirt_request_placement" }?.configValue as? String ?: "chat_list" == "top_tab"
    }

    fun getInboxLocalDistanceKm(): Float {
        return (getConfig().find { it.configName == "inbox/local_distance_km" }?.configValue as? Number)?.toFloat()
            ?: 100f
    }

    fun enableVipSupportInInbox(): Boolean {
        return getConfig().find { it.configName == "profile_details/show_vip_support_entry_cta_in_chat" }?.configValue?.let {
            it as? Boolean
        } ?: true
    }

    // -------- PAYWALL --------
    fun getProductIdList(): List<String> {
        val pricingTiers = parsePaywallPaywallOffering().getPricingTiers() + getDiscountOfferList().getPricingTiers()
        val productIdSet = mutableSetOf<String>()
        // The set drops ids repeated across the default and discount tiers. Its insertion order
        // puts config ids before old ids and built-in defaults.
        productIdSet.addAll(pricingTiers.mapNotNull { it.productId })
        productIdSet.addAll(pricingTiers.mapNotNull { it.oldProductId })
        productIdSet.addAll(PaywallPricing.defaultProductIdSet())
        productIdSet.add("vip_1week_night_offer")
        return productIdSet.toList()
    }

    fun getPaywall(
        subscribeVipFrom: SubscribeVipFrom
    ): PaywallModel {
        val discountOffer = getValidDiscountOffer()

        // The discount paywall is used only for full-screen sources that also have a valid offer.
        // Every other case gets the default offering.
        val paywallModel = if (subscribeVipFrom.shouldShowFullScreen() && discountOffer != null) {
            discountOffer.toDiscountPaywall()
        } else {
            val paywallOffering = parsePaywallPaywallOffering()
            paywallOffering.toDefaultPaywall(subscribeVipFrom)
        }
        // The matching card is edited in place. With ignoreCase, "More Profiles" becomes "More
        // Likes" and "see profiles" becomes "see likes".
        if (subscribeVipFrom == SubscribeVipFrom.OUT_OF_LIKES) {
            paywallModel.paywallUi.featureCards?.find { it.key == "load_more_dps" }?.apply {
                title = title?.replace("Profiles", "Likes", ignoreCase = true)
                content = content?.replace("profiles","likes", ignoreCase = true)
            }
        }
        return paywallModel
    }

    private fun parsePaywallPaywallOffering(): DefaultOffering? {
        // A missing key, a non-map value or an empty map all yield null without parsing.
        return (getConfig().find { it.configName == "paywalls/default_offering" }?.configValue as? Map<*, *>
            ?: mapOf<Any, Any>()).takeIf { it.isNotEmpty() }?.let {
            try {
                // The map is turned into a JSON string so Gson can bind it to DefaultOffering. A
                // parse failure is logged and gives null.
                Gson().fromJson(JSONObject(it).toString(), DefaultOffering::class.java)
            } catch (e: Exception) {
                LogUtil.e("GsonUtil", e.message, e)
                null
            }
        }
    }

    fun getAdsInPicksPaywall(adsInPicksLikedProfileCount: Int): PaywallModel? {
        val paywall = getPaywall(SubscribeVipFrom.ADS_IN_PICKS)
        val paywallProfileCountList = paywall.getAdsInPicksLikedProfilesCountList()
        // When the configured count list is empty, this always returns null.
        return if (paywallProfileCountList.contains(adsInPicksLikedProfileCount)) {
            paywall
        } else {
            null
        }
    }

    fun getDiscountOfferList(): List<DiscountOffering> {
        val paywalls = getConfig().find { it.configName == "paywalls/discount_offering" }?.configValue as? List<Map<*, *>>
            ?: listOf()
        // Each entry is parsed on its own, so a malformed one is dropped and the rest are kept.
        return paywalls.mapNotNull {
            try {
                Gson().fromJson(JSONObject(it).toString(), DiscountOffering::class.java)
            } catch (e: Exception) {
                LogUtil.e("GsonUtil", e.message, e)
                null
            }
        }
    }

    fun getValidDiscountOffer(): DiscountOffering? {
        // Review mode hides every discount offer, so callers fall back to the default paywall.
        return if (SensitiveFeatureController.useReviewModePaywall()) {
            null
        } else {
            getValidDiscountOffer(getDiscountOfferList(), getOrCreatePref())
        }
    }

    fun enableSuperchargeToFreeUserOnPicksScreen(): Boolean {
        return getConfig().find { it.configName == "supercharge/free_user_enabled" }?.configValue?.let {
            it as? Boolean
        }
            ?: false
    }

    fun getSuperchargeSku(): String {
        return getConfig().find { it.configName == "supercharge/iap_id_android" }?.configValue as? String ?: "supercharge_weekly"
    }

    fun shouldShowSendFlirtScreenIfNoRemainingFlirts(): Boolean {
        return getConfig().find { it.configName == "flirts/show_send_flirt_modal_before_paywall" }?.configValue as? Boolean
            ?: true
    }

    fun enableFlirtIntro(): Boolean {
        return getConfig().find { it.configName == "flirts/intro_modal_enabled" }?.configValue as? Boolean
            ?: false
    }

    fun getFlirtIntroAfterNLikes(): Int {
        return (getConfig().find { it.configName == "flirts/intro_modal_after_num_likes" }?.configValue as? Number)?.toInt()
            ?: 5
    }

    fun getSendFlirtTitleText(): String {
        return getConfig().find { it.configName == "flirts/send_flirt_title_text" }?.configValue as? String ?: "Choose your\nFlirt message to send"
    }

}
