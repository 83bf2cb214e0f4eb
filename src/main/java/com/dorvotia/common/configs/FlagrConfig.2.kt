package com.dorvotia.common.configs

import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.model.FlagrConfigItemModel
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.createAppPref

/**
 * As an object, this holds one pref and one configList shared by the whole process.
 */
object FlagrConfig {

    // ── Keys ──────────────────────────────────────────────────────────────────

    private const val KEY_MAINTENANCE_CHECK_FREQUENCY_SEC = "profile_options/maintenance_check_frequency_sec"

    private const val KEY_REVIEW_MODE = "review_mode/enable_review_mode_android"



    private const val KEY_FRESH_FACES_DEFAULT_DISTANCE_LIST = "fresh_faces/distance_filter_values_mi"
    private const val KEY_FRESH_FACES_BATCH_SIZE = "fresh_faces/batch_size"
    private const val KEY_FRESH_FACES_PROFILE_CACHE_SECONDS = "fresh_faces/max_cache_age_seconds"
    /**
     * This threshold is in kilometres, unlike the fresh faces distances, which are in miles.
     */
    private const val KEY_LOCATION_UPDATE_THRESHOLD_KM = "location/update_threshold_km"

    private const val KEY_VISITORS_FILTERS_LIST: String = "visitors/filters_list"

    private const val KEY_FLIRT_INTRO_AFTER_N_LIKES = "flirts/intro_modal_after_num_likes"
    private const val KEY_FLIRTS_PAYWALL_RETURNING_PURCHASE_OFFER = "flirts/returning_users_flirt_offer"

    private const val KEY_FORCE_VERIFICATION_ON_EXISTING_SESSION = "verification/force_on_existing_session"
    private const val KEY_FORCE_VERIFICATION_ON_EXISTING_ACCOUNT = "verification/force_on_existing_account_login"

    private const val KEY_INBOX_UI_VERSION = "inbox/version"
    private const val VARIANT_INBOX_UI_VERSION = "matches_list_square_tiles"
    private const val KEY_INBOX_LOCAL_DISTANCE_KM = "inbox/local_distance_km"

    private const val KEY_INBOX_FLIRT_REQUEST_PLACEMENT = "inbox/flirt_request_placement"
    private const val VARIANT_INBOX_FLIRT_REQUEST_PLACEMENT = "top_tab"

    private const val KEY_VERIFICATION_ENABLE_BRIGHTNESS_DEBUG = "verification/brightness_debug_enabled"

    private const val KEY_PN_PERMISSION_LAYOUT = "onboarding/new_pn_prompt_layout"
    private const val VARIANT_PN_PERMISSION_LAYOUT = "new_layout_baseline_message"


    private const val KEY_VISITORS_UI = "visitors/version"

    private const val KEY_VISITORS_DISTANCE_FILTER = "visitors/distance_options"
    private const val KEY_VISITORS_LOCAL_DISTANCE_KM = "visitors/local_distance_km"

    private const val KEY_DECLINE_VISITORS_PLACE = "visitors/decline_visitor_placement"
    private const val VARIANT_DECLINE_VISITORS_PLACE_GRID_AND_PROFILE = "grid_and_profile"
    private const val VARIANT_DECLINE_VISITORS_PLACE_PROFILE_ONLY = "profile_only"

    private const val KEY_FRESH_FACES_ENABLE_INTRO_SCREEN: String = "fresh_faces/intro_screen_enabled"
    private const val KEY_FRESH_FACES_INTRO_SCREEN_TITLE: String = "fresh_faces/intro_title"
    private const val KEY_FRESH_FACES_INTRO_SCREEN_SUBTITLE: String = "fresh_faces/intro_subtitle"
    private const val KEY_FRESH_FACES_INTRO_SCREEN_CTA: String = "fresh_faces/intro_cta"

    private const val KEY_SHOW_WORLD_WIDE_IN_VISITORS_DISTANCE_FILTER: String = "visitors/show_worldwide_option"

    private const val KEY_FRESH_FACES_DEFAULT_DISTANCE_MI: String = "fresh_faces/default_distance_mi"
    private const val KEY_FRESH_FACES_BUTTON_CTA: String = "fresh_faces/refresh_button_cta"

    private const val KEY_VERIFICATION_ENABLE_RESULT_QUALITY_CHECK: String = "verification/quality_check_enabled"
    private const val KEY_VERIFICATION_LUMA_P95_THRESHOLD: String = "verification/luma_p95_threshold"
    private const val KEY_VERIFICATION_LUMA_P95_P50_RATIO_THRESHOLD: String =
        "verification/luma_p95_p50_ratio_threshold"
    private const val KEY_VERIFICATION_LUMA_DR_THRESHOLD: String = "verification/luma_dr_threshold"


    private const val KEY_ONBOARDING_GENDER_SELECTION: String = "onboarding/gender_selection"
    private const val KEY_ONBOARDING_BOTH_GENDER_PREFERENCE_MALE: String =
        "onboarding/allow_both_gender_preference_male"
    private const val KEY_ONBOARDING_BOTH_GENDER_PREFERENCE_FEMALE: String =
        "onboarding/allow_both_gender_preference_female"
    private const val KEY_ONBOARDING_BOTH_GENDER_PREFERENCE_TEXT: String =
        "onboarding/both_gender_preference_text"

    /**
     * Each photo upload setting has separate male and female keys, so the two are tuned
     * independently.
     */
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
     * Public, unlike most keys here, so code outside this object can refer to it.
     */
    const val KEY_PAYWALL_DEFAULT_OFFERING = "paywalls/default_offering"
    private const val KEY_PAYWALL_DISCOUNT_OFFERING = "paywalls/discount_offering"

    private const val KEY_PHOTO_UPLOAD_COMPRESSION_LEVEL: String =
        "photo_upload/compression_level_android"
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

    private const val KEY_SUPERCHARGE_SKU: String = "supercharge/iap_id_android"

    /**
     * Both quota keys are public so they can be used outside this object.
     */
    const val KEY_FLIRT_QUOTA_LIMIT: String = "flirts/flirt_quota_limit"
    const val KEY_FLIRT_QUOTA_REFRESH_PERIOD: String = "flirts/flirt_quota_refresh_period"
    private const val KEY_SEND_FLIRT_TITLE_TEXT: String = "flirts/send_flirt_title_text"
    private const val KEY_SEND_FLIRT_BODY_TEXT: String = "flirts/send_flirt_body_text"
    private const val KEY_SEND_FLIRT_CTA_BUTTON_TEXT: String = "flirts/send_flirt_cta_text"
    private const val KEY_SEND_FLIRT_CANCEL_BUTTON_TEXT: String = "flirts/send_flirt_cancel_text"
    private const val KEY_FLIRT_MESSAGES_MALE_TO_FEMALE: String = "flirts/messages_male_to_female"
    private const val KEY_FLIRT_MESSAGES_FEMALE_TO_MALE: String = "flirts/messages_female_to_male"

    private const val KEY_FLIRT_ENABLE_PRESET_MESSAGES: String = "flirts/preset_flirts_enabled"
    private const val KEY_FLIRT_ENABLE_CUSTOM_FLIRTS: String = "flirts/custom_flirts_enabled"
    private const val KEY_FLIRT_INPUT_PLACE_HOLDER_TEXT: String = "flirts/input_placeholder_text"

    private const val KEY_FLIRT_SHOW_SEND_FLIRT_BEFORE_PAYWALL: String = "flirts/show_send_flirt_modal_before_paywall"
    private const val KEY_FLIRT_REQUEST_MODAL_MESSAGE_DISPLAY: String = "flirts/request_modal_message_display"
    private const val KEY_FLIRT_REQUESTS_MODAL_CTA_TEXT: String = "flirts/request_modal_cta_text"
    private const val KEY_FLIRT_REQUESTS_MODAL_DECLINE_CTA_TEXT: String = "flirts/request_modal_decline_cta_text"

    private const val KEY_PICKS_PREFERENCES_PLACEMENT = "picks_preferences/distance_filter_placement"
    private const val VARIANT_PICKS_PREFERENCES_PLACEMENT: String = "daily_picks"

    /**
     * The key and its variant string are both public.
     */
    const val KEY_PROFILE_CARD_VERSION = "daily_picks/profile_version"
    const val VARIANT_PROFILE_CARD_VERSION: String = "edge_to_edge_w_bio_v2"

    private const val KEY_PICKS_PREFERENCES_SECTION_VISIBILITY: String = "picks_preferences/controls_available"

    private const val KEY_PICKS_PREFERENCES_AUTO_EXPAND_DISTANCE_ENABLED: String =
        "picks_preferences/auto_expand_max_distance"
    private const val KEY_PICKS_PREFERENCES_AUTO_EXPAND_DISTANCE_DISCLAIMER: String =
        "picks_preferences/auto_expand_disclaimer"

    private const val KEY_PICKS_PREFERENCES_DISTANCE_STEPS = "picks_preferences/max_distance_filter_steps"


    private const val KEY_FORCE_VERIFICATION_NUMBER_OF_BLINKS : String = "verification/number_of_blinks"


    private const val KEY_MAX_DTX_COUNT: String = "profile_details/dtx_try_max_tags"


    /**
     * Ten entries. The female-to-male list below has nine, so the two lists do not line up by
     * index.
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
     * Five ascending distances from 50 to 500. The matching key names miles, while the location,
     * inbox and visitors distance keys name kilometres.
     */
    val DEFAULT_FRESH_FACES_DEFAULT_DISTANCE_LIST: List<Int> = listOf(50, 150, 300, 450, 500)

    /**
     * Values mix String and Boolean under Any, so readers must cast "free" and "dot" themselves.
     */
    val DEFAULT_DPS_FILTER_LIST: List<Map<String, Any>> = listOf(
        mapOf("id" to "nearby", "label" to "📍Nearby", "free" to true, "dot" to false)
    )

    val DEFAULT_ACCOUNT_RELATIONSHIP_STATUS_TAGS: List<Map<String, String>> = listOf(
        mapOf("key" to "single", "label" to "Single"),
        mapOf("key" to "restarting", "label" to "Restarting after a breakup"),
        mapOf("key" to "situations", "label" to "Situationships"),
        mapOf("key" to "ethical_open", "label" to "Ethical Open Relationships"),
        mapOf("key" to "prefer_no", "label" to "Prefer not to say"),
    )

    /**
     * The key "prefer_no" recurs in the relationship, ethnicity and sexuality lists. Keys are
     * unique within each list but not across them.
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
     * Unlike the other tag lists, each entry here also carries a "description".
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
     * Reading this before it is assigned throws, so access goes through getOrCreatePref.
     */
    private lateinit var pref: AppPref

    // Falls back to a fresh, uncached AppPref when none has been set yet.
    private fun getOrCreatePref(): AppPref? {
        // Checking isInitialized first avoids the exception that reading an unset lateinit var
        // throws.
        if (this::pref.isInitialized) return pref

        // Yields null when DownApplication has no context yet, so every caller must handle a null
        // AppPref.
        return DownApplication.getAppContext()?.let {
            createAppPref(it)
        }
    }
    /**
     * Null until a list is assigned, which keeps "no list yet" apart from an empty list.
     */
    private var configList: List<FlagrConfigItemModel>? = null
}
