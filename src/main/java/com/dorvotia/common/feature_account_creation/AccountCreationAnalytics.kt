/*
 * Reports each onboarding step to analytics, from the intro screens through name, birth date,
 * gender, preferences, group play, profile details and verification to account creation. Most
 * methods send one named event through AnalyticsManager, some with a JSONObject payload built
 * inline from their arguments. Others also forward to AppsFlyerHelper, set user properties through
 * the imported send helpers, or derive payload values from config models. The object holds no
 * state of its own, so nothing here stops an event from being sent twice or out of step order. The
 * calling screens decide when, and how often, each method fires.
 */
package com.dorvotia.common.feature_account_creation

import android.content.Context
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.analytics.sendAccountGenderUserProperties
import com.dorvotia.common.analytics.sendGroupPlayIntentionUserProperty
import com.dorvotia.common.analytics.sendGroupPlayPartnerOptionsUserProperty
import com.dorvotia.common.analytics.sendGroupPlayPartnerUserProperty
import com.dorvotia.common.component_highlights_selection.data_source.HighlightsDataSourceHelper
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.AgeRangeDetailsConfigModel
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.getMaxOffset
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.getMinDelta
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.getMinOffset
import com.dorvotia.common.feature_account_creation.section2.distance_pref.model.getDistanceList
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.feature_picks_preferences.model.findDefault
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.third_party_service.AppsFlyerHelper
import org.json.JSONObject

/**
 * A stateless singleton, so screens call its methods directly without creating or passing an
 * instance.
 */
object AccountCreationAnalytics {

    /** Section 1 */
    fun logSection1InterstitialShowsEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_account_intro_viewed")
    }

    /** Section 1 Profile Name */
    fun logProfileNameViewedEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_name_viewed")
    }

    fun logProfileNameEnteredEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_name_entered")
    }

    /** Section 1 DOB */
    fun logDobEnteredEvent(age: Int) {
        // The age is put into the payload as received, with no range check here, so any bounds
        // must be enforced by the caller.
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_dob_entered",
            JSONObject().apply {
                put("age", age)
            }
        )
    }

    fun logDobConfirmedEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_dob_confirmed")
    }

    fun logAgePolicyViewedEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_dob_underage_viewed")
    }

    fun logAgePolicySupportTappedEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_dob_underage_support_tapped")
    }

    fun logAgePolicyTosTappedEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_dob_underage_tos_tapped")
    }

    /** Section 1 Account Gender */
    fun logAccountGenderSelectedEvent(context: Context?, gender: String) {
        // A gender selection reaches three sinks in a fixed order: the AppsFlyer event first, then
        // the gender user property, then the analytics event. The context may be null and is
        // passed through unchanged.
        AppsFlyerHelper.logAccountGenderSelectedEvent(
            context = context,
            accountGender = gender
        )

        // This is an extension call on the gender string itself, so the same raw key used in the
        // event payload also becomes the user property.
        gender.sendAccountGenderUserProperties()

        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_gender_selected",
            JSONObject().apply {
                put("gender", gender)
            }
        )
    }

    /** Section 1 Sexuality */
    fun logSexualityViewedEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_sexuality_viewed")
    }

    fun logSkipSexualityEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_sexuality_skipped")
    }

    fun logSexualitySelectedEvent(sexualityKey: String) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_sexuality_saved",
            JSONObject().apply {
                put("sexuality", sexualityKey)
            }
        )
    }

    /** Section 1 Relationship Status */
    fun logRelationshipStatusViewedEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_relationship_status_viewed")
    }

    fun logSkipRelationshipStatusEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_relationship_status_skipped")
    }

    fun logRelationshipStatusSelectedEvent(relationshipStatusKey: String) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_relationship_status_saved",
            JSONObject().apply {
                put("status", relationshipStatusKey)
            }
        )
    }

    /** Section 2 */
    fun logSection2InterstitialShowsEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_prefs_intro_viewed")
    }

    /** Section 2 Partner Gender */
    fun logGenderPreferenceSelectedEvent(gender: String) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_gender_preference_selected",
            JSONObject().apply {
                put("gender_preference", gender)
            }
        )
    }

    /** Section 2 Age Range */
    fun logAgeRangePrefViewedEvent(
        model: AgeRangeDetailsConfigModel,
        accountGender: String?
    ) {
        // The three payload values are computed from the config model rather than taken from what
        // the user sees. The minimum delta ignores gender, while both default bounds depend on
        // accountGender, which may be null. Whatever the model helpers return for null is what
        // gets logged.
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_age_preference_viewed",
            JSONObject().apply {
                put("min_delta", model.getMinDelta())
                put("default_min_age_set", model.getMinOffset(accountGender))
                put("default_max_age_set", model.getMaxOffset(accountGender))
            }
        )
    }

    fun logSkipAgeRangePrefEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_age_preference_skipped")
    }

    fun logAgeRangePrefSavedEvent(minAge: Int, maxAge: Int) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_age_preference_saved",
            JSONObject().apply {
                put("min_age_set", minAge)
                put("max_age_set", maxAge)
            }
        )
    }

    /** Section 2 Distance Range */
    fun logDistancePrefViewedEvent(accountGender: String?) {
        // The list is rebuilt from FlagrConfig on every call, so the logged options match whatever
        // getDistanceList yields for this account gender at the moment the screen is viewed.
        val distanceList = FlagrConfig.onboardingDistanceModel.getDistanceList(accountGender = accountGender)
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_distance_preference_viewed",
            JSONObject().apply {
                // The payload holds every offered step in kilometres, in list order, so the event
                // records the full option set and not only the chosen value.
                put("available_values_km", distanceList.map { it.km })
                // The default value is found by findDefault on that same list, so it is always one
                // of the values just logged.
                put("default_value_km", distanceList.findDefault().km)
            }
        )
    }

    fun logSkipDistancePrefEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_distance_preference_skipped")
    }

    fun logDistancePrefSavedEvent(model: PicksPreferencesDistanceStepModel) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_distance_preference_saved",
            JSONObject().apply {
                put("selected_distance_km", model.km)

                // The default flag is a nullable Boolean compared against true. A step marked
                // default = true gives is_updated false. A step whose flag is false or null counts
                // as a change made by the user.
                val isUpdated = model.default != true
                put("is_updated", isUpdated)
            }
        )
    }

    /** Section 2 Intention */
    fun logIntentionViewedEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_intention_viewed")
    }

    fun logSkipIntentionEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_intention_skipped")
    }

    fun logIntentionSelectedEvent(intentionKeys: List<String>) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_intention_saved",
            JSONObject().apply {
                // Intention keys are flattened into one comma-and-space separated string, so ["a",
                // "b"] is sent as "a, b" rather than as an array.
                put("intention", intentionKeys.joinToString(", "))
            }
        )
    }

    /** Section 2 Group Play */
    fun logGroupPlayIntentionShownEvent(context: Context, accountGender: String?) {
        AppsFlyerHelper.logOnboarding3SomePageSeenEvent(
            context = context,
            accountGender = accountGender
        )
    }
    fun logGroupPlayIntentionSelectedEvent(agree: Boolean) {
        // The group-play user property is set before the event is sent, so the property reflects
        // the answer even for this first event.
        sendGroupPlayIntentionUserProperty(enabled = agree)
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_group_play_intent_selected",
            JSONObject().apply {
                // The Boolean answer is turned into a readable label: true gives "accepted" and
                // false gives "denied".
                val action = if (agree) "accepted" else "denied"
                put("action", action)
            }
        )
    }

    fun logGroupPlayMyPartnerSelectedEvent(partner: String) {
        // The partner user property is updated before the event, as in the group-play intention
        // method above.
        sendGroupPlayPartnerUserProperty(partner = partner)
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_group_play_partner_selected",
            JSONObject().apply {
                put("current_partner", partner)
            }
        )
    }

    fun logGroupPlayPartnerOptionsSelectedEvent(partnerOptions: List<String>) {
        sendGroupPlayPartnerOptionsUserProperty(partnerOptions = partnerOptions)
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_group_play_pref_selected",
            JSONObject().apply {
                // Unlike the intention event, the partner options list is put as-is instead of
                // being joined into a single string.
                put("preference", partnerOptions)
            }
        )
    }

    /** Section 3 */
    fun logSection3InterstitialShowsEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_profile_intro_viewed")
    }

    fun logEthnicityViewedEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_ethnicity_viewed")
    }

    fun logSkipEthnicityEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_ethnicity_skipped")
    }

    fun logEthnicitySelectedEvent(ethnicityKey: String) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_ethnicity_saved",
            JSONObject().apply {
                put("ethnicity", ethnicityKey)
            }
        )
    }

    fun logHeightScreenViewedEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_height_viewed")
    }

    fun logSkipHeightScreenEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_height_skipped")
    }

    fun logHeightSelectedEvent(heightInInches: Int) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_height_saved",
            JSONObject().apply {
                put("height_in_inches", heightInInches)
            },
        )
    }

    fun logHighlightsScreenSeenEvent(context: Context, accountGender: String?) {
        // The AppsFlyer page-seen event is sent before the analytics view event. The same order is
        // used by the down-to-try, down-to-meet and bio screens.
        AppsFlyerHelper.logOnboardingHighlightsPageSeenEvent(
            context = context,
            accountGender = accountGender
        )

        AnalyticsManager.sendAnalyticsEvent("onboarding_highlight_viewed")
    }

    fun logSkipHighlightsScreenEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_highlight_skipped")
    }

    fun logHighlightSelectedEvent(selectedHighlightKey: String?) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_highlight_saved",
            JSONObject().apply {
                // The lookup result is nullable and read with safe calls. When it returns null,
                // both values are null, and org.json's put with a null value removes the key, so
                // the event carries no emoji or text.
                val emojiAndText = HighlightsDataSourceHelper.getHighlightEmojiAndText(selectedHighlightKey)
                put("emoji", emojiAndText?.first)
                put("text", emojiAndText?.second)
            }
        )
    }

    fun logDownToTryScreenSeenEvent(context: Context, accountGender: String?) {
        AppsFlyerHelper.logOnboardingDTTPageSeenEvent(
            context = context,
            accountGender = accountGender
        )

        AnalyticsManager.sendAnalyticsEvent("onboarding_dtt_viewed")
    }

    fun logSkipDownToTryScreenEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_dtt_skipped")
    }

    fun logDownToTrySelectedEvent(selectedDownToTryKeyList: List<String>) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_dtt_saved",
            JSONObject().apply {
                // Only the number of selected tags is logged, not the keys themselves, so ["x",
                // "y", "z"] is sent as 3.
                put("num_try_tags", selectedDownToTryKeyList.size)
            }
        )
    }

    fun logDownToMeetScreenSeenEvent(context: Context, accountGender: String?) {
        AppsFlyerHelper.logOnboardingDTMPageSeenEvent(
            context = context,
            accountGender = accountGender
        )

        AnalyticsManager.sendAnalyticsEvent("onboarding_dtm_viewed")
    }

    fun logSkipDownToMeetScreenEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_dtm_skipped")
    }

    fun logDownToMeetSelectedEvent(selectedDownToMeetKeyList: List<String>) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_dtm_saved",
            JSONObject().apply {
                // As with down-to-try, only the size of the selection is sent.
                put("num_meet_tags", selectedDownToMeetKeyList.size)
            }
        )
    }

    fun logPhotoUploadStartScreenSeenEvent(context: Context, accountGender: String?) {
        // The photo-upload screens report only to AppsFlyer; neither the start nor the end screen
        // sends an AnalyticsManager event.
        AppsFlyerHelper.logOnboardingPhotoUploadStartPageSeenEvent(
            context = context,
            accountGender = accountGender
        )
    }

    fun logPhotoUploadEndScreenSeenEvent(context: Context, accountGender: String?) {
        AppsFlyerHelper.logOnboardingPhotoUploadEndPageSeenEvent(
            context = context,
            accountGender = accountGender
        )
    }

    fun logBioScreenSeenEvent(context: Context?, accountGender: String?) {
        AppsFlyerHelper.logOnboardingBioPageSeenEvent(
            context = context,
            accountGender = accountGender
        )

        AnalyticsManager.sendAnalyticsEvent("onboarding_bio_viewed")
    }

    fun logSkipBioScreenEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_bio_skipped")
    }

    fun logBioSavedEvent(bio: String) {
        AnalyticsManager.sendAnalyticsEvent(
            "onboarding_bio_saved",
            JSONObject().apply {
                // Only the character count of the bio is sent, never the text, so a 42-character
                // bio is logged as 42.
                put("text_length", bio.length)
            }
        )
    }

    /** Verification */
    fun logVerificationInterstitialViewedEvent() {
        AnalyticsManager.sendAnalyticsEvent("onboarding_real_users_intro_viewed")
    }

    fun logVerificationSeenEvent(context: Context, accountGender: String?) {
        AppsFlyerHelper.logOnboardingVerificationPageSeenEvent(
            context = context,
            accountGender = accountGender
        )
    }

    fun logSkipVerificationScreenEvent(source: VerificationEvent.Source) {
        // Skipping verification goes through VerificationEvent with the caller's source rather
        // than through a dedicated onboarding event name.
        VerificationEvent.sendIntroSkipped(source)
    }

    fun logVerificationCompleteEvent(context: Context?, accountGender: String?) {
        AppsFlyerHelper.logOnboardingVerificationCompleteEvent(
            context = context,
            accountGender = accountGender
        )
    }

    /** Account creation */
    fun logCreatingAccountEvent() {
        AnalyticsManager.sendAnalyticsEvent("profile_creation_creating_account")
    }

    fun logAccountCreatedEvent(context: Context, accountGender: String?) {
        // A null account gender sends nothing at all, neither the AppsFlyer event nor the Firebase
        // event.
        if (accountGender != null) {
            AppsFlyerHelper.logAccountCreatedEvent(
                context = context,
                accountGender = accountGender
            )

            // The exact, case-sensitive string "female" is the only value that adds the
            // Firebase-only event. Any other non-null gender still triggers the AppsFlyer
            // account-created event above.
            val isFemale = accountGender == "female"
            if (isFemale) {
                // This uses sendEventToFirebase rather than sendAnalyticsEvent, the only call in
                // this object that does so.
                AnalyticsManager.sendEventToFirebase("female_profile_created")
            }
        }
    }
}
