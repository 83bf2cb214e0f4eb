/*
 * Reads feature flags and remote settings from a list of name/value config items, and supplies a
 * built-in default for each one. setConfigs stores the fetched list and the preferences store,
 * then reports every value and its variant to analytics. It also logs whether the fetch succeeded
 * and reports any applied config preset, and it caches the list as JSON on disk only after a
 * successful fetch. Every getter goes through getConfig, which uses the in-memory list first, then
 * the cached JSON, then an empty list, and takes the first item whose name matches exactly. A
 * missing name, or a value whose runtime type does not fit the getter, yields the getter's
 * default, so lookups return a value instead of throwing. Object-shaped values are turned into
 * typed models through the model parsers or by converting them to JSON text and reading that with
 * Gson.
 */
package com.dorvotia.common.configs

import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.model.FlagrConfigItemModel
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.createAppPref
import android.util.Base64
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.feature_account_creation.section1.account_gender.AccountGenderSelectionModel
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.AgeRangeConfigModel
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.parseAgeRangeConfigModel
import com.dorvotia.common.feature_account_creation.section2.distance_pref.model.DistanceConfigModel
import com.dorvotia.common.feature_account_creation.section2.distance_pref.model.parseDistanceConfigModel
import com.dorvotia.common.feature_account_creation.section2.group_play.model.GroupPlayConfigModel
import com.dorvotia.common.feature_account_creation.section2.group_play.model.parseGroupPlayConfigModel
import com.dorvotia.common.feature_account_creation.section3.height.model.HeightConfigModel
import com.dorvotia.common.feature_account_creation.section3.height.model.parseHeightConfigModel
import com.dorvotia.common.feature_config_presets.ConfigPresetsPreferences
import com.dorvotia.common.utils.GsonUtil
import com.dorvotia.common.utils.toMap
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUiSectionVisibilityModel
import com.dorvotia.common.feature_picks_preferences.model.parsePicksPreferencesDistanceModel
import com.dorvotia.common.feature_picks_preferences.model.parsePicksPreferencesUiSectionVisibilityModel
import com.dorvotia.common.feature_visitors.config.VisitorsFiltersAvailabilityModel
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.DpsFilterModel
import com.dorvotia.common.screens.Screen
import com.google.gson.Gson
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
import com.dorvotia.common.component_highlights_selection.data_source.HighlightsStickerStyle
import com.dorvotia.common.component_highlights_selection.data_source.getHighlightStickerStyle
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallFirstPurchaseOfferModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.parseFlirtsPaywallFirstPurchaseOfferModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.parseFlirtsPaywallModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.parseFlirtsPaywallReturningPurchaseOfferModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallReturningPurchaseOfferModel
import com.dorvotia.common.feature_flirt.ui.paywall.ui.first_purchase_offer.productId
import com.dorvotia.common.feature_flirt.ui.paywall.ui.regular.getProductList
import com.dorvotia.common.feature_flirt.ui.paywall.ui.returning_purchase_offer.getProductId
import com.dorvotia.common.feature_core_exp_survey.model.CoreExpSurveyModalCondition

// Remote config keys for the feature flags and the default values used when a key is not set.
object FlagrConfig {
    private const val KEY_ONBOARDING_MIN_PHOTOS = "onboarding/flirt_intro_enabled"
    private const val DEFAULT_PHOTO_UPLOAD_ONBOARDING_AUTO_CONTINUE = false
    private const val DEFAULT_PHOTO_UPLOAD_START_SCREEN_SUBTITLE = ""
    private const val KEY_PHOTO_UPLOAD_SLOT_COUNT_ON_START_SCREEN =
        "onboarding/photo_slots_on_start_count"
    /**
     * With both slot-count defaults at 1, each onboarding photo screen starts with a single slot
     * when nothing is configured.
     */
    private const val DEFAULT_PHOTO_UPLOAD_SLOT_COUNT_ON_START_SCREEN = 1
    private const val KEY_PHOTO_UPLOAD_SLOT_COUNT_ON_END_SCREEN =
        "onboarding/photo_slots_on_end_count"
    private const val DEFAULT_PHOTO_UPLOAD_SLOT_COUNT_ON_END_SCREEN = 1
    private const val KEY_CAN_SKIP_ONBOARDING_VERIFICATION_FEMALE =
        "verification/onboarding_can_skip_females"
    private const val KEY_CAN_SKIP_ONBOARDING_VERIFICATION_MALE =
        "verification/onboarding_can_skip_males"
    private const val KEY_MAINTENANCE_CHECK_FREQUENCY = "build_correction/check_interval"
    private const val KEY_CAN_ADD_RELATIONSHIP_STATUS_MALE =
        "profile_details/can_add_relationship_status_onboarding_males"
    private const val KEY_CAN_ADD_RELATIONSHIP_STATUS_FEMALE =
        "profile_details/can_add_relationship_status_onboarding_females"
    private const val KEY_CAN_SKIP_RELATIONSHIP_STATUS_MALE =
        "profile_details/can_skip_relationship_status_onboarding_males"
    private const val KEY_CAN_SKIP_RELATIONSHIP_STATUS_FEMALE =
        "profile_details/can_skip_relationship_status_onboarding_females"
    private const val KEY_CAN_ADD_INTENTION_MALE =
        "profile_details/can_add_intention_onboarding_males"
    private const val KEY_CAN_ADD_INTENTION_FEMALE =
        "profile_details/can_add_intention_onboarding_females"
    private const val KEY_CAN_SKIP_INTENTION_MALE =
        "profile_details/can_skip_intention_onboarding_males"
    private const val KEY_CAN_SKIP_INTENTION_FEMALE =
        "profile_details/can_skip_intention_onboarding_females"
    private const val KEY_CAN_ADD_SEXUALITY_MALE =
        "profile_details/can_add_sexuality_onboarding_males"
    private const val KEY_CAN_ADD_SEXUALITY_FEMALE =
        "profile_details/can_add_sexuality_onboarding_females"
    private const val KEY_CAN_SKIP_SEXUALITY_MALE =
        "profile_details/can_skip_sexuality_onboarding_males"
    private const val KEY_CAN_SKIP_SEXUALITY_FEMALE =
        "profile_details/can_skip_sexuality_onboarding_females"
    private const val KEY_CAN_ADD_ETHNICITY_MALE =
        "profile_details/can_add_ethnicity_onboarding_males"
    private const val KEY_CAN_ADD_ETHNICITY_FEMALE =
        "profile_details/can_add_ethnicity_onboarding_females"
    private const val KEY_CAN_SKIP_ETHNICITY_MALE =
        "profile_details/can_skip_ethnicity_onboarding_males"
    private const val KEY_CAN_SKIP_ETHNICITY_FEMALE =
        "profile_details/can_skip_ethnicity_onboarding_females"
    private const val KEY_CAN_SEE_DTX = "profile_details/can_see_dtx"
    private const val KEY_CAN_EDIT_DTX = "profile_details/can_add_dtx_edit_profile"
    private const val KEY_CAN_ADD_DTX_ONBOARDING_MALE =
        "profile_details/can_add_dtx_onboarding_male"
    private const val KEY_CAN_ADD_DTX_ONBOARDING_FEMALE =
        "profile_details/can_add_dtx_onboarding_female"
    private const val KEY_CAN_CAN_ADD_HIGHLIGHT_ONBOARDING =
        "profile_details/can_add_highlight_onboarding"
    private const val KEY_CAN_SKIP_HIGHLIGHTS_ONBOARDING =
        "profile_details/can_skip_highlight_onboarding"
    private const val KEY_CAN_SKIP_DTX_ONBOARDING = "profile_details/can_skip_dtx_onboarding"
    private const val KEY_BIO_IN_ONBOARDING_BY_GENDER_SKIPPABLE_MALE =
        "bio_in_onboarding_by_gender/skippable_male"
    private const val KEY_BIO_IN_ONBOARDING_BY_GENDER_SKIPPABLE_FEMALE =
        "bio_in_onboarding_by_gender/skippable_female"
    private const val KEY_ONBOARDING_BOTH_GENDER_PREFERENCE_TEXT =
        "activation_copy/onboarding_gender_pref"
    private const val KEY_ACCOUNT_CREATION_ENABLE_INTRO_INTERSTITIAL =
        "onboarding/account_intro_enabled"
    private const val KEY_ACCOUNT_CREATION_ENABLE_PREF_INTRO_INTERSTITIAL =
        "onboarding/pref_intro_enabled"
    private const val KEY_ACCOUNT_CREATION_ENABLE_PROFILE_INTRO_INTERSTITIAL =
        "onboarding/profile_intro_enabled"
    private const val KEY_ACCOUNT_CREATION_ENABLE_VERIFICATION_INTERSTITIAL =
        "onboarding/real_users_intro_enabled"
    private const val KEY_ENABLE_ONBOARDING_VERIFICATION_MALE =
        "verification/onboarding_males"
    private const val KEY_ENABLE_ONBOARDING_VERIFICATION_FEMALE =
        "verification/onboarding_females"
    private const val KEY_ENABLE_VISITORS_FILTERS = "visitors/filters_enabled"
    private const val KEY_ENABLE_HOT_PICKS_TAB = "hot_tab/enabled"
    /**
     * Alias that holds the same key string as KEY_ENABLE_HOT_PICKS_TAB, so both names refer to one
     * remote value.
     */
    private const val KEY_SEARCH_HOT_PICKS = KEY_ENABLE_HOT_PICKS_TAB
    private const val KEY_ENABLE_FLIRT_INTRO = "flirts/intro_modal_enabled"
    private const val KEY_ENABLE_FLIRT_REQUESTS_MODAL = "flirts/request_modal_enabled"
    private const val KEY_ENABLE_VIP_SUPPORT_IN_INBOX =
        "profile_details/show_vip_support_entry_cta_in_chat"
    /**
     * Alias of KEY_ENABLE_VIP_SUPPORT_IN_INBOX; both names hold the same key string.
     */
    private const val KEY_SUPPORT_IN_CHAT_LIST_ITEM = KEY_ENABLE_VIP_SUPPORT_IN_INBOX
    private const val KEY_ENABLE_FRESH_FACES = "fresh_faces/enabled"
    /**
     * Alias of KEY_ENABLE_FRESH_FACES; both names hold the same key string.
     */
    private const val KEY_FRESH_FACES_ENABLED = KEY_ENABLE_FRESH_FACES
    private const val KEY_FRESH_FACES_BATCH_SIZE: String = "fresh_faces/batch_size"
    private const val KEY_FRESH_FACES_DEFAULT_DISTANCE_MI: String = "fresh_faces/default_distance_mi"
    private const val KEY_FRESH_FACES_PROFILE_CACHE_SECONDS = "fresh_faces/profile_cache_seconds"
    private const val KEY_FRESH_FACES_BUTTON_CTA: String = "fresh_faces/button_cta"
    private const val KEY_FRESH_FACES_ENABLE_INTRO: String = "fresh_faces/enable_faces_intro"
    private const val KEY_FRESH_FACES_INTRO_TITLE: String = "fresh_faces/faces_intro_title"
    private const val KEY_FRESH_FACES_INTRO_SUBTITLE: String = "fresh_faces/faces_intro_subtitle"
    private const val KEY_FRESH_FACES_INTRO_SCREEN_CTA: String = "fresh_faces/faces_intro_cta"
    private const val KEY_ENABLE_SKIP_BUTTON_ON_ICON_STYLE_ACTION_BUTTONS =
        "daily_picks/skip_button_enabled"
    private const val KEY_DPS_FILTER_LIST = "daily_picks/filter_list"
    private const val KEY_DPS_UNLOCK_PHOTO_MIN_REQUIRED_TO_UNLOCK = "unlock_photos/min_required_to_unlock"
    private const val KEY_DPS_UNLOCK_PHOTO_MAX_VISIBLE_PHOTOS_WITHOUT_UNLOCK =
        "unlock_photos/max_visible_without_unlock"
    private const val KEY_ENABLE_SCREENSHOT_BLOCKING = "screenshot_blocking/enabled"
    private const val KEY_AWS_FACE_DETECTION_ENABLED = "photos/face_detection_api_enabled"
    private const val KEY_DECLINE_VISITORS_PLACE = "visitors/declining_visitors_place"
    private const val KEY_ENABLE_VISITORS_BANNER_INBOX_ENABLED = "visitors_banners/chat_banner_enabled"
    private const val KEY_ENABLE_VISITORS_BANNER_MIN_VISITS = "visitors_banners/min_visits"
    private const val KEY_ENABLE_VISITORS_BANNER_DP_ENABLED = "visitors_banners/dp_filter_enabled"
    private const val KEY_FILTER_LABEL_ON_VISITORS_BANNERS = "visitors_banners/filter_label"
    private const val KEY_CHAT_TITLE_ON_VISITORS_BANNERS = "visitors_banners/chat_tittle"
    private const val KEY_CHAT_SUBTITLE_ON_VISITORS_BANNERS = "visitors_banners/chat_subtitle"
    private const val KEY_ACCOUNT_RELATIONSHIP_STATUS_TAGS =
        "profile_options/relationship_tags"
    private const val KEY_ACCOUNT_INTENTION_TAGS = "profile_options/intention_tags"
    private const val KEY_ACCOUNT_SEXUALITY_TAGS = "profile_options/sexuality_tags"
    private const val KEY_ACCOUNT_ETHNICITY_TAGS = "profile_options/ethnicity_tags"
    /**
     * A minimum of one valid photo, the same fallback that
     * getPhotoUploadOnboardingMinValidPhotoCount returns.
     */
    private const val DEFAULT_PHOTO_UPLOAD_ONBOARDING_MIN = 1
    /**
     * 300 seconds is five minutes, the same value that maintenanceCheckFrequency falls back to as
     * 5 * 60 before converting to milliseconds.
     */
    private const val DEFAULT_MAINTENANCE_CHECK_FREQUENCY_SEC = 300
    /**
     * Optional profile fields default to skippable but not addable, which matches the fallbacks of
     * the canSkip getters (true) and the canAdd getters (false) below.
     */
    private const val DEFAULT_SKIP_ETHNICITY = true
    private const val DEFAULT_SKIP_SEXUALITY = true
    private const val DEFAULT_SKIP_RELATIONSHIP_STATUS = true
    private const val DEFAULT_SKIP_INTENTION = true
    private const val DEFAULT_CAN_ADD_RELATIONSHIP_STATUS = false
    private const val DEFAULT_CAN_ADD_INTENTION = false
    private const val DEFAULT_CAN_ADD_SEXUALITY = false
    private const val DEFAULT_CAN_ADD_ETHNICITY = false
    /**
     * These consent texts are the same strings the verification consent getters return when their
     * keys are absent or not strings.
     */
    private const val DEFAULT_ONBOARDING_VERIFICATION_CONSENT_TITLE =
        "Real ones only."
    private const val DEFAULT_ONBOARDING_VERIFICATION_CONSENT_TEXT_1 =
        "Unlike other apps, 100% of profiles are real: this live photo matches profile photos and we scan your face geometry to confirm your age."
    private const val DEFAULT_ONBOARDING_VERIFICATION_CONSENT_TEXT_2 =
        "This photo is private: between us (deleted with your account) and our secure identity partner (deleted right after processing)."
    private const val DEFAULT_ONBOARDING_VERIFICATION_CONSENT_CHECKBOX_TEXT =
        "I agree to face verification"
    private const val DEFAULT_CAN_SEE_DTX = false
    private const val DEFAULT_CAN_EDIT_DTX = false
    private const val DEFAULT_CAN_ADD_DTX_ONBOARDING = false
    private const val DEFAULT_CAN_CAN_ADD_HIGHLIGHT_ONBOARDING = true
    private const val DEFAULT_CAN_SKIP_HIGHLIGHTS_ONBOARDING = true
    private const val DEFAULT_CAN_SKIP_DTX_ONBOARDING = true
    private const val DEFAULT_ENABLE_SKIP_BIO_IN_ONBOARDING_BY_GENDER = false
    private const val DEFAULT_ONBOARDING_BOTH_GENDER_PREFERENCE = false
    private const val DEFAULT_ONBOARDING_BOTH_GENDER_PREFERENCE_TEXT = "Everyone"
    private const val DEFAULT_ACCOUNT_CREATION_ENABLE_INTRO_INTERSTITIAL = true
    private const val DEFAULT_ACCOUNT_CREATION_ENABLE_PREF_INTRO_INTERSTITIAL = true
    private const val DEFAULT_ACCOUNT_CREATION_ENABLE_PROFILE_INTRO_INTERSTITIAL = true
    private const val DEFAULT_ACCOUNT_CREATION_ENABLE_VERIFICATION_INTERSTITIAL = true
    private const val DEFAULT_ENABLE_ONBOARDING_VERIFICATION = false
    private const val DEFAULT_CAN_SKIP_ONBOARDING_VERIFICATION = true
    private const val DEFAULT_ENABLE_VISITORS_FILTERS = false
    private const val DEFAULT_ENABLE_HOT_PICKS_TAB = false
    private const val DEFAULT_ENABLE_FLIRT_INTRO = false
    private const val DEFAULT_ENABLE_FLIRT_REQUESTS_MODAL = true
    private const val DEFAULT_ENABLE_VIP_SUPPORT_IN_INBOX = true
    private const val DEFAULT_ENABLE_FRESH_FACES = false
    /**
     * These fresh faces defaults (batch 30, distance 500 miles, cache 60 seconds, the button and
     * intro texts) match the literal fallbacks in the fresh faces getters near the end of the
     * object.
     */
    private const val DEFAULT_FRESH_FACES_BATCH_SIZE: Int = 30
    private const val DEFAULT_FRESH_FACES_DEFAULT_DISTANCE_MI: Int = 500
    private const val DEFAULT_FRESH_FACES_PROFILE_CACHE_SECONDS: Int = 60
    private const val DEFAULT_FRESH_FACES_BUTTON_CTA: String = "More Faces"
    private const val DEFAULT_FRESH_FACES_ENABLE_INTRO_SCREEN: Boolean = true
    private const val DEFAULT_FRESH_FACES_INTRO_SCREEN_TITLE: String = "Fresh faces are joining all the time!"
    private const val DEFAULT_FRESH_FACES_INTRO_SCREEN_SUBTITLE: String = "Be one of the first to welcome the hottest new guys in the app. Don't miss your chance to make new connections and unforgettable memories!"
    private const val DEFAULT_FRESH_FACES_INTRO_SCREEN_CTA: String = "Continue"
    /**
     * Both event-tracking switches default to on, as do enableAmpEvents and enableAfEvents when
     * their keys are missing.
     */
    private const val DEFAULT_ENABLE_AMP_EVENTS = true
    private const val DEFAULT_ENABLE_AF_EVENTS = true
    private const val DEFAULT_ENABLE_SKIP_BUTTON_ON_ICON_STYLE_ACTION_BUTTONS = false
    private const val DEFAULT_ENABLE_SCREENSHOT_BLOCKING = false
    private const val KEY_ENABLE_AMP_EVENTS = "event_tracking/enable_amplitude_tracking"
    private const val KEY_ENABLE_AF_EVENTS = "ads_platform_events/appsflyer_enabled"
    private const val DEFAULT_AWS_FACE_DETECTION_ENABLED = false
    /**
     * Visitors layout number 6, the same fallback visitorsUi returns.
     */
    private const val DEFAULT_VISITORS_UI = 6
    /**
     * The local visitors radius is given in kilometres as a Float, to match the Float that
     * getVisitorsLocalDistanceKm returns.
     */
    private const val DEFAULT_VISITORS_LOCAL_DISTANCE_KM = 100f
    private const val DEFAULT_SHOW_WORLD_WIDE_IN_VISITORS_DISTANCE_FILTER = true
    /**
     * "none" is one of the three values getDeclineVisitorsPlace can produce, and it turns off
     * declining in both canDecline checks.
     */
    private const val DEFAULT_DECLINE_VISITORS_PLACE = "none"
    /**
     * Despite its prefix, this holds an Int: the minimum visit count 1 that
     * minVisitsForVisitorsBanner falls back to.
     */
    private const val KEY_DEFAULT_VISITORS_BANNER_MIN_VISITS = 1
    private const val DEFAULT_ENABLE_VISITORS_BANNER_INBOX_ENABLED = false
    private const val DEFAULT_ENABLE_VISITORS_BANNER_DP_ENABLED = false
    private const val DEFAULT_RESKIN_PICKS = false
    private const val DEFAULT_RESKIN_CHATS = false
    private const val DEFAULT_RESKIN_VISITORS = false
    private const val DEFAULT_RESKIN_SETTINGS = false
    private const val DEFAULT_RESKIN_FRESH_FACES = false
    /**
     * With a minimum of 0 required to unlock and 1 photo visible without unlocking, a picks card
     * shows one photo by default.
     */
    private const val DEFAULT_DPS_UNLOCK_PHOTO_MIN_REQUIRED_TO_UNLOCK = 0
    private const val DEFAULT_DPS_UNLOCK_PHOTO_MAX_VISIBLE_PHOTOS_WITHOUT_UNLOCK = 1
    private const val DEFAULT_FILTER_LABEL_ON_VISITORS_BANNERS = "Visited you 🕵️"
    private const val DEFAULT_CHAT_TITLE_ON_VISITORS_BANNERS = "Wanna See Who Liked You?"
    private const val DEFAULT_CHAT_SUBTITLE_ON_VISITORS_BANNERS = "Peek at your admirers.\nFlirt, chat, connect—ignite your match!"
    private const val KEY_FLIRTS_PAYWALL = "flirts/paywall"
    private const val KEY_FLIRTS_PAYWALL_FIRST_PURCHASE_OFFER = "flirts/first_purchase_offer"
    private const val DEFAULT_SEND_FLIRT_TITLE_TEXT = "Choose your\nFlirt message to send"
    private const val DEFAULT_SEND_FLIRT_CTA_BUTTON_TEXT = "Send"
    private const val DEFAULT_SEND_FLIRT_CANCEL_BUTTON_TEXT = "Cancel"
    private const val DEFAULT_SEND_FLIRT_BODY_TEXT = ""
    private const val KEY_ENABLE_CORE_EXP_SURVEY = "active_user_survey/enabled"
    private const val DEFAULT_ENABLE_CORE_EXP_SURVEY = false
    private const val KEY_CORE_EXP_SURVEY_URL = "active_user_survey/survey_url"
    private const val KEY_CORE_EXP_SURVEY_COOLDOWN_MIN_INTERVAL_DAYS = "active_user_survey/min_interval_days"
    private const val KEY_CORE_EXP_SURVEY_DISPLAY_DELAY_MINUTES = "active_user_survey/survey_delay_minutes"
    private const val KEY_CORE_EXP_SURVEY_MODAL_TRIGGER_CONDITION = "active_user_survey/modal_trigger_condition"
    private const val KEY_CORE_EXP_SURVEY_COMPLETED_REDIRECT_PATH = "active_user_survey/redirect_path"
    /**
     * The survey cooldown and delay defaults (30 days, 10 minutes) match the fallbacks of
     * coreExpSurveyCooldownMinIntervalDays and coreExpSurveyDisplayDelayMinutes.
     */
    private const val DEFAULT_CORE_EXP_SURVEY_COOLDOWN_MIN_INTERVAL_DAYS = 30
    private const val DEFAULT_CORE_EXP_SURVEY_DISPLAY_DELAY_MINUTES = 10
    private const val DEFAULT_CORE_EXP_SURVEY_URL = "https://surveys.example/to/sampleForm"
    private const val DEFAULT_CORE_EXP_SURVEY_COMPLETED_REDIRECT_PATH = "close_survey_web_view"

    private const val KEY_ENABLE_ACCOUNT_DELETION_SURVEY = "deletion_survey/typeform_enabled"
    private const val DEFAULT_ENABLE_ACCOUNT_DELETION_SURVEY = false

    private const val KEY_INBOX_UI_VERSION = "inbox/inbox_version"
    private const val DEFAULT_INBOX_UI_VERSION = "local_ww_tabs"

    private const val KEY_INBOX_FLIRT_REQUEST_PLACEMENT = "inbox/flirt_requests_placement"
    private const val DEFAULT_INBOX_FLIRT_REQUEST_PLACEMENT = "chat_list"
    private const val KEY_FRESH_FACES_REVIEW_MODE: String = "daily_picks/enable_first_content_versionCode"
    private const val DEFAULT_REVIEW_MODE: Boolean = false
    private const val KEY_INBOX_LOCAL_DISTANCE_KM = "inbox/radius_of_the_local_tab"
    /**
     * A 100 km radius for the local inbox tab, as a Float to match inboxLocalDistanceKm.
     */
    private const val DEFAULT_INBOX_LOCAL_DISTANCE_KM = 100f

    private const val KEY_FLIRT_INTRO_AFTER_N_LIKES = "flirts/intro_modal_after_n_likes"
    /**
     * Five likes before the flirt intro, the same fallback flirtIntroAfterNLikes returns.
     */
    private const val DEFAULT_FLIRT_INTRO_AFTER_N_LIKES = 5

    private const val KEY_FLIRT_REQUESTS_MODAL_CTA_TEXT = "flirts/request_modal_cta"
    private const val DEFAULT_FLIRT_REQUESTS_MODAL_CTA_TEXT = "Accept"

    private const val KEY_FLIRT_REQUESTS_MODAL_DECLINE_CTA_TEXT = "flirts/request_modal_decline_cta"
    private const val DEFAULT_FLIRT_REQUESTS_MODAL_DECLINE_CTA_TEXT = "Not now"

    private const val KEY_FLIRT_REQUESTS_MODAL_MESSAGE_DISPLAY = "flirts/request_modal_message_display"
    private const val DEFAULT_FLIRT_REQUEST_MODAL_MESSAGE_DISPLAY = false

    private const val KEY_FLIRT_ENABLE_PRESET_MESSAGES = "flirts/preset_messages_enabled"
    private const val DEFAULT_FLIRT_ENABLE_PRESET_MESSAGES = true

    private const val KEY_FLIRT_ENABLE_CUSTOM_FLIRTS = "flirts/custom_flirts_enabled"
    private const val DEFAULT_FLIRT_ENABLE_CUSTOM_FLIRTS = false

    private const val KEY_FLIRT_INPUT_PLACE_HOLDER_TEXT = "flirts/preset_messages_placeholder"
    private const val DEFAULT_FLIRT_INPUT_PLACE_HOLDER_TEXT = "Write your own"


    private const val KEY_FLIRT_QUOTA_LIMIT = "flirts/quota_limit"
    /**
     * A quota of 50 flirts per refresh period, matching the flirtQuotaLimit fallback.
     */
    private const val DEFAULT_FLIRT_QUOTA_LIMIT = 50

    private const val KEY_FLIRT_QUOTA_REFRESH_PERIOD = "flirts/quota_refresh_period"
    /**
     * A period of 1, matching the flirtQuotaRefreshPeriod fallback; the unit is not stated here.
     */
    private const val DEFAULT_FLIRT_QUOTA_REFRESH_PERIOD = 1


    private const val KEY_FLIRT_SHOW_SEND_FLIRT_BEFORE_PAYWALL = "flirts/click_send_flirt_first"
    private const val DEFAULT_FLIRT_SHOW_SEND_FLIRT_BEFORE_PAYWALL = true

    private const val KEY_EDIT_PROFILE_VERIFICATION_VERSION = "verification/version"
    private const val DEFAULT_EDIT_PROFILE_VERIFICATION_VERSION = "intro_label_modal"

    private const val KEY_PICKS_PREFERENCES_PLACEMENT = "daily_picks/daily_picks_preferences_placement"
    private const val DEFAULT_PICKS_PREFERENCES_PLACEMENT = "settings"

    private const val KEY_PICKS_PREFERENCES_AUTO_EXPAND_DISTANCE_ENABLED = "daily_picks/distance_filter_auto_expand_disclaimer_enabled"
    private const val DEFAULT_PICKS_PREFERENCES_AUTO_EXPAND_DISTANCE_ENABLED = true

    private const val KEY_PICKS_PREFERENCES_DISTANCE_FILTER_AUTO_EXPAND_DISCLAIMER = "daily_picks/distance_filter_auto_expand_disclaimer_text"
    private const val DEFAULT_PICKS_PREFERENCES_DISTANCE_FILTER_AUTO_EXPAND_DISCLAIMER = "Expand the filter to show more people if I’ve seen everyone"

    private const val KEY_ENABLE_SUPERCHARGE_TO_FREE_USER_ON_PICKS_SCREEN = "supercharge/free_user_enabled"
    private const val DEFAULT_ENABLE_SUPERCHARGE_TO_FREE_USER_ON_PICKS_SCREEN = false

    private const val KEY_SUPERCHARGE_SKU = "supercharge/free_user_product_id"
    private const val DEFAULT_SUPERCHARGE_SKU = "supercharge_weekly"

    private const val KEY_VERIFICATION_ENABLE_BRIGHTNESS_DEBUG = "verification/enable_brightness_debug"
    private const val DEFAULT_VERIFICATION_ENABLE_BRIGHTNESS_DEBUG = false

    private const val KEY_VERIFICATION_ENABLE_RESULT_QUALITY_CHECK = "verification/enable_result_quality_check"
    private const val DEFAULT_VERIFICATION_ENABLE_RESULT_QUALITY_CHECK = false

    private const val KEY_VERIFICATION_LUMA_P95_THRESHOLD = "verification/verification_luma_p95_threshold"
    /**
     * These brightness thresholds (p95 0.35, dynamic range 0.10, p95/p50 ratio 1.4) equal the
     * fallbacks of the three verificationLuma getters.
     */
    private const val DEFAULT_VERIFICATION_LUMA_P95_THRESHOLD = 0.35f

    private const val KEY_VERIFICATION_LUMA_DR_THRESHOLD = "verification/verification_luma_dr_threshold"
    private const val DEFAULT_VERIFICATION_LUMA_DR_THRESHOLD = 0.10f

    private const val KEY_VERIFICATION_LUMA_P95_P50_RATIO_THRESHOLD = "verification/verification_luma_p95_p50_ratio_threshold"
    private const val DEFAULT_VERIFICATION_LUMA_P95_P50_RATIO_THRESHOLD = 1.4f

    private const val KEY_FORCE_VERIFICATION_NUMBER_OF_BLINKS = "verification/necessary_number_of_blinks_for_verification"
    /**
     * Two blinks, the same fallback getNumberOfBlinks returns.
     */
    private const val DEFAULT_FORCE_VERIFICATION_NUMBER_OF_BLINKS = 2

    private const val KEY_FORCE_VERIFICATION_ON_EXISTING_ACCOUNT = "verification/apply_to_existing_accounts"
    private const val DEFAULT_FORCE_VERIFICATION_ON_EXISTING_ACCOUNT = false

    private const val KEY_FORCE_VERIFICATION_ON_EXISTING_SESSION = "verification/apply_to_existing_session"
    private const val DEFAULT_FORCE_VERIFICATION_ON_EXISTING_SESSION = false

    private const val KEY_LOCATION_UPDATE_THRESHOLD_KM = "location/location_change_minimum_distance"
    /**
     * A 10 km threshold, matching the getLocationUpdateThresholdKm fallback.
     */
    private const val DEFAULT_LOCATION_UPDATE_THRESHOLD_KM = 10

    private const val KEY_PN_PERMISSION_LAYOUT = "push_notification_popup/layout_version"
    private const val DEFAULT_PN_PERMISSION_LAYOUT = "baseline_layout_and_message"

    private const val KEY_MAX_DTX_COUNT = "profile_details/max_dtx_count_selectable"
    /**
     * A cap of 10 selectable tags, matching the maxDownToTrySelectionCount fallback.
     */
    private const val DEFAULT_MAX_DTX_COUNT = 10

    private const val KEY_PHOTO_UPLOAD_COMPRESSION_LEVEL = "photos/photo_upload_compression_level"
    /**
     * This is public, unlike most defaults here, so code outside the object can read the same 80
     * that photoUploadCompressionLevel falls back to.
     */
    const val DEFAULT_PHOTO_UPLOAD_COMPRESSION_LEVEL = 80


    /**
     * Public so other code can compare a profile card version against this baseline value.
     */
    const val DEFAULT_PROFILE_CARD_VERSION = "edge_to_edge_w_bio"


    // ── Keys ──────────────────────────────────────────────────────────────────

    private const val KEY_MAINTENANCE_CHECK_FREQUENCY_SEC = "profile_options/maintenance_check_frequency_sec"

    private const val KEY_REVIEW_MODE = "review_mode/enable_review_mode_android"



    private const val KEY_FRESH_FACES_DEFAULT_DISTANCE_LIST = "fresh_faces/distance_filter_values_mi"

    private const val KEY_VISITORS_FILTERS_LIST: String = "visitors/filters_list"

    private const val KEY_FLIRTS_PAYWALL_RETURNING_PURCHASE_OFFER = "flirts/returning_users_flirt_offer"


    /**
     * Inbox version value that useInboxVariantUiVersion compares against, together with the chats
     * reskin flag.
     */
    private const val VARIANT_INBOX_UI_VERSION = "matches_list_square_tiles"

    /**
     * Placement value that makes placeFlirtRequestOnTopOfInbox return true.
     */
    private const val VARIANT_INBOX_FLIRT_REQUEST_PLACEMENT = "top_tab"


    /**
     * Layout value that makes shouldShowLottieOnPnPermissionScreen return true.
     */
    private const val VARIANT_PN_PERMISSION_LAYOUT = "new_layout_baseline_message"


    private const val KEY_VISITORS_UI = "visitors/version"

    private const val KEY_VISITORS_DISTANCE_FILTER = "visitors/distance_options"
    private const val KEY_VISITORS_LOCAL_DISTANCE_KM = "visitors/local_distance_km"

    /**
     * The two non-default decline places: grid_and_profile enables declining on both the grid and
     * the profile, while profile_only enables it on the profile alone.
     */
    private const val VARIANT_DECLINE_VISITORS_PLACE_GRID_AND_PROFILE = "grid_and_profile"
    private const val VARIANT_DECLINE_VISITORS_PLACE_PROFILE_ONLY = "profile_only"

    private const val KEY_FRESH_FACES_ENABLE_INTRO_SCREEN: String = "fresh_faces/intro_screen_enabled"
    private const val KEY_FRESH_FACES_INTRO_SCREEN_TITLE: String = "fresh_faces/intro_title"
    private const val KEY_FRESH_FACES_INTRO_SCREEN_SUBTITLE: String = "fresh_faces/intro_subtitle"

    private const val KEY_SHOW_WORLD_WIDE_IN_VISITORS_DISTANCE_FILTER: String = "visitors/show_worldwide_option"




    private const val KEY_ONBOARDING_GENDER_SELECTION: String = "onboarding/gender_selection"
    private const val KEY_ONBOARDING_BOTH_GENDER_PREFERENCE_MALE: String =
        "onboarding/allow_both_gender_preference_male"
    private const val KEY_ONBOARDING_BOTH_GENDER_PREFERENCE_FEMALE: String =
        "onboarding/allow_both_gender_preference_female"

    private const val KEY_PHOTO_UPLOAD_START_SCREEN_TITLE_MALE: String =
        "photo_upload/onboarding_start_title_male"
    private const val KEY_PHOTO_UPLOAD_START_SCREEN_TITLE_FEMALE: String =
        "photo_upload/onboarding_start_title_female"
    private const val KEY_PHOTO_UPLOAD_START_SCREEN_SUBTITLE_MALE: String =
        "photo_upload/onboarding_start_text_male"
    private const val KEY_PHOTO_UPLOAD_START_SCREEN_SUBTITLE_FEMALE: String =
        "photo_upload/onboarding_start_text_female"
    private const val KEY_PHOTO_UPLOAD_END_SCREEN_TITLE_MALE: String =
        "photo_upload/onboarding_end_title_male"
    private const val KEY_PHOTO_UPLOAD_END_SCREEN_TITLE_FEMALE: String =
        "photo_upload/onboarding_end_title_female"
    private const val KEY_PHOTO_UPLOAD_END_SCREEN_SUBTITLE_MALE: String =
        "photo_upload/onboarding_end_text_male"
    private const val KEY_PHOTO_UPLOAD_END_SCREEN_SUBTITLE_FEMALE: String =
        "photo_upload/onboarding_end_text_female"
    private const val KEY_PHOTO_UPLOAD_SLOT_COUNT_ON_START_SCREEN_MALE: String =
        "photo_upload/onboarding_start_slots_male"
    private const val KEY_PHOTO_UPLOAD_SLOT_COUNT_ON_START_SCREEN_FEMALE: String =
        "photo_upload/onboarding_start_slots_female"
    private const val KEY_PHOTO_UPLOAD_SLOT_COUNT_ON_END_SCREEN_MALE: String =
        "photo_upload/onboarding_end_slots_male"
    private const val KEY_PHOTO_UPLOAD_SLOT_COUNT_ON_END_SCREEN_FEMALE: String =
        "photo_upload/onboarding_end_slots_female"
    /**
     * Public key string, identical to the one parsePaywallPaywallOffering looks up for the default
     * paywall offering.
     */
    const val KEY_PAYWALL_DEFAULT_OFFERING = "paywalls/default_offering"
    private const val KEY_PAYWALL_DISCOUNT_OFFERING = "paywalls/discount_offering"

    private const val KEY_RESKIN_CHATS: String = "app_reskin/inbox_reskin_enabled"
    private const val KEY_RESKIN_FRESH_FACES: String = "app_reskin/fresh_faces_reskin_enabled"
    private const val KEY_RESKIN_SETTINGS: String = "app_reskin/settings_reskin_enabled"
    private const val KEY_RESKIN_VISITORS: String = "app_reskin/visitors_reskin_enabled"
    private const val KEY_RESKIN_PICKS: String = "app_reskin/dailypicks_reskin_enabled"
    private const val KEY_PHOTO_UPLOAD_ONBOARDING_AUTO_CONTINUE_MALE: String =
        "photo_upload/onboarding_auto_continue_male"
    private const val KEY_PHOTO_UPLOAD_ONBOARDING_AUTO_CONTINUE_FEMALE: String =
        "photo_upload/onboarding_auto_continue_female"

    private const val KEY_PHOTO_UPLOAD_ONBOARDING_MIN_MALE: String =
        "photo_upload/onboarding_min_male"
    private const val KEY_PHOTO_UPLOAD_ONBOARDING_MIN_FEMALE: String =
        "photo_upload/onboarding_min_female"

    private const val KEY_ONBOARDING_HEIGHT: String = "onboarding/height"
    private const val KEY_ONBOARDING_GROUP_PLAY: String = "onboarding/group_play_availability"
    private const val KEY_ONBOARDING_DISTANCE: String = "onboarding/distance_preferences"
    private const val KEY_ONBOARDING_AGE_RANGE: String = "onboarding/age_preferences"

    private const val KEY_ONBOARDING_VERIFICATION_CONSENT_TITLE: String =
        "verification/consent_title"
    private const val KEY_ONBOARDING_VERIFICATION_CONSENT_TEXT_1: String =
        "verification/consent_body_1"
    private const val KEY_ONBOARDING_VERIFICATION_CONSENT_TEXT_2: String =
        "verification/consent_body_2"
    private const val KEY_ONBOARDING_VERIFICATION_CONSENT_CHECKBOX_TEXT: String =
        "consent_checkbox_label"

    private const val KEY_HIGHLIGHTS_STICKER_DESIGN: String = "profile_details/highlight_sticker_style"


    private const val KEY_SEND_FLIRT_TITLE_TEXT: String = "flirts/send_flirt_title_text"
    private const val KEY_SEND_FLIRT_BODY_TEXT: String = "flirts/send_flirt_body_text"
    private const val KEY_SEND_FLIRT_CTA_BUTTON_TEXT: String = "flirts/send_flirt_cta_text"
    private const val KEY_SEND_FLIRT_CANCEL_BUTTON_TEXT: String = "flirts/send_flirt_cancel_text"
    private const val KEY_FLIRT_MESSAGES_MALE_TO_FEMALE: String = "flirts/messages_male_to_female"
    private const val KEY_FLIRT_MESSAGES_FEMALE_TO_MALE: String = "flirts/messages_female_to_male"


    private const val KEY_FLIRT_REQUEST_MODAL_MESSAGE_DISPLAY: String = "flirts/request_modal_message_display"

    /**
     * Placement value that makes enablePicksPreferencesOnPicksScreen return true; any other value
     * means settings.
     */
    private const val VARIANT_PICKS_PREFERENCES_PLACEMENT: String = "daily_picks"

    /**
     * Public key and variant value; isProfileCardVariantVersion returns true only when the
     * configured value equals VARIANT_PROFILE_CARD_VERSION.
     */
    const val KEY_PROFILE_CARD_VERSION = "daily_picks/profile_version"
    const val VARIANT_PROFILE_CARD_VERSION: String = "edge_to_edge_w_bio_v2"

    private const val KEY_PICKS_PREFERENCES_SECTION_VISIBILITY: String = "picks_preferences/controls_available"

    private const val KEY_PICKS_PREFERENCES_AUTO_EXPAND_DISTANCE_DISCLAIMER: String =
        "picks_preferences/auto_expand_disclaimer"

    private const val KEY_PICKS_PREFERENCES_DISTANCE_STEPS = "picks_preferences/max_distance_filter_steps"






    /**
     * Preset flirt lines returned by getFlirtMessageList for any account gender other than
     * "female" when the remote list is missing or not a list.
     */
    val DEFAULT_FLIRT_MESSAGES_MALE_TO_FEMALE: List<String> = listOf(
        "I’m on top of things. Would you like to be one of them?",
        "You’re so hot, my zipper is falling for you.",
        "I love my bed, but I’d rather be in yours.",
        "Are you a haunted house? Because I’m going to scream when I’m in you.",
        "Roses are red. Violets are fine. You be the six. I’ll be the nine.",
        "I think I could fall madly in bed with you.",
        "We were both born without clothes.",
        "Are you a sea lion? Because I can sea you lion in my bed tonight.",
        "If I was the judge, I’d sentence you to my bed.",
        "With school I just want an A. With you, I just want to F."
    )
    /**
     * Preset flirt lines returned by getFlirtMessageList for "female" accounts when the remote
     * list is missing or not a list.
     */
    val DEFAULT_FLIRT_MESSAGES_FEMALE_TO_MALE: List<String> = listOf(
        "Hey handsome ;)",
        "You're intriguing. Tell me more.",
        "Can't stop thinking about your profile pic.",
        "You had me at your bio.",
        "Let's skip the small talk and get to the good stuff.",
        "I'm intrigued. You game?",
        "You're a catch. Want to prove me right?",
        "You're cute. What's your story?",
        "I like what I see. You?"

    )

    /**
     * Fresh faces distance choices in miles, returned by getFreshFacesDefaultDistanceList only
     * when the key is missing or its value is not a list.
     */
    val DEFAULT_FRESH_FACES_DEFAULT_DISTANCE_LIST: List<Int> = listOf(50, 150, 300, 450, 500)

    /**
     * The fallback filter bar for daily picks: one free "nearby" entry whose dot is false, so
     * dpsFilterModelList never marks it with a dot.
     */
    val DEFAULT_DPS_FILTER_LIST: List<Map<String, Any>> = listOf(
        mapOf("id" to "nearby", "label" to "📍Nearby", "free" to true, "dot" to false)
    )

    /**
     * Each entry carries "key" and "label", the two fields accountRelationshipTags needs to build
     * a pair; entries lacking either are dropped there.
     */
    val DEFAULT_ACCOUNT_RELATIONSHIP_STATUS_TAGS: List<Map<String, String>> = listOf(
        mapOf("key" to "single", "label" to "Single"),
        mapOf("key" to "restarting", "label" to "Restarting after a breakup"),
        mapOf("key" to "situations", "label" to "Situationships"),
        mapOf("key" to "ethical_open", "label" to "Ethical Open Relationships"),
        mapOf("key" to "prefer_no", "label" to "Prefer not to say"),
    )

    /**
     * Fallback for accountEthnicityTags, in the same key/label shape as the other tag lists.
     */
    val DEFAULT_ACCOUNT_ETHNICITY_TAGS: List<Map<String, String>> = listOf(
        mapOf("key" to "african_descent", "label" to "Black/African Descent"),
        mapOf("key" to "east_asian", "label" to "East Asian"),
        mapOf("key" to "hispanic", "label" to "Hispanic/Latino"),
        mapOf("key" to "middle_east", "label" to "Middle Eastern"),
        mapOf("key" to "native_amer", "label" to "Native America"),
        mapOf("key" to "pacific", "label" to "Pacific Islander"),
        mapOf("key" to "south_asian", "label" to "South Asian"),
        mapOf("key" to "se_asian", "label" to "Southeast Asian"),
        mapOf("key" to "white", "label" to "White/Caucasian"),
        mapOf("key" to "other", "label" to "Other"),
        mapOf("key" to "prefer_no", "label" to "Prefer not to say"),
    )

    /**
     * Intention entries also carry "description", because accountIntentionTags builds a Triple and
     * drops any entry missing one of the three fields.
     */
    val DEFAULT_ACCOUNT_INTENTION_TAGS: List<Map<String, String>> = listOf(
        mapOf(
            "key" to "casual",
            "label" to "Casual Hookups",
            "description" to "Short-term fun, no pressure",
        ),
        mapOf(
            "key" to "explore",
            "label" to "Exploring my sexuality",
            "description" to "Trying new things, staying curious",
        ),
        mapOf(
            "key" to "friends",
            "label" to "Friends & open minds",
            "description" to "Cool people, cool energy. Maybe more.",
        ),
        mapOf(
            "key" to "serious",
            "label" to "Something serious",
            "description" to "Ready to invest in someone long-term",
        ),
        mapOf(
            "key" to "online",
            "label" to "Online Fun",
            "description" to "Flirt, Chat and Vibe from a distance",
        ),
        mapOf(
            "key" to "whatever",
            "label" to "Down to whatever",
            "description" to "No labels, just vibes. Let's see.",
        )
    )

    /**
     * Fallback for accountSexualityTags, in the same key/label shape.
     */
    val DEFAULT_ACCOUNT_SEXUALITY_TAGS: List<Map<String, String>> = listOf(
        mapOf("key" to "straight", "label" to "Straight"),
        mapOf("key" to "gay", "label" to "Gay"),
        mapOf("key" to "lesbian", "label" to "Lesbian"),
        mapOf("key" to "bisexual", "label" to "Bisexual"),
        mapOf("key" to "pansexual", "label" to "Pansexual"),
        mapOf("key" to "queer", "label" to "Queer"),
        mapOf("key" to "asexual", "label" to "Asexual"),
        mapOf("key" to "prefer_no", "label" to "Prefer not to say")
    )


    /**
     * Assigned only by setConfigs; before that, getOrCreatePref checks isInitialized rather than
     * reading it, so no uninitialized-property exception is thrown.
     */
    private lateinit var pref: AppPref

    // Falls back to a fresh, uncached AppPref when none has been set yet.
    private fun getOrCreatePref(): AppPref? {
        // After setConfigs has run, every caller shares this one stored instance.
        if (this::pref.isInitialized) return pref

        // With no application context there is nothing to build preferences from, so callers get
        // null and use their own fallbacks.
        return DownApplication.appContext?.let {
            createAppPref(it)
        }
    }
    /**
     * The list from the latest setConfigs call; it stays null until then, and getConfig treats
     * null and empty the same way.
     */
    private var configList: List<FlagrConfigItemModel>? = null



    /**
     * Order matters: the list and preferences are stored first because getConfig, called right
     * below, reads configList. Then user properties are sent, then the fetch event, then the
     * preset event, and the JSON cache is written last so that the failure event still sees the
     * previous cache.
     */
    fun setConfigs(
        lat: Double?,
        lng: Double?,
        scenario: String,
        version: String,
        succeed: Boolean,
        pref: AppPref,
        configPresetsPref: ConfigPresetsPreferences,
        configList: List<FlagrConfigItemModel>
    ) {
        // This replaces any earlier preferences instance, including one that getOrCreatePref would
        // have built on the fly.
        this.pref = pref
        this.configList = configList
        // Set all configs in analytics
        val analyticsMap = mutableMapOf<String, Any?>()
        // Goes through getConfig, so an empty fetched list falls back to the cached list and those
        // values are reported instead.
        getConfig().forEach { config ->
            config.configName?.let {
                if (it.isNotEmpty()) {
                    analyticsMap[it] = config.configValue
                    // split always returns at least one element, so the prefix is the text before
                    // the first slash, or the whole name if there is none. For example,
                    // "fresh_faces/enabled" and "fresh_faces/batch_size" both write
                    // "fresh_faces/flagr_variant", and the later item in the list wins.
                    it.split("/").firstOrNull()?.let { prefix ->
                        analyticsMap["${prefix}/flagr_variant"] = config.variantKey
                    }
                }
            }
        }
        // User properties go out before scenario, coordinates and version are added, so those four
        // fields appear only on the fetch event.
        AnalyticsManager.sendUserProperties(analyticsMap)
        // Send event
        analyticsMap["scenario"] = scenario
        // Latitude and longitude may be null; they are still put into the map and passed to the
        // event under their keys.
        analyticsMap["latitude"] = lat
        analyticsMap["longitude"] = lng
        analyticsMap["version"] = version
        // The event name is chosen by the succeed flag alone; the payload is the config map plus
        // the fetch context.
        AnalyticsManager.sendAnalyticsEvent(
            if (succeed) "fetch_flagr_success"
            else "fetch_flagr_failed",
            try {
                JSONObject().apply {
                    if (!succeed) {
                        // Reads the disk cache before this call saves anything, so "cache" means
                        // an earlier successful fetch left data behind, and "hardcoded" means
                        // getters will fall back to built-in defaults.
                        put("source", if ((pref.flagrConfigs.isNotEmpty())) "cache" else "hardcoded")
                    }
                    analyticsMap.forEach { entry ->
                        put(entry.key, entry.value)
                    }
                }
            } catch (e: Exception) {
                // If any put throws while the payload is built, the event is still sent, with an
                // empty JSONObject.
                JSONObject()
            }
        )
        // Send config preset applied
        configPresetsPref.getConfigPresets().let { configPresets ->
            if (configPresets.isNotEmpty()) {
                try {
                    // The preset string is Base64-decoded into JSON text, parsed as a JSONObject
                    // and flattened to a map by toMap; any failure in these steps skips the preset
                    // event silently.
                    val decoded = JSONObject(String(Base64.decode(configPresets.toByteArray(), Base64.NO_WRAP)))
                        .toMap()
                    val eventParams = JSONObject()
                    decoded.forEach { entry ->
                        if (!entry.key.contains("token", true)) {
                            eventParams.put(entry.key, entry.value)
                        }
                    }
                    AnalyticsManager.sendAnalyticsEvent(
                        eventName = "config_preset_applied",
                        properties = eventParams
                    )
                } catch (e: Exception) {
                }
            }
        }
        // Save configs to disk (if success)
        if (succeed) {
            // Only a successful fetch overwrites the disk cache, so after a failed fetch the last
            // good list survives for the next launch, while this session still uses the list just
            // passed in memory.
            pref.flagrConfigs = configsToJson(configList)
        }
    }

    /* Get config, falling back to the cached copy in preferences; if neither exists, return empty list */
    private fun getConfig(): List<FlagrConfigItemModel> {
        // A non-empty in-memory list wins. Otherwise the cached JSON is read. Nothing parsed here
        // is stored back into configList, so until setConfigs runs, every lookup reads and parses
        // the cache again.
        return if (configList?.isNotEmpty() == true) {
            configList!!
        } else {
            // A missing preferences store or an empty cached string both lead to an empty list, so
            // every getter returns its default.
            val configString = getOrCreatePref()?.flagrConfigs
            if (configString.isNullOrEmpty()) {
                emptyList()
            } else {
                // The preferences are fetched a second time here, which can build another AppPref
                // when none was stored; a parse that yields null becomes an empty list.
                configsToList(getOrCreatePref()?.flagrConfigs.orEmpty())
            }
        }
    }

    /* Get specific value from configList, if does not exists or has another type, return default value */
    private inline fun <reified T> getValueFromConfig(key: String, default: T): T {
        // The first item with an exactly equal name wins when names repeat. The cast is a checked
        // cast for simple types, so a Boolean getter whose value arrives as the string "true" gets
        // the default. For generic types such as List or Map, only the outer type is checked,
        // because type arguments are erased at runtime.
        return getConfig().firstOrNull { it.configName == key }?.configValue as? T ?: default
    }

    /**
     * A null conversion result becomes an empty string, which getConfig then treats as "no cache".
     */
    private fun configsToJson(src: Any?) = GsonUtil.convertToJson(src).orEmpty()

    /**
     * The TypeToken keeps the element type, so Gson builds FlagrConfigItemModel objects instead of
     * plain maps; a null result becomes an empty list.
     */
    private fun configsToList(jsonString: String) = GsonUtil.convertToListFromJson<FlagrConfigItemModel>(
        jsonString, object : TypeToken<List<FlagrConfigItemModel>>() {})
        .orEmpty()

    /* START: FLAGR CONFIGS */



    /* Event tracking */

    fun enableAmpEvents(): Boolean = getValueFromConfig(
        key = "event_tracking/enable_amplitude_tracking",
        default = true
    )

    /**
     * Off only when the key holds the Boolean false; a missing key or a value of another type
     * keeps the default true.
     */
    fun enableAfEvents(): Boolean = getValueFromConfig(
        key = "ads_platform_events/appsflyer_enabled",
        default = true
    )

    /* App maintenance */

    fun enableReviewMode(): Boolean = getValueFromConfig(
        key = "review_mode/enable_review_mode_android",
        default = false
    )

    // Configured in seconds, returned in milliseconds
    val maintenanceCheckFrequency: Long get() = getValueFromConfig<Number>(
        key = "profile_options/maintenance_check_frequency_sec",
        default = 5 * 60
    ).toLong() * 1000L

    /* Photos */

    fun enableAwsFaceDetection(): Boolean = getValueFromConfig(
        key = "photos/face_detection_api_enabled",
        default = false
    )

    /**
     * Read as any Number, then converted, so a configured 1 and 0.85 both work; the fallback is
     * 0.9.
     */
    val awsFaceDetectionConfidence: Float get() = getValueFromConfig<Number>(
        key = "photos/face_detection_min_confidence",
        default = 0.9f
    ).toFloat()

    /* Account creation */

    fun enableAccountCreationIntroInterstitial(): Boolean = getValueFromConfig(
        key = "onboarding/account_intro_enabled",
        default = true
    )

    /**
     * Like the other interstitial switches, this stays on unless the key explicitly holds false.
     */
    fun enableAccountCreationPrefIntroInterstitial(): Boolean = getValueFromConfig(
        key = "onboarding/pref_intro_enabled",
        default = true
    )

    fun enableAccountCreationProfileIntroInterstitial(): Boolean = getValueFromConfig(
        key = "onboarding/profile_intro_enabled",
        default = true
    )

    /**
     * Built fresh on every access from the current config, with no caching.
     */
    internal val onboardingGenderSelection: List<AccountGenderSelectionModel> get() {
        // The list cast checks only that the value is a List, not the type of its elements, and an
        // empty list is treated like a missing one.
        val raw = getValueFromConfig(
            key = "onboarding/gender_selection",
            default = emptyList<AccountGenderSelectionModel>()
        ).takeIf { it.isNotEmpty() }

        // The raw elements are written back to JSON and read again with a typed TypeToken, which
        // turns whatever objects the list holds into real AccountGenderSelectionModel instances.
        // If either conversion yields null, or no list was configured, the built-in default
        // selection is used.
        return raw?.let {
            GsonUtil.convertToJson(it)
                ?.let { json -> GsonUtil.convertToListFromJson<AccountGenderSelectionModel>(json, object : TypeToken<List<AccountGenderSelectionModel>>() {}) }
        } ?: AccountGenderSelectionModel.default()
    }

    /* SECTION 1 CONFIGS */

    fun enableBothGenderPreferenceOnProfileCreation(accountGender: String?) =
        getValueFromConfig(
            key = if (accountGender == "female") "onboarding/allow_both_gender_preference_female" else "onboarding/allow_both_gender_preference_male",
            default = false
        )

    /**
     * The type is inferred as String from the default; a value that is not a string gives
     * "Everyone".
     */
    val bothGenderPreferenceText get() = getValueFromConfig(
        "onboarding/both_gender_preference_text",
        default = "Everyone"
    )

    /* SECTION 2 CONFIGS */

    val onboardingAgeRangeModel: AgeRangeConfigModel get() = getValueFromConfig(
        "onboarding/age_preferences",
        default = emptyMap<String, Any>()
    ).parseAgeRangeConfigModel()

    /**
     * An absent or non-map value reaches the parser as an empty map, so the parser alone decides
     * the fallback model; the same holds for the age range, group play and height models.
     */
    val onboardingDistanceModel: DistanceConfigModel get() = getValueFromConfig(
        "onboarding/distance_preferences",
        default = emptyMap<String, Any>()
    ).parseDistanceConfigModel()

    /**
     * The Map cast checks only that the value is a Map, so the parser receives the entries exactly
     * as they were stored.
     */
    val onboardingGroupPlayModel: GroupPlayConfigModel get() = getValueFromConfig(
        "onboarding/group_play_availability",
        default = emptyMap<String, Any>()
    ).parseGroupPlayConfigModel()

    /* SECTION 3 CONFIGS */

    val onboardingHeightModel: HeightConfigModel get() = getValueFromConfig(
        key = "onboarding/height",
        default = emptyMap<String, Any>()
    ).parseHeightConfigModel()

    /* END: FLAGR CONFIGS */


    // Getters that read photo upload, onboarding verification and blink settings from the Flagr configuration list.

    fun getPhotoUploadStartScreenSlotCount(gender: String?): Int {
        // Any gender other than exactly "female", including null, uses the male key; the other
        // gendered getters below follow the same rule.
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_start_slots_female" else "photo_upload/onboarding_start_slots_male"

        // Fractions are truncated and the result is raised to at least 1. For example, 0 or -2
        // becomes 1 and 2.7 becomes 2, so the start screen always has a slot.
        return (getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? Number ?: 1).toInt().coerceAtLeast(1)
    }

    fun getPhotoUploadStartScreenTitle(context: Context, gender: String?): String {
        // A value that is not a string is treated like an empty one and also falls back to the
        // bundled title.
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_start_title_female" else "photo_upload/onboarding_start_title_male"

        // An empty configured title falls back to the bundled string
        return (getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? String ?: "")
            .ifEmpty { context.getString(R.string.photo_upload__start__title) }
    }

    fun getPhotoUploadStartScreenSubtitle(gender: String?): String {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_start_text_female" else "photo_upload/onboarding_start_text_male"

        // Unlike the title, an absent subtitle has no bundled resource and comes back as an empty
        // string.
        return getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? String ?: ""
    }

    fun getPhotoUploadEndScreenSlotCount(gender: String?): Int {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_end_slots_female" else "photo_upload/onboarding_end_slots_male"

        // Unlike the start screen, this count is only truncated and not raised to a minimum, so a
        // configured 0 is returned as 0.
        return (getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? Number ?: 1).toInt()
    }

    fun getPhotoUploadEndScreenTitle(context: Context, gender: String?): String {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_end_title_female" else "photo_upload/onboarding_end_title_male"

        // An empty configured title falls back to the bundled string
        return (getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? String ?: "")
            .ifEmpty { context.getString(R.string.photo_upload__end__title) }
    }

    fun getPhotoUploadEndScreenSubtitle(context: Context, gender: String?): String {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_end_text_female" else "photo_upload/onboarding_end_text_male"
        // The resource string is loaded on every call, even when a configured subtitle is
        // returned.
        val defaultSubtitle = context.getString(R.string.photo_upload__end__subtitle)

        // Only a missing or non-string value uses the resource; a configured empty string is
        // returned unchanged, unlike the end-screen title, which uses ifEmpty.
        return getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? String ?: defaultSubtitle
    }

    fun getPhotoUploadOnboardingMinValidPhotoCount(gender: String?): Int {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_min_female" else "photo_upload/onboarding_min_male"

        // A missing or non-numeric value means one valid photo is required; a value like 3.0
        // becomes 3.
        return (getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? Number ?: 1).toInt()
    }

    fun enableAutoContinueInOnboardingPhotoUpload(gender: String?): Boolean {
        val flagrConfig = if (gender == "female") "photo_upload/onboarding_auto_continue_female" else "photo_upload/onboarding_auto_continue_male"

        // Auto-continue stays off unless the gendered key holds the Boolean true.
        return getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? Boolean ?: false
    }

    fun enableSkipBioInProfileCreation(gender: String?): Boolean {
        val flagrConfig = if (gender == "female") {
            "bio_in_onboarding_by_gender/skippable_female"
        } else {
            "bio_in_onboarding_by_gender/skippable_male"
        }

        // Bio skipping is off by default; only the Boolean true under the gendered key enables it.
        return getConfig().firstOrNull { it.configName == flagrConfig }?.configValue as? Boolean ?: false
    }

    fun shouldShowLottieOnPnPermissionScreen(): Boolean {
        val configValue = getConfig().firstOrNull { it.configName == "onboarding/new_pn_prompt_layout" }?.configValue as? String

        // A missing or non-string value counts as the baseline layout, so the result is true only
        // for the exact variant string.
        return (configValue ?: "baseline_layout_and_message") == "new_layout_baseline_message"
    }

    /**
     * Read as a Number and truncated, so 75.0 gives 75; missing or non-numeric values give 80, the
     * same value as DEFAULT_PHOTO_UPLOAD_COMPRESSION_LEVEL.
     */
    val photoUploadCompressionLevel: Int get() =
        (getConfig().firstOrNull { it.configName == "photo_upload/compression_level_android" }?.configValue as? Number ?: 80).toInt()

    fun enableOnboardingVerification(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "verification/onboarding_females"
        } else {
            "verification/onboarding_males"
        }
        // Verification during onboarding is off unless the gendered key holds true.
        return getConfig().firstOrNull { it.configName == configName }?.configValue as? Boolean ?: false
    }

    fun canSkipOnboardingVerification(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "verification/onboarding_can_skip_females"
        } else {
            "verification/onboarding_can_skip_males"
        }
        // Skipping verification is allowed unless the gendered key explicitly holds false.
        return getConfig().firstOrNull { it.configName == configName }?.configValue as? Boolean ?: true
    }

    /**
     * The verification interstitial is shown unless the key holds false.
     */
    fun enableAccountCreationVerificationInterstitial(): Boolean =
        getConfig().firstOrNull { it.configName == "onboarding/real_users_intro_enabled" }?.configValue as? Boolean ?: true

    /**
     * Each consent text getter returns the configured string as given, or its built-in copy when
     * the value is missing or not a string.
     */
    fun getVerificationConsentTitle(): String {
        return getConfig().firstOrNull { it.configName == "verification/consent_title" }?.configValue as? String
            ?: "Real ones only."
    }

    fun getVerificationConsentText1(): String {
        return getConfig().firstOrNull { it.configName == "verification/consent_body_1" }?.configValue as? String
            ?: "Unlike other apps, 100% of profiles are real: this live photo matches profile photos and we scan your face geometry to confirm your age."
    }

    val verificationConsentText2: String get() {
        return getConfig().firstOrNull { it.configName == "verification/consent_body_2" }?.configValue as? String
            ?: "This photo is private: between us (deleted with your account) and our secure identity partner (deleted right after processing)."
    }

    fun getVerificationCheckboxText(): String {
        return getConfig().firstOrNull { it.configName == "consent_checkbox_label" }?.configValue as? String
            ?: "I agree to face verification"
    }

    /**
     * Forcing verification on login of an existing account is off unless the key holds true.
     */
    fun shouldForceVerificationOnExistingAccount(): Boolean =
        getConfig().firstOrNull { it.configName == "verification/force_on_existing_account_login" }?.configValue as? Boolean ?: false

    /**
     * Forcing verification on an already running session is likewise off unless the key holds
     * true.
     */
    fun shouldForceVerificationOnExistingSession(): Boolean =
        getConfig().firstOrNull { it.configName == "verification/force_on_existing_session" }?.configValue as? Boolean ?: false

    /**
     * A missing or non-string value gives the intro_label_modal version.
     */
    val verificationIntroModalVersion: String get() {
        return getConfig().firstOrNull { it.configName == "verification/version" }?.configValue as? String
            ?: "intro_label_modal"
    }

    /**
     * A configured 3.0 gives 3 blinks; fractions are truncated and the fallback is 2.
     */
    fun getNumberOfBlinks(): Int =
        (getConfig().firstOrNull { it.configName == "verification/number_of_blinks" }?.configValue as? Number ?: 2).toInt()


    /**
     * The three brightness thresholds accept any Number and convert it to Float; for example, a
     * configured 0 gives 0.0f rather than the default.
     */
    val verificationLumaDrThreshold: Float get() {
        return (getConfig().find { it.configName == "verification/luma_dr_threshold" }?.configValue as? Number)?.toFloat() ?: 0.10f
    }

    val verificationLumaP95Threshold: Float get() {
        return (getConfig().find { it.configName == "verification/luma_p95_threshold" }?.configValue as? Number)?.toFloat() ?: 0.35f
    }

    val verificationLumaP95P50RatioThreshold: Float get() {
        return (getConfig().find { it.configName == "verification/luma_p95_p50_ratio_threshold" }?.configValue as? Number)?.toFloat() ?: 1.40f
    }

    /**
     * The brightness debug output is off unless the key holds true.
     */
    fun enableVerificationBrightnessDebug(): Boolean {
        return getConfig().find { it.configName == "verification/brightness_debug_enabled" }?.configValue as? Boolean ?: false
    }

    /**
     * The result quality check is off unless the key holds true.
     */
    fun enableVerificationResultQualityCheck(): Boolean {
        return getConfig().find { it.configName == "verification/quality_check_enabled" }?.configValue as? Boolean ?: false
    }

    fun canAddSexuality(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_add_sexuality_onboarding_females"
        } else {
            "profile_details/can_add_sexuality_onboarding_males"
        }
        // Adding sexuality during onboarding is off unless the gendered key holds true.
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: false
    }

    fun canSkipSexuality(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_skip_sexuality_onboarding_females"
        } else {
            "profile_details/can_skip_sexuality_onboarding_males"
        }
        // Skipping sexuality is allowed unless the gendered key holds false.
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: true
    }

    val accountSexualityTags: List<Pair<String, String>> get() {
        // The list cast checks only the outer List. Each entry becomes a key-to-label pair, and
        // entries missing either field are dropped, so a configured list of two maps where one
        // lacks "label" yields one pair.
        return (getConfig().find { it.configName == "profile_options/sexuality_tags" }?.configValue as? List<Map<String, String>>
            ?: DEFAULT_ACCOUNT_SEXUALITY_TAGS).mapNotNull { tag ->
            val key = tag["key"]
            val label = tag["label"]
            if (key != null && label != null) key to label else null
        }
    }

    fun canAddRelationshipStatus(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_add_relationship_status_onboarding_females"
        } else {
            "profile_details/can_add_relationship_status_onboarding_males"
        }
        // Adding relationship status is off unless the gendered key holds true.
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: false
    }

    fun canSkipRelationshipStatus(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_skip_relationship_status_onboarding_females"
        } else {
            "profile_details/can_skip_relationship_status_onboarding_males"
        }
        // Skipping relationship status is allowed unless the gendered key holds false.
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: true
    }

    val accountRelationshipTags: List<Pair<String, String>> get() {
        // Same pairing as the sexuality tags: only entries that have both "key" and "label"
        // survive, and a missing or non-list value uses the built-in relationship list.
        return (getConfig().find { it.configName == "profile_options/relationship_tags" }?.configValue as? List<Map<String, String>>
            ?: DEFAULT_ACCOUNT_RELATIONSHIP_STATUS_TAGS).mapNotNull { tag ->
            val key = tag["key"]
            val label = tag["label"]
            if (key != null && label != null) key to label else null
        }
    }

    fun canAddIntention(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_add_intention_onboarding_females"
        } else {
            "profile_details/can_add_intention_onboarding_males"
        }
        // Adding intention is off unless the gendered key holds true.
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: false
    }

    fun canSkipIntention(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_skip_intention_onboarding_females"
        } else {
            "profile_details/can_skip_intention_onboarding_males"
        }
        // Skipping intention is allowed unless the gendered key holds false.
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: true
    }

    val accountIntentionTags: List<Triple<String, String, String>> get() {
        return (getConfig().find { it.configName == "profile_options/intention_tags" }?.configValue as? List<Map<String, String>>
            ?: DEFAULT_ACCOUNT_INTENTION_TAGS).mapNotNull { tag ->
            val key = tag["key"]
            val label = tag["label"]
            val description = tag["description"]
            // An entry is kept only when key, label and description are all present, so a
            // configured entry without "description" disappears from the result.
            if (key != null && label != null && description != null) Triple(key, label, description) else null
        }
    }

    fun canAddEthnicity(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_add_ethnicity_onboarding_females"
        } else {
            "profile_details/can_add_ethnicity_onboarding_males"
        }
        // Adding ethnicity is off unless the gendered key holds true.
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: false
    }

    fun canSkipEthnicity(accountGender: String?): Boolean {
        val configName = if (accountGender == "female") {
            "profile_details/can_skip_ethnicity_onboarding_females"
        } else {
            "profile_details/can_skip_ethnicity_onboarding_males"
        }
        // Skipping ethnicity is allowed unless the gendered key holds false.
        return getConfig().find { it.configName == configName }?.configValue as? Boolean ?: true
    }

    val accountEthnicityTags: List<Pair<String, String>> get() {
        // Same key-to-label pairing as the other tag getters, falling back to the built-in
        // ethnicity list.
        return (getConfig().find { it.configName == "profile_options/ethnicity_tags" }?.configValue as? List<Map<String, String>>
            ?: DEFAULT_ACCOUNT_ETHNICITY_TAGS).mapNotNull { tag ->
            val key = tag["key"]
            val label = tag["label"]
            if (key != null && label != null) key to label else null
        }
    }

    fun enableAccountDeletionSurvey(): Boolean {
        // The deletion survey is off unless the key holds true.
        return getConfig().find { it.configName == "deletion_survey/typeform_enabled" }?.configValue as? Boolean ?: false
    }

    fun isProfileCardVariantVersion(): Boolean {
        // Returns false right away when the value is missing or not a string; otherwise only the
        // exact variant string counts.
        val value = getConfig().find { it.configName == "daily_picks/profile_version" }?.configValue as? String
            ?: return false
        return value == "edge_to_edge_w_bio_v2"
    }

    /**
     * Each reskin helper is private and reached only through shouldReskin; each is off unless its
     * key holds true.
     */
    private fun reskinPicks(): Boolean {
        return getConfig().find { it.configName == "app_reskin/dailypicks_reskin_enabled" }?.configValue as? Boolean ?: false
    }

    private fun reskinFreshFaces(): Boolean {
        return getConfig().find { it.configName == "app_reskin/fresh_faces_reskin_enabled" }?.configValue as? Boolean ?: false
    }


    // Reads remote config flags for reskin screens, daily picks filters, picks preferences and visitors settings.

    private fun reskinVisitors(): Boolean {
        return getConfig().firstOrNull { it.configName == "app_reskin/visitors_reskin_enabled" }?.configValue as? Boolean
            ?: false
    }

    private fun reskinChats(): Boolean {
        return getConfig().firstOrNull { it.configName == "app_reskin/inbox_reskin_enabled" }?.configValue as? Boolean
            ?: false
    }

    private fun reskinSettings(): Boolean {
        return getConfig().firstOrNull { it.configName == "app_reskin/settings_reskin_enabled" }?.configValue as? Boolean
            ?: false
    }

    /**
     * INBOX and CHAT share the chats flag, and any other screen, including null, is never
     * reskinned.
     */
    fun shouldReskin(screen: Screen?): Boolean {
        return when (screen) {
            Screen.DPS -> reskinPicks()

            Screen.FRESH_FACES -> reskinFreshFaces()

            Screen.VISITORS -> reskinVisitors()

            Screen.INBOX,
            Screen.CHAT -> reskinChats()

            else -> false
        }
    }

    /**
     * With both unlock settings at their defaults, one photo is visible and the minimum required
     * to unlock is 0.
     */
    val maxVisiblePhotosWithoutUnlockInDps: Int get() {
        return (getConfig().firstOrNull { it.configName == "unlock_photos/max_visible_without_unlock" }?.configValue as? Number
            ?: 1).toInt()
    }

    val minRequiredToUnlockPhotosInDps: Int get() {
        return (getConfig().firstOrNull { it.configName == "unlock_photos/min_required_to_unlock" }?.configValue as? Number
            ?: 0).toInt()
    }

    val dpsFilterModelList: List<DpsFilterModel> get() {
        // Filter ids the user has already viewed come from preferences; with no preferences store,
        // every dot-enabled filter is shown with its dot.
        val viewedFilterIdList = getOrCreatePref()?.viewedFilterIdList ?: emptyList()
        var regex = "".toRegex()
        // The built-in single "nearby" filter is used only when the key is missing or its value is
        // not a list.
        val filterList =
            getConfig().firstOrNull { it.configName == "daily_picks/filter_list" }?.configValue as? List<Map<String, Any>>
                ?: DEFAULT_DPS_FILTER_LIST
        return filterList
            .mapNotNull {
                val id = it[""] as? String ?: ""
                if (id.contains("", true) && !SensitiveFeatureController.canSeeGroupPlayOnProfileView()) {
                    null
                } else {

                    // The dot shows only when the entry's "dot" is the Boolean true and its id is
                    // not among the viewed ids. For example, a dot-enabled filter that the user
                    // has already viewed gets no dot.
                    DpsFilterModel(
                        it,
                        shouldShowDot = (it["dot"] == true && !viewedFilterIdList.contains(id)),
                    ).apply {
                        label = label.replace(regex, "").trim()
                    }

                }
            }
            .toMutableList()
    }

    fun enableSkipButtonOnIconStyleActionButtons(): Boolean {
        return getConfig().firstOrNull { it.configName == "daily_picks/skip_button_enabled" }?.configValue as? Boolean
            ?: false
    }

    /**
     * A missing or non-string placement means "settings", so picks preferences appear on the picks
     * screen only for the exact value "daily_picks".
     */
    fun enablePicksPreferencesOnPicksScreen(): Boolean {
        val placement =
            getConfig().firstOrNull { it.configName == "picks_preferences/distance_filter_placement" }?.configValue as? String
                ?: "settings"
        return placement == "daily_picks"
    }

    /**
     * A missing or non-map value is parsed from an empty map, which leaves the fallback choices to
     * the parser.
     */
    val picksPreferencesUiSectionVisibilityModel: PicksPreferencesUiSectionVisibilityModel get() {
        val map =
            getConfig().firstOrNull { it.configName == "picks_preferences/controls_available" }?.configValue as? Map<String, Any>
                ?: mapOf()
        return map.parsePicksPreferencesUiSectionVisibilityModel()
    }

    fun enableDistanceFilter(): Boolean {
        // This parses the visibility model again on each call, and only an explicit true enables
        // the distance filter.
        return picksPreferencesUiSectionVisibilityModel.enableDistanceSteps == true
    }

    /**
     * A missing or non-list value is parsed as an empty list of steps.
     */
    val picksPreferencesDistanceStepList: List<PicksPreferencesDistanceStepModel> get() {
        return (getConfig().firstOrNull { it.configName == "picks_preferences/max_distance_filter_steps" }?.configValue as? List<Map<String, Any>>
                ?: listOf()).parsePicksPreferencesDistanceModel()
    }

    /**
     * The fallback disclaimer uses a Unicode escape for the typographic apostrophe, giving the
     * same text as DEFAULT_PICKS_PREFERENCES_DISTANCE_FILTER_AUTO_EXPAND_DISCLAIMER.
     */
    fun getPicksPreferencesAutoExpandDistanceDisclaimer(): String {
        return getConfig().firstOrNull { it.configName == "picks_preferences/auto_expand_disclaimer" }?.configValue as? String
            ?: "Expand the filter to show more people if I\u2019ve seen everyone"
    }

    /**
     * Auto-expanding the distance stays on unless the key holds false.
     */
    fun enablePicksPreferencesAutoExpandDistance(): Boolean {
        return getConfig().firstOrNull { it.configName == "picks_preferences/auto_expand_max_distance" }?.configValue as? Boolean
            ?: true
    }

    // region <<<<<<<<<<< Visitor >>>>>>>>>>>>>>.
    val visitorsUi: Int get() {
        // A configured 7.0 gives layout 7; a missing or non-numeric value gives 6.
        return (getConfig().firstOrNull { it.configName == "visitors/version" }?.configValue as? Number
            ?: 6).toInt()
    }

    /**
     * The value is converted to Float, and 100 km is used when it is missing or not a number.
     */
    fun getVisitorsLocalDistanceKm(): Float {
        return (getConfig().firstOrNull { it.configName == "visitors/local_distance_km" }?.configValue as? Number)
            ?.toFloat() ?: 100f
    }

    /**
     * @return one of "none", "profile_only" and "grid_and_profile"
     * */
    private fun getDeclineVisitorsPlace(): String {
        return getConfig().firstOrNull { it.configName == "visitors/declining_visitors_place" }?.configValue as? String
            ?: "none"
    }

    /**
     * Only grid_and_profile allows declining on the grid.
     */
    fun canDeclineVisitorsOnGrid(): Boolean {
        return getDeclineVisitorsPlace() == "grid_and_profile"
    }

    fun canDeclineVisitorsOnProfile(): Boolean {
        // Both non-default places allow declining on the profile. The helper runs twice here,
        // scanning the config list once for each comparison.
        return getDeclineVisitorsPlace() == "profile_only" || getDeclineVisitorsPlace() == "grid_and_profile"
    }

    /**
     * Visitor filters are off unless the key holds true.
     */
    fun enableVisitorsFilters(): Boolean {
        return getConfig().firstOrNull { it.configName == "visitors/filters_enabled" }?.configValue as? Boolean
            ?: false
    }

    val visitorsFiltersAvailabilityModel: VisitorsFiltersAvailabilityModel get() {
        val map =
            getConfig().firstOrNull { it.configName == "visitors/filters_list" }?.configValue as? Map<String, Any?>
                ?: mapOf()
        // A missing key becomes an empty map, so Gson receives "{}" and builds a model with
        // whatever field values the class gives by default. default_() is reached only when
        // parsing throws or returns null.
        val json = JSONObject(map).toString()
        val parsed: VisitorsFiltersAvailabilityModel? = try {
            Gson().fromJson(json, VisitorsFiltersAvailabilityModel::class.java)
        } catch (e: Exception) {
            LogUtil.e("GsonUtil", e.message, e)
            null
        }
        return parsed ?: VisitorsFiltersAvailabilityModel.default_()
    }

    val visitorsDistanceFilterModelList: List<PicksPreferencesDistanceStepModel> get() {
        val distanceListRaw =
            getConfig().firstOrNull { it.configName == "visitors/distance_options" }?.configValue as? List<Map<String, Any>>
                ?: listOf()
        // Distance steps come from the configured list, or from an empty list when the key is
        // missing or not a list.
        val defaultList = distanceListRaw.parsePicksPreferencesDistanceModel()

        return if (shouldShowWorldwideOptionInVisitorsDistanceFilter()) {
            mutableListOf<PicksPreferencesDistanceStepModel>().apply {
                addAll(defaultList)
                // The worldwide step is always appended last. For example, two configured steps
                // give three entries, with worldwide at the end.
                add(PicksPreferencesDistanceStepModel.worldwide())
            }
        } else {
            defaultList
        }
    }

    /**
     * The worldwide option is shown unless the key holds false.
     */
    private fun shouldShowWorldwideOptionInVisitorsDistanceFilter(): Boolean {
        return getConfig().firstOrNull { it.configName == "visitors/show_worldwide_option" }?.configValue as? Boolean
            ?: true
    }

    // Accessors that read feature flags and paywall settings from the remote config list.

    fun enableVisitorsBannerOnPicksScreen(): Boolean {
        // The safe call followed by a cast means a missing key and a non-Boolean value both give
        // false.
        return getConfig().find { it.configName == "visitors_banners/dp_filter_enabled" }?.configValue?.let {
            it as? Boolean
        } ?: false
    }

    fun enableVisitorsBannerOnInboxScreen(): Boolean {
        return getConfig().find { it.configName == "visitors_banners/chat_banner_enabled" }?.configValue?.let {
            it as? Boolean
        } ?: false
    }

    /**
     * The minimum visit count is truncated to Int, with a fallback of 1.
     */
    val minVisitsForVisitorsBanner: Int get() {
        return (getConfig().find { it.configName == "visitors_banners/min_visits" }?.configValue as? Number)?.toInt()
            ?: 1
    }

    /**
     * The banner texts return configured strings as they are, or their built-in copy when absent.
     */
    val visitorsFilterLikeLabel: String get() {
        return getConfig().find { it.configName == "visitors_banners/filter_label" }?.configValue as? String
            ?: "Visited you 🕵️"
    }

    val visitorsChatBannerTitle: String get() {
        return getConfig().find { it.configName == "visitors_banners/chat_tittle" }?.configValue as? String
            ?: "Wanna See Who Liked You?"
    }

    val visitorsChatBannerSubtitle: String get() {
        return getConfig().find { it.configName == "visitors_banners/chat_subtitle" }?.configValue as? String
            ?: "Peek at your admirers.\nFlirt, chat, connect—ignite your match!"
    }

    fun useInboxVariantUiVersion(): Boolean {
        // The elvis operator binds tighter than ==, so the configured version, or "local_ww_tabs"
        // when absent, is compared with the variant. The result is then combined with the chats
        // reskin flag, and both must be true.
        return getConfig().find { it.configName == "inbox/version" }?.configValue as? String ?: "local_ww_tabs" == "matches_list_square_tiles" && reskinChats()
    }

    fun placeFlirtRequestOnTopOfInbox(): Boolean {
        // By the same precedence, a missing placement counts as "chat_list", and only "top_tab"
        // returns true.
        return getConfig().find { it.configName == "inbox/flirt_request_placement" }?.configValue as? String ?: "chat_list" == "top_tab"
    }

    /**
     * The local inbox radius is converted to Float, with 100 km as the fallback.
     */
    val inboxLocalDistanceKm: Float get() {
        return (getConfig().find { it.configName == "inbox/local_distance_km" }?.configValue as? Number)?.toFloat()
            ?: 100f
    }

    /**
     * VIP support in the inbox is shown unless the key holds false.
     */
    fun enableVipSupportInInbox(): Boolean {
        return getConfig().find { it.configName == "profile_details/show_vip_support_entry_cta_in_chat" }?.configValue?.let {
            it as? Boolean
        } ?: true
    }

    // -------- PAYWALL --------
    val productIdList: List<String> get() {
        // Pricing tiers from the default offering and from every discount offer are combined into
        // one list.
        val pricingTiers = parsePaywallPaywallOffering().getPricingTiers() + discountOfferList.getPricingTiers()
        // The set removes duplicate ids and keeps the order in which they were first added.
        val productIdSet = mutableSetOf<String>()
        productIdSet.addAll(pricingTiers.mapNotNull { it.productId })
        productIdSet.addAll(pricingTiers.mapNotNull { it.oldProductId })
        productIdSet.addAll(PaywallPricing.defaultProductIdSet())
        // A fixed id is always included, besides the current and old ids of each tier and the
        // default pricing ids.
        productIdSet.add("vip_1week_night_offer")
        return productIdSet.toList()
    }

    /**
     * Builds a paywall for the given entry point from one of two sources, and then adjusts one
     * card's text for the out-of-likes case.
     */
    fun getPaywall(
        subscribeVipFrom: SubscribeVipFrom
    ): PaywallModel {
        // The valid discount offer is worked out before the branch, so it is evaluated even for
        // entry points that never show a full-screen paywall.
        val discountOffer = validDiscountOffer

        // A discount paywall is used only when the entry point shows full screen and a valid
        // discount exists; otherwise the default offering, which may be null, is turned into that
        // entry point's paywall.
        val paywallModel = if (subscribeVipFrom.shouldShowFullScreen() && discountOffer != null) {
            discountOffer.toDiscountPaywall()
        } else {
            val paywallOffering = parsePaywallPaywallOffering()
            paywallOffering.toDefaultPaywall(subscribeVipFrom)
        }
        // Only the out-of-likes entry point rewords the load_more_dps card.
        if (subscribeVipFrom == SubscribeVipFrom.OUT_OF_LIKES) {
            paywallModel.paywallUi.featureCards?.find { it.key == "load_more_dps" }?.apply {
                // The replacement ignores case. For example, "Unlimited PROFILES" becomes
                // "Unlimited Likes" in the title, and "see more profiles" becomes "see more likes"
                // in the content.
                title = title?.replace("Profiles", "Likes", ignoreCase = true)
                content = content?.replace("profiles","likes", ignoreCase = true)
            }
        }
        return paywallModel
    }

    private fun parsePaywallPaywallOffering(): DefaultOffering? {
        // A missing, non-map or empty value gives null before any parsing, so the default paywall
        // builder receives null.
        return (getConfig().find { it.configName == "paywalls/default_offering" }?.configValue as? Map<*, *>
            ?: mapOf<Any, Any>()).takeIf { it.isNotEmpty() }?.let {
            try {
                // The map is turned into JSON text and read by Gson; a parse error is logged and
                // also yields null.
                Gson().fromJson(JSONObject(it).toString(), DefaultOffering::class.java)
            } catch (e: Exception) {
                LogUtil.e("GsonUtil", e.message, e)
                null
            }
        }
    }

    /**
     * Always builds the ads-in-picks paywall first, then returns it only for configured like
     * counts.
     */
    fun getAdsInPicksPaywall(adsInPicksLikedProfileCount: Int): PaywallModel? {
        val paywall = getPaywall(SubscribeVipFrom.ADS_IN_PICKS)
        val paywallProfileCountList = paywall.getAdsInPicksLikedProfilesCountList()
        // For example, with configured counts [3, 10], a count of 3 returns the paywall and a
        // count of 4 returns null.
        return if (paywallProfileCountList.contains(adsInPicksLikedProfileCount)) {
            paywall
        } else {
            null
        }
    }

    /**
     * Each item is parsed on its own, so one malformed offer is logged and dropped while the
     * others remain.
     */
    val discountOfferList: List<DiscountOffering> get() {
        val paywalls = getConfig().find { it.configName == "paywalls/discount_offering" }?.configValue as? List<Map<*, *>>
            ?: listOf()
        // A missing or non-list value gives an empty list, and therefore no discount offers.
        return paywalls.mapNotNull {
            try {
                Gson().fromJson(JSONObject(it).toString(), DiscountOffering::class.java)
            } catch (e: Exception) {
                LogUtil.e("GsonUtil", e.message, e)
                null
            }
        }
    }

    val validDiscountOffer: DiscountOffering? get() {
        // When the review-mode paywall applies, no discount is offered at all.
        return if (SensitiveFeatureController.useReviewModePaywall()) {
            null
        } else {
            // Without a preferences store there is nothing to check offers against, so the result
            // is null; otherwise the extension picks the offer using the preferences.
            getOrCreatePref()?.let { discountOfferList.getValidDiscountOffer(it) }
        }
    }

    /**
     * The free-user supercharge on the picks screen is off unless the key holds true.
     */
    fun enableSuperchargeToFreeUserOnPicksScreen(): Boolean {
        return getConfig().find { it.configName == "supercharge/free_user_enabled" }?.configValue?.let {
            it as? Boolean
        }
            ?: false
    }

    /**
     * A missing or non-string value gives the weekly supercharge product id.
     */
    val superchargeSku: String get() {
        return getConfig().find { it.configName == "supercharge/iap_id_android" }?.configValue as? String ?: "supercharge_weekly"
    }

    /**
     * The send-flirt screen is shown before the paywall unless the key holds false.
     */
    fun shouldShowSendFlirtScreenIfNoRemainingFlirts(): Boolean {
        return getConfig().find { it.configName == "flirts/show_send_flirt_modal_before_paywall" }?.configValue as? Boolean
            ?: true
    }

    /**
     * The flirt intro modal is off unless the key holds true.
     */
    fun enableFlirtIntro(): Boolean {
        return getConfig().find { it.configName == "flirts/intro_modal_enabled" }?.configValue as? Boolean
            ?: false
    }

    /**
     * The like count is truncated to Int, with a fallback of 5.
     */
    val flirtIntroAfterNLikes: Int get() {
        return (getConfig().find { it.configName == "flirts/intro_modal_after_num_likes" }?.configValue as? Number)?.toInt()
            ?: 5
    }

    /**
     * The fallback title contains a line break, so it shows on two lines.
     */
    val sendFlirtTitleText: String get() {
        return getConfig().find { it.configName == "flirts/send_flirt_title_text" }?.configValue as? String ?: "Choose your\nFlirt message to send"
    }


    /**
     * Lookups that read flirt, highlight, DTX and location settings from the
     * remote config list, falling back to defaults when a value is missing or
     * has an unexpected type.
     */

    val sendFlirtBodyText: String get() {
        val message = (getConfig()
            .firstOrNull { it.configName == "flirts/send_flirt_body_text" }
            ?.configValue as? String)
        // An absent or non-string body gives an empty string.
        return message ?: ""
    }

    /**
     * The CTA and cancel labels fall back to "Send" and "Cancel".
     */
    val sendFlirtCtaButtonText: String get() {
        val text = (getConfig()
            .firstOrNull { it.configName == "flirts/send_flirt_cta_text" }
            ?.configValue as? String)
        return text ?: "Send"
    }

    val sendFlirtCancelButtonText: String get() {
        val text = (getConfig()
            .firstOrNull { it.configName == "flirts/send_flirt_cancel_text" }
            ?.configValue as? String)
        return text ?: "Cancel"
    }

    /**
     * Preset flirt messages stay on unless the key holds false.
     */
    fun enableFlirtPresetMessages(): Boolean {
        return getConfig()
            .firstOrNull { it.configName == "flirts/preset_flirts_enabled" }
            ?.configValue as? Boolean ?: true
    }

    /**
     * Custom flirts are off unless the key holds true.
     */
    fun enableCustomFlirts(): Boolean {
        return getConfig()
            .firstOrNull { it.configName == "flirts/custom_flirts_enabled" }
            ?.configValue as? Boolean ?: false
    }

    /**
     * The gender parameter is non-null here, but as elsewhere, anything other than exactly
     * "female" selects the male-to-female key.
     */
    fun getFlirtMessageList(accountGender: String): List<String> {
        val configName = if (accountGender == "female") {
            "flirts/messages_female_to_male"
        } else {
            "flirts/messages_male_to_female"
        }
        // The list cast checks only the outer List, so a configured list is returned as stored.
        return getConfig()
            .firstOrNull { it.configName == configName }
            ?.configValue as? List<String>
            ?: if (accountGender == "female") {
                DEFAULT_FLIRT_MESSAGES_FEMALE_TO_MALE
            } else {
                DEFAULT_FLIRT_MESSAGES_MALE_TO_FEMALE
            }
    }

    /**
     * A missing or non-string placeholder gives "Write your own".
     */
    val flirtInputPlaceholderText: String get() {
        return getConfig()
            .firstOrNull { it.configName == "flirts/input_placeholder_text" }
            ?.configValue as? String
            ?: "Write your own"
    }

    /**
     * A configured 20.0 gives a quota of 20; the fallback is 50.
     */
    val flirtQuotaLimit: Int get() {
        val limit = (getConfig()
            .firstOrNull { it.configName == "flirts/flirt_quota_limit" }
            ?.configValue as? Number) ?: 50
        return limit.toInt()
    }

    /**
     * The Number is returned without conversion, so callers get whatever numeric type the config
     * holds, or the Int 1 when it is absent.
     */
    val flirtQuotaRefreshPeriod: Number get() {
        val period = (getConfig()
            .firstOrNull { it.configName == "flirts/flirt_quota_refresh_period" }
            ?.configValue as? Number)
        return period ?: 1
    }

    /**
     * Flirts Paywall
     */

    fun getFlirtsPaywall(): FlirtsPaywallModel {
        // The Map cast checks only the outer type, and a missing value gives an empty map, so the
        // parser always runs and decides the fallback.
        val config = (getConfig()
            .firstOrNull { it.configName == "flirts/paywall" }
            ?.configValue as? Map<String, String>)
            ?: emptyMap()
        return config.parseFlirtsPaywallModel()
    }

    /**
     * Same pattern as the flirts paywall: a missing or non-map value gives an empty map, and the
     * parser's result, possibly null, is returned.
     */
    fun getFlirtsPaywallFirstPurchaseOffer(): FlirtsPaywallFirstPurchaseOfferModel? {
        val config = (getConfig()
            .firstOrNull { it.configName == "flirts/first_purchase_offer" }
            ?.configValue as? Map<String, String>)
            ?: emptyMap()
        return config.parseFlirtsPaywallFirstPurchaseOfferModel()
    }

    /**
     * The returning-user offer follows the same pattern: an empty map when absent, and the parser
     * decides the result.
     */
    val flirtsPaywallReturningPurchaseOffer: FlirtsPaywallReturningPurchaseOfferModel? get() {
        val config = (getConfig()
            .firstOrNull { it.configName == "flirts/returning_users_flirt_offer" }
            ?.configValue as? Map<String, String>)
            ?: emptyMap()
        return config.parseFlirtsPaywallReturningPurchaseOfferModel()
    }

    /**
     * Collects every flirt product id the app may need: configured products, default products,
     * both special offers and two fixed ids.
     */
    val flirtsProductIdList: List<String> get() {
        val flirtsProductIdList =
            getFlirtsPaywall()
                .getProductList()
                .mapNotNull(FlirtProductModel::productId)
        val flirtsDefaultProductIdList =
            FlirtProductModel.default().mapNotNull(FlirtProductModel::productId)

        val firstPurchaseOfferConfig: FlirtsPaywallFirstPurchaseOfferModel? =
            getFlirtsPaywallFirstPurchaseOffer()
        // The productId extension accepts a null model and still yields a String, since its result
        // is added to a set of non-null strings.
        val firstOfferProductId = firstPurchaseOfferConfig.productId

        val returningUsersOfferConfig: FlirtsPaywallReturningPurchaseOfferModel? =
            flirtsPaywallReturningPurchaseOffer
        // getProductId also accepts a null model and always yields an id.
        val returningUsersOfferProductId = returningUsersOfferConfig.getProductId()

        // The set removes duplicates, for example when an offer id equals a fixed id, and keeps
        // insertion order.
        val pidSet = mutableSetOf<String>()
        pidSet.addAll(flirtsProductIdList)
        pidSet.addAll(flirtsDefaultProductIdList)
        pidSet.add(firstOfferProductId)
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
        // Highlights stay enabled unless the key holds false.
        return getConfig()
            .firstOrNull { it.configName == "profile_details/can_add_highlight_onboarding" }
            ?.configValue as? Boolean
            ?: true
    }

    // configName should be "profile_details/can_skip_highlight_onboarding"
    fun canSkipHighlights(): Boolean {
        // Skipping highlights is allowed unless the key holds false.
        return getConfig()
            .firstOrNull { it.configName == "profile_details/can_skip_highlight_onboarding" }
            ?.configValue as? Boolean
            ?: true
    }

    // configName should be "profile_details/highlight_sticker_style"
    val highlightsStickerStyle: HighlightsStickerStyle get() {
        // A missing or non-string value uses the BASELINE style's string, which goes through the
        // same mapping as a configured value.
        val style = getConfig()
            .firstOrNull { it.configName == "profile_details/highlight_sticker_style" }
            ?.configValue as? String
            ?: HighlightsStickerStyle.BASELINE.value
        return style.getHighlightStickerStyle()
    }

    /**
     * Down To Try Modification Status
     */

    // "profile_details/can_add_dtx_onboarding_male" or "profile_details/can_add_dtx_onboarding_female"
    fun canAddDtx(accountGender: String?): Boolean {
        // Any gender other than exactly "female" uses the male key, and adding during onboarding
        // is off unless that key holds true.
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
        // Seeing these tags is off unless the key holds true.
        return getConfig()
            .firstOrNull { it.configName == "profile_details/can_see_dtx" }
            ?.configValue as? Boolean
            ?: false
    }

    // configName should be "profile_details/can_skip_dtx_onboarding"
    fun canSkipDtx(): Boolean {
        // Skipping them during onboarding is allowed unless the key holds false.
        return getConfig()
            .firstOrNull { it.configName == "profile_details/can_skip_dtx_onboarding" }
            ?.configValue as? Boolean
            ?: true
    }

    // configName should be "profile_details/can_add_dtx_edit_profile"
    fun canEditDtx(): Boolean {
        // Editing them from the profile is off unless the key holds true.
        return getConfig()
            .firstOrNull { it.configName == "profile_details/can_add_dtx_edit_profile" }
            ?.configValue as? Boolean
            ?: false
    }

    /**
     * DTX Max Tags
     */

    // configName should be "profile_details/dtx_try_max_tags"
    val maxDownToTrySelectionCount: Int get() {
        // The tag limit is truncated to Int, with a fallback of 10.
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
        // The threshold is truncated to Int, so 12.5 gives 12; the fallback is 10 km.
        return (getConfig()
            .firstOrNull { it.configName == "location/update_threshold_km" }
            ?.configValue as? Number)?.toInt()
            ?: 10
    }

    // Flag lookups for fresh faces, flirt requests, the core experience survey, screenshot blocking
    // and the hot picks tab.
    // Members used here but declared with the rest of the class:
    //   private fun getOrCreatePref(): AppPref?
    //   private fun getConfig(): List<FlagrConfigItemModel>

    // Fresh Faces
    fun enableFreshFaces(): Boolean {
        // Fresh faces are off unless the key holds the Boolean true.
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/enabled" }
            ?.configValue
        return (value as? Boolean) ?: false
    }

    /**
     * The batch size is truncated to Int, with a fallback of 30.
     */
    val freshFacesBatchSize: Int get() {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/batch_size" }
            ?.configValue
        return ((value as? Number) ?: 30).toInt()
    }

    /**
     * The cache lifetime in seconds is truncated to Int, with a fallback of 60.
     */
    val freshFacesProfileCacheSeconds: Int get() {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/max_cache_age_seconds" }
            ?.configValue
        return ((value as? Number) ?: 60).toInt()
    }

    /**
     * The default distance in miles is truncated to Int, with a fallback of 500.
     */
    val freshFacesDefaultDistanceMi: Int get() {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/default_distance_mi" }
            ?.configValue
        return ((value as? Number) ?: 500).toInt()
    }

    fun getFreshFacesDefaultDistanceList(): List<Int> {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/distance_filter_values_mi" }
            ?.configValue
        // Items that are not numbers are dropped and the rest are truncated, so [50, "x", 150.0]
        // gives [50, 150]. A configured empty list is returned as empty, because only a missing or
        // non-list value uses the defaults.
        return (value as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: DEFAULT_FRESH_FACES_DEFAULT_DISTANCE_LIST
    }

    /**
     * A missing or non-string label gives "More Faces".
     */
    fun getFreshFacesButtonCta(): String {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/refresh_button_cta" }
            ?.configValue
        return (value as? String) ?: "More Faces"
    }

    /**
     * The intro screen is shown unless the key holds false.
     */
    fun enableFreshFacesIntroScreen(): Boolean {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/intro_screen_enabled" }
            ?.configValue
        return (value as? Boolean) ?: true
    }

    /**
     * The intro title, subtitle and CTA each fall back to the same text as their
     * DEFAULT_FRESH_FACES_INTRO_SCREEN constants.
     */
    val freshFacesIntroScreenTitle: String get() {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/intro_title" }
            ?.configValue
        return (value as? String) ?: "Fresh faces are joining all the time!"
    }

    val freshFacesIntroScreenSubtitle: String get() {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/intro_subtitle" }
            ?.configValue
        return (value as? String) ?: "Be one of the first to welcome the hottest new guys in the app. Don't miss your chance to make new connections and unforgettable memories!"
    }

    val freshFacesIntroScreenCta: String get() {
        val value = getConfig()
            .firstOrNull { it.configName == "fresh_faces/intro_cta" }
            ?.configValue
        return (value as? String) ?: "Continue"
    }

    // Flirts
    fun enableFlirtModal(): Boolean {
        // The flirt request modal is shown unless the key holds false.
        val value = getConfig()
            .firstOrNull { it.configName == "flirts/request_modal_enabled" }
            ?.configValue
        return (value as? Boolean) ?: true
    }

    /**
     * The accept and decline labels fall back to "Accept" and "Not now".
     */
    val flirtRequestsModalCtaText: String get() {
        val value = getConfig()
            .firstOrNull { it.configName == "flirts/request_modal_cta_text" }
            ?.configValue
        return (value as? String) ?: "Accept"
    }

    val flirtRequestsModalDeclineCtaText: String get() {
        val value = getConfig()
            .firstOrNull { it.configName == "flirts/request_modal_decline_cta_text" }
            ?.configValue
        return (value as? String) ?: "Not now"
    }

    /**
     * The variant modal style is used only when the key holds true.
     */
    fun useFlirtRequestsVariantStyleModal(): Boolean {
        val value = getConfig()
            .firstOrNull { it.configName == "flirts/request_modal_variant_style" }
            ?.configValue
        return (value as? Boolean) ?: false
    }

    /**
     * The message is shown in the request modal only when the key holds true.
     */
    fun shouldShowMessageInFlirtRequestModal(): Boolean {
        val value = getConfig()
            .firstOrNull { it.configName == "flirts/request_modal_message_display" }
            ?.configValue
        return (value as? Boolean) ?: false
    }

    // Core Experience Survey
    fun enableCoreExpSurvey(): Boolean {
        // The core experience survey is off unless the key holds true.
        val value = getConfig()
            .firstOrNull { it.configName == "active_user_survey/enabled" }
            ?.configValue
        return (value as? Boolean) ?: false
    }

    val coreExpSurveyModalTriggerCondition: CoreExpSurveyModalCondition get() {
        val value = (getConfig()
            .firstOrNull { it.configName == "active_user_survey/modal_trigger_condition" }
            ?.configValue as? Map<*, *>) ?: mapOf<String, Any?>()
        // A missing or non-map value becomes "{}". Gson then builds a condition from that, so the
        // default condition is used only when parsing throws or returns null.
        val json = JSONObject(value).toString()
        // A condition that fails to parse falls back to the default one
        val condition = try {
            Gson().fromJson(json, CoreExpSurveyModalCondition::class.java)
        } catch (e: Exception) {
            LogUtil.e("GsonUtil", e.message, e)
            null
        }
        return condition ?: CoreExpSurveyModalCondition.Companion.default()
    }

    /**
     * The delay in minutes is truncated to Int, with a fallback of 10.
     */
    val coreExpSurveyDisplayDelayMinutes: Int get() {
        val value = getConfig()
            .firstOrNull { it.configName == "active_user_survey/survey_delay_minutes" }
            ?.configValue
        return ((value as? Number) ?: 10).toInt()
    }

    /**
     * Returns the configured survey address, or a built-in one when the value is missing or not a
     * string.
     */
    val coreExpSurveyUrl: String get() {
        val value = getConfig()
            .firstOrNull { it.configName == "active_user_survey/survey_url" }
            ?.configValue
        return (value as? String) ?: "https://survey.example/to/SURVEY_FORM_ID"
    }

    /**
     * The fallback path is the same string as DEFAULT_CORE_EXP_SURVEY_COMPLETED_REDIRECT_PATH.
     */
    fun getCoreExpSurveyCompletedRedirectPath(): String {
        val value = getConfig()
            .firstOrNull { it.configName == "active_user_survey/redirect_path" }
            ?.configValue
        return (value as? String) ?: "close_survey_web_view"
    }

    /**
     * The cooldown in days is truncated to Int, with a fallback of 30.
     */
    val coreExpSurveyCooldownMinIntervalDays: Int get() {
        val value = getConfig()
            .firstOrNull { it.configName == "active_user_survey/min_interval_days" }
            ?.configValue
        return ((value as? Number) ?: 30).toInt()
    }

    /**
     * This reads the remote value only; enableScreenshotBlocking puts the debug override on top of
     * it.
     */
    fun enableScreenshotBlockingFromFlagr(): Boolean {
        val value = getConfig()
            .firstOrNull { it.configName == "screenshot_blocking/enabled" }
            ?.configValue
        return (value as? Boolean) ?: false
    }

    /**
     * Debug-menu choice first, remote flag second.
     */
    fun enableScreenshotBlocking(): Boolean {
        // This may build a fresh preferences store if setConfigs has not run yet; with none
        // available, the remote flag decides.
        val preferences = getOrCreatePref()
        // The debug value is used only when its "Set" marker is true, so a debug setting of false
        // can turn blocking off even when the remote flag is true.
        return preferences
            ?.takeIf { it.isSecureScreensEnabledFromDebugMenuSet }
            ?.isSecureScreensEnabledFromDebugMenu
            ?: enableScreenshotBlockingFromFlagr()
    }

    // Hot Picks
    fun enableHotPicksTab(): Boolean {
        // The hot picks tab is off unless the key holds the Boolean true.
        val value = getConfig()
            .firstOrNull { it.configName == "hot_tab/enabled" }
            ?.configValue
        return (value as? Boolean) ?: false
    }
}
