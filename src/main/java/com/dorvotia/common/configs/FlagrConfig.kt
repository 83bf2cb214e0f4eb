package com.dorvotia.common.configs

// Remote config keys for the feature flags and the default values used when a key is not set.
class FlagrConfig {
    /**
     * Every value here is a compile-time constant, so Kotlin copies it into each place that uses
     * it. All but the two public defaults at the end are private, so nothing outside FlagrConfig
     * can read the keys or the other defaults.
     */
    companion object {
        private const val KEY_ONBOARDING_MIN_PHOTOS = "onboarding/flirt_intro_enabled"
        private const val DEFAULT_PHOTO_UPLOAD_ONBOARDING_AUTO_CONTINUE = false
        private const val DEFAULT_PHOTO_UPLOAD_START_SCREEN_SUBTITLE = ""
        private const val KEY_PHOTO_UPLOAD_SLOT_COUNT_ON_START_SCREEN =
            "onboarding/photo_slots_on_start_count"
        private const val DEFAULT_PHOTO_UPLOAD_SLOT_COUNT_ON_START_SCREEN = 1
        private const val KEY_PHOTO_UPLOAD_SLOT_COUNT_ON_END_SCREEN =
            "onboarding/photo_slots_on_end_count"
        private const val DEFAULT_PHOTO_UPLOAD_SLOT_COUNT_ON_END_SCREEN = 1
        /**
         * Verification, profile details, DTX onboarding and bio each have separate male and female
         * keys. Their defaults further down have no gender suffix, so one default stands for both
         * genders.
         */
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
         * This is the same remote key as the hot picks tab flag, not a separate one. Both names
         * always read one value, and changing the string changes both.
         */
        private const val KEY_SEARCH_HOT_PICKS = KEY_ENABLE_HOT_PICKS_TAB
        private const val KEY_ENABLE_FLIRT_INTRO = "flirts/intro_modal_enabled"
        private const val KEY_ENABLE_FLIRT_REQUESTS_MODAL = "flirts/request_modal_enabled"
        private const val KEY_ENABLE_VIP_SUPPORT_IN_INBOX =
            "profile_details/show_vip_support_entry_cta_in_chat"
        /**
         * This reuses the VIP support key, so the chat list item and the inbox entry read one
         * remote value. Editing one string splits or moves both.
         */
        private const val KEY_SUPPORT_IN_CHAT_LIST_ITEM = KEY_ENABLE_VIP_SUPPORT_IN_INBOX
        private const val KEY_ENABLE_FRESH_FACES = "fresh_faces/enabled"
        /**
         * This reuses the fresh faces enable key. Both constants resolve to one remote value.
         */
        private const val KEY_FRESH_FACES_ENABLED = KEY_ENABLE_FRESH_FACES
        private const val KEY_FRESH_FACES_BATCH_SIZE: String = "fresh_faces/batch_size"
        /**
         * This distance is in miles, while the visitors and inbox radii below are in kilometres.
         * 500 mi is about 805 km, so do not compare them without converting.
         */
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
        private const val DEFAULT_PHOTO_UPLOAD_ONBOARDING_MIN = 1
        /**
         * This is in seconds: 300 s is 5 minutes between checks. The key name carries no unit, so
         * the unit is set only by this constant's name.
         */
        private const val DEFAULT_MAINTENANCE_CHECK_FREQUENCY_SEC = 300
        /**
         * When the remote value is unset, these profile steps can be skipped, and the add flags
         * below default to false.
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
         * These are fallback user-facing consent texts. Each is used verbatim when no remote text
         * is available.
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
        /**
         * Highlights default to both addable and skippable. DTX onboarding defaults to skippable
         * but not addable.
         */
        private const val DEFAULT_CAN_CAN_ADD_HIGHLIGHT_ONBOARDING = true
        private const val DEFAULT_CAN_SKIP_HIGHLIGHTS_ONBOARDING = true
        private const val DEFAULT_CAN_SKIP_DTX_ONBOARDING = true
        private const val DEFAULT_ENABLE_SKIP_BIO_IN_ONBOARDING_BY_GENDER = false
        private const val DEFAULT_ONBOARDING_BOTH_GENDER_PREFERENCE = false
        private const val DEFAULT_ONBOARDING_BOTH_GENDER_PREFERENCE_TEXT = "Everyone"
        /**
         * All four account creation interstitials default to on, so each must be turned off
         * remotely to hide it.
         */
        private const val DEFAULT_ACCOUNT_CREATION_ENABLE_INTRO_INTERSTITIAL = true
        private const val DEFAULT_ACCOUNT_CREATION_ENABLE_PREF_INTRO_INTERSTITIAL = true
        private const val DEFAULT_ACCOUNT_CREATION_ENABLE_PROFILE_INTRO_INTERSTITIAL = true
        private const val DEFAULT_ACCOUNT_CREATION_ENABLE_VERIFICATION_INTERSTITIAL = true
        /**
         * Onboarding verification defaults to off and skippable. Turning it on remotely does not
         * by itself make it mandatory, because the skip key is separate.
         */
        private const val DEFAULT_ENABLE_ONBOARDING_VERIFICATION = false
        private const val DEFAULT_CAN_SKIP_ONBOARDING_VERIFICATION = true
        private const val DEFAULT_ENABLE_VISITORS_FILTERS = false
        private const val DEFAULT_ENABLE_HOT_PICKS_TAB = false
        private const val DEFAULT_ENABLE_FLIRT_INTRO = false
        private const val DEFAULT_ENABLE_FLIRT_REQUESTS_MODAL = true
        private const val DEFAULT_ENABLE_VIP_SUPPORT_IN_INBOX = true
        private const val DEFAULT_ENABLE_FRESH_FACES = false
        private const val DEFAULT_FRESH_FACES_BATCH_SIZE: Int = 30
        /**
         * This is in miles, unlike the km defaults used for visitors and the inbox.
         */
        private const val DEFAULT_FRESH_FACES_DEFAULT_DISTANCE_MI: Int = 500
        /**
         * This is in seconds: 60 s keeps a fetched fresh faces profile for 1 minute.
         */
        private const val DEFAULT_FRESH_FACES_PROFILE_CACHE_SECONDS: Int = 60
        private const val DEFAULT_FRESH_FACES_BUTTON_CTA: String = "More Faces"
        private const val DEFAULT_FRESH_FACES_ENABLE_INTRO_SCREEN: Boolean = true
        private const val DEFAULT_FRESH_FACES_INTRO_SCREEN_TITLE: String = "Fresh faces are joining all the time!"
        private const val DEFAULT_FRESH_FACES_INTRO_SCREEN_SUBTITLE: String = "Be one of the first to welcome the hottest new guys in the app. Don't miss your chance to make new connections and unforgettable memories!"
        private const val DEFAULT_FRESH_FACES_INTRO_SCREEN_CTA: String = "Continue"
        /**
         * Both event tracking flags default to on, so tracking runs unless a remote value turns it
         * off. Their keys are declared just below; declaration order does not matter for consts.
         */
        private const val DEFAULT_ENABLE_AMP_EVENTS = true
        private const val DEFAULT_ENABLE_AF_EVENTS = true
        private const val DEFAULT_ENABLE_SKIP_BUTTON_ON_ICON_STYLE_ACTION_BUTTONS = false
        private const val DEFAULT_ENABLE_SCREENSHOT_BLOCKING = false
        private const val KEY_ENABLE_AMP_EVENTS = "event_tracking/enable_amplitude_tracking"
        private const val KEY_ENABLE_AF_EVENTS = "ads_platform_events/appsflyer_enabled"
        private const val DEFAULT_AWS_FACE_DETECTION_ENABLED = false
        private const val DEFAULT_VISITORS_UI = 6
        /**
         * This is in kilometres and typed Float, unlike the Int miles used for fresh faces.
         */
        private const val DEFAULT_VISITORS_LOCAL_DISTANCE_KM = 100f
        private const val DEFAULT_SHOW_WORLD_WIDE_IN_VISITORS_DISTANCE_FILTER = true
        /**
         * This is the literal string "none", not null.
         */
        private const val DEFAULT_DECLINE_VISITORS_PLACE = "none"
        private const val KEY_DEFAULT_VISITORS_BANNER_MIN_VISITS = 1
        private const val DEFAULT_ENABLE_VISITORS_BANNER_INBOX_ENABLED = false
        private const val DEFAULT_ENABLE_VISITORS_BANNER_DP_ENABLED = false
        private const val DEFAULT_RESKIN_PICKS = false
        private const val DEFAULT_RESKIN_CHATS = false
        private const val DEFAULT_RESKIN_VISITORS = false
        private const val DEFAULT_RESKIN_SETTINGS = false
        private const val DEFAULT_RESKIN_FRESH_FACES = false
        /**
         * When no remote value is set, 0 photos are needed to unlock and 1 photo is visible
         * without unlocking.
         */
        private const val DEFAULT_DPS_UNLOCK_PHOTO_MIN_REQUIRED_TO_UNLOCK = 0
        private const val DEFAULT_DPS_UNLOCK_PHOTO_MAX_VISIBLE_PHOTOS_WITHOUT_UNLOCK = 1
        private const val DEFAULT_FILTER_LABEL_ON_VISITORS_BANNERS = "Visited you 🕵️"
        private const val DEFAULT_CHAT_TITLE_ON_VISITORS_BANNERS = "Wanna See Who Liked You?"
        /**
         * The embedded \n splits this copy over two lines, so the view showing it must allow more
         * than one line.
         */
        private const val DEFAULT_CHAT_SUBTITLE_ON_VISITORS_BANNERS = "Peek at your admirers.\nFlirt, chat, connect—ignite your match!"
        private const val KEY_FLIRTS_PAYWALL = "flirts/paywall"
        private const val KEY_FLIRTS_PAYWALL_FIRST_PURCHASE_OFFER = "flirts/first_purchase_offer"
        /**
         * The embedded \n puts this title on two lines.
         */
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
         * This is in days: 30 days is roughly a month between survey prompts.
         */
        private const val DEFAULT_CORE_EXP_SURVEY_COOLDOWN_MIN_INTERVAL_DAYS = 30
        /**
         * This is in minutes: 10 minutes is 600 s before the survey is shown.
         */
        private const val DEFAULT_CORE_EXP_SURVEY_DISPLAY_DELAY_MINUTES = 10
        private const val DEFAULT_CORE_EXP_SURVEY_URL = "https://surveys.example/to/sampleForm"
        private const val DEFAULT_CORE_EXP_SURVEY_COMPLETED_REDIRECT_PATH = "close_survey_web_view"

        private const val KEY_ENABLE_ACCOUNT_DELETION_SURVEY = "deletion_survey/typeform_enabled"
        private const val DEFAULT_ENABLE_ACCOUNT_DELETION_SURVEY = false

        private const val KEY_INBOX_UI_VERSION = "inbox/inbox_version"
        /**
         * Like the placement, layout and version defaults below, this is an identifier-style
         * string rather than display copy.
         */
        private const val DEFAULT_INBOX_UI_VERSION = "local_ww_tabs"

        private const val KEY_INBOX_FLIRT_REQUEST_PLACEMENT = "inbox/flirt_requests_placement"
        private const val DEFAULT_INBOX_FLIRT_REQUEST_PLACEMENT = "chat_list"
        /**
         * The remote key sits under daily_picks/, not fresh_faces/, so search for the string and
         * not the constant name when tracing it.
         */
        private const val KEY_FRESH_FACES_REVIEW_MODE: String = "daily_picks/enable_first_content_versionCode"
        private const val DEFAULT_REVIEW_MODE: Boolean = false
        private const val KEY_INBOX_LOCAL_DISTANCE_KM = "inbox/radius_of_the_local_tab"
        /**
         * This is in kilometres and typed Float. It matches the visitors local default of 100 km
         * but is configured by its own key.
         */
        private const val DEFAULT_INBOX_LOCAL_DISTANCE_KM = 100f

        private const val KEY_FLIRT_INTRO_AFTER_N_LIKES = "flirts/intro_modal_after_n_likes"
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
         * The quota defaults to 50 per refresh period. The period default is 1, and its unit is
         * not given here.
         */
        private const val DEFAULT_FLIRT_QUOTA_LIMIT = 50

        private const val KEY_FLIRT_QUOTA_REFRESH_PERIOD = "flirts/quota_refresh_period"
        private const val DEFAULT_FLIRT_QUOTA_REFRESH_PERIOD = 1


        private const val KEY_FLIRT_SHOW_SEND_FLIRT_BEFORE_PAYWALL = "flirts/click_send_flirt_first"
        /**
         * This defaults to true, so the send flirt step comes before the paywall unless the remote
         * value turns it off.
         */
        private const val DEFAULT_FLIRT_SHOW_SEND_FLIRT_BEFORE_PAYWALL = true

        private const val KEY_EDIT_PROFILE_VERIFICATION_VERSION = "verification/version"
        private const val DEFAULT_EDIT_PROFILE_VERIFICATION_VERSION = "intro_label_modal"

        private const val KEY_PICKS_PREFERENCES_PLACEMENT = "daily_picks/daily_picks_preferences_placement"
        private const val DEFAULT_PICKS_PREFERENCES_PLACEMENT = "settings"

        private const val KEY_PICKS_PREFERENCES_AUTO_EXPAND_DISTANCE_ENABLED = "daily_picks/distance_filter_auto_expand_disclaimer_enabled"
        /**
         * The auto-expand disclaimer defaults to on, and its text comes from the key below.
         */
        private const val DEFAULT_PICKS_PREFERENCES_AUTO_EXPAND_DISTANCE_ENABLED = true

        private const val KEY_PICKS_PREFERENCES_DISTANCE_FILTER_AUTO_EXPAND_DISCLAIMER = "daily_picks/distance_filter_auto_expand_disclaimer_text"
        private const val DEFAULT_PICKS_PREFERENCES_DISTANCE_FILTER_AUTO_EXPAND_DISCLAIMER = "Expand the filter to show more people if I’ve seen everyone"

        private const val KEY_ENABLE_SUPERCHARGE_TO_FREE_USER_ON_PICKS_SCREEN = "supercharge/free_user_enabled"
        /**
         * The free-user supercharge offer defaults to off. The product id below applies only when
         * it is on.
         */
        private const val DEFAULT_ENABLE_SUPERCHARGE_TO_FREE_USER_ON_PICKS_SCREEN = false

        private const val KEY_SUPERCHARGE_SKU = "supercharge/free_user_product_id"
        private const val DEFAULT_SUPERCHARGE_SKU = "supercharge_weekly"

        private const val KEY_VERIFICATION_ENABLE_BRIGHTNESS_DEBUG = "verification/enable_brightness_debug"
        /**
         * Brightness debug and the result quality check both default to off.
         */
        private const val DEFAULT_VERIFICATION_ENABLE_BRIGHTNESS_DEBUG = false

        private const val KEY_VERIFICATION_ENABLE_RESULT_QUALITY_CHECK = "verification/enable_result_quality_check"
        private const val DEFAULT_VERIFICATION_ENABLE_RESULT_QUALITY_CHECK = false

        private const val KEY_VERIFICATION_LUMA_P95_THRESHOLD = "verification/verification_luma_p95_threshold"
        /**
         * This and the DR threshold below are fractions under 1, while the p95/p50 threshold is a
         * ratio above 1. Keep each remote value on the same scale as its default.
         */
        private const val DEFAULT_VERIFICATION_LUMA_P95_THRESHOLD = 0.35f

        private const val KEY_VERIFICATION_LUMA_DR_THRESHOLD = "verification/verification_luma_dr_threshold"
        private const val DEFAULT_VERIFICATION_LUMA_DR_THRESHOLD = 0.10f

        private const val KEY_VERIFICATION_LUMA_P95_P50_RATIO_THRESHOLD = "verification/verification_luma_p95_p50_ratio_threshold"
        private const val DEFAULT_VERIFICATION_LUMA_P95_P50_RATIO_THRESHOLD = 1.4f

        private const val KEY_FORCE_VERIFICATION_NUMBER_OF_BLINKS = "verification/necessary_number_of_blinks_for_verification"
        /**
         * Two blinks are required by default.
         */
        private const val DEFAULT_FORCE_VERIFICATION_NUMBER_OF_BLINKS = 2

        private const val KEY_FORCE_VERIFICATION_ON_EXISTING_ACCOUNT = "verification/apply_to_existing_accounts"
        /**
         * Forcing verification on existing accounts and on existing sessions are separate keys,
         * and both default to off.
         */
        private const val DEFAULT_FORCE_VERIFICATION_ON_EXISTING_ACCOUNT = false

        private const val KEY_FORCE_VERIFICATION_ON_EXISTING_SESSION = "verification/apply_to_existing_session"
        private const val DEFAULT_FORCE_VERIFICATION_ON_EXISTING_SESSION = false

        private const val KEY_LOCATION_UPDATE_THRESHOLD_KM = "location/location_change_minimum_distance"
        /**
         * This is in kilometres but typed Int, while the other km defaults are Float.
         */
        private const val DEFAULT_LOCATION_UPDATE_THRESHOLD_KM = 10

        private const val KEY_PN_PERMISSION_LAYOUT = "push_notification_popup/layout_version"
        private const val DEFAULT_PN_PERMISSION_LAYOUT = "baseline_layout_and_message"

        private const val KEY_MAX_DTX_COUNT = "profile_details/max_dtx_count_selectable"
        /**
         * Up to 10 DTX entries can be selected by default.
         */
        private const val DEFAULT_MAX_DTX_COUNT = 10

        private const val KEY_PHOTO_UPLOAD_COMPRESSION_LEVEL = "photos/photo_upload_compression_level"
        /**
         * This is public and, as a const, is copied into callers at compile time. Code in other
         * classes that uses it keeps the old value until it is recompiled.
         */
        const val DEFAULT_PHOTO_UPLOAD_COMPRESSION_LEVEL = 80


        /**
         * This is public like the compression level, and it has no matching key in this class.
         */
        const val DEFAULT_PROFILE_CARD_VERSION = "edge_to_edge_w_bio"

    }

}
