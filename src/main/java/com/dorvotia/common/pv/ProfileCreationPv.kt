/*
 * Reports each step of profile creation to analytics. Every send method builds a JSON object
 * holding the step's action, adds optional fields only when their arguments are non-null, and
 * sends it under a fixed event name for that step. The nested enums supply the string values
 * written into those fields, so the text sent comes from each constant's value, not its name. The
 * methods share no state and can be called in any order.
 */
package com.dorvotia.common.pv

import android.content.Context
import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

/**
 * Group of click analytic events we tracks of profile creation.
 */
object ProfileCreationPv {

    fun sendNameInputScreenEvent(
        context: Context?,
        action: Action,
        leaveType: LeaveType? = null
    ) {
        val paywallEventJsonObject = JSONObject()
        paywallEventJsonObject.put("action", action.value)
        // leave_type is present only when a leave reason is passed. Otherwise the event carries
        // just the action.
        leaveType?.let { paywallEventJsonObject.put("leave_type", it.value) }
        AnalyticsManager.sendAnalyticsEvent(
            "profile_creation_name_entered_pv",
            paywallEventJsonObject
        )
    }

    fun sendSelectBirthdayEvent(
        context: Context?,
        action: Action,
        leaveType: LeaveType? = null
    ) {
        val paywallEventJsonObject = JSONObject()
        paywallEventJsonObject.put("action", action.value)
        leaveType?.let { paywallEventJsonObject.put("leave_type", it.value) }
        AnalyticsManager.sendAnalyticsEvent(
            "profile_creation_dateofbirth_entered_pv",
            paywallEventJsonObject
        )
    }

    fun sendSelectUserGenderEvent(
        context: Context?,
        action: Action,
        leaveType: LeaveType? = null,
        selectedGender: String? = null
    ) {
        val paywallEventJsonObject = JSONObject()
        paywallEventJsonObject.put("action", action.value)
        leaveType?.let { paywallEventJsonObject.put("leave_type", it.value) }
        // The gender string is sent exactly as given, with no mapping through an enum.
        selectedGender?.let { paywallEventJsonObject.put("gender", it) }

        AnalyticsManager.sendAnalyticsEvent(
            "profile_creation_gender_selected_pv",
            paywallEventJsonObject
        )
    }


    fun sendSelectInterestedGenderEvent(
        context: Context?,
        action: Action,
        leaveType: LeaveType? = null,
        selectedGender: String? = null
    ) {
        val paywallEventJsonObject = JSONObject()
        paywallEventJsonObject.put("action", action.value)
        leaveType?.let { paywallEventJsonObject.put("leave_type", it.value) }
        // As in the other methods, the gender key is left out when no selection is passed.
        if (selectedGender != null) {
            paywallEventJsonObject.put("gender", selectedGender)
        }
        AnalyticsManager.sendAnalyticsEvent(
            "profile_creation_gender_preference_selected_pv",
            paywallEventJsonObject
        )
    }

    fun sendSelected3SomeEnabledEvent(
        context: Context?,
        action: Action,
        isThreeSomeEnabled: Boolean? = null,
        leaveType: LeaveType? = null
    ) {
        val paywallEventJsonObject = JSONObject()
        paywallEventJsonObject.put("action", action.value)
        // The Boolean answer is turned into text: true sends "yes" and false sends "no_thanks".
        // With null, 3some_interest is left out.
        if (isThreeSomeEnabled != null) {
            val selectedStringValue =
                if (isThreeSomeEnabled) ThreeSomeEnabled.YES.value else ThreeSomeEnabled.NO.value
            paywallEventJsonObject.put("3some_interest", selectedStringValue)
        }
        leaveType?.let {
            paywallEventJsonObject.put("leave_type", it.value)
        }
        AnalyticsManager.sendAnalyticsEvent(
            "profile_creation_3some_intent_pv",
            paywallEventJsonObject
        )
    }

    fun sendSelected3SomePartnerEvent(
        context: Context?,
        action: Action,
        partner: ThreeSomeCurrentPartner? = null,
        leaveType: LeaveType? = null
    ) {
        val paywallEventJsonObject = JSONObject()
        paywallEventJsonObject.put("action", action.value)
        // current_partner uses the enum's string value, so NO_PARTNER sends "no_partner".
        partner?.let { paywallEventJsonObject.put("current_partner", it.value) }
        leaveType?.let {
            paywallEventJsonObject.put("leave_type", it.value)
        }
        AnalyticsManager.sendAnalyticsEvent(
            "profile_creation_3some_partner_pv",
            paywallEventJsonObject
        )
    }

    fun sendSelected3SomePartnerOptionsEvent(
        context: Context?,
        action: Action,
        partnerOptions: List<String>? = null,
        leaveType: LeaveType? = null
    ) {
        val paywallEventJsonObject = JSONObject()
        paywallEventJsonObject.put("action", action.value)
        // The chosen options are put whole under partner_options. A null list leaves the key out,
        // while an empty list is still added.
        partnerOptions?.let { paywallEventJsonObject.put("partner_options", it) }
        leaveType?.let {
            paywallEventJsonObject.put("leave_type", it.value)
        }
        AnalyticsManager.sendAnalyticsEvent(
            "profile_creation_3some_single_partner_pv",
            paywallEventJsonObject
        )
    }

    /**
     * String values for the partner answer, sent as current_partner.
     */
    enum class ThreeSomeCurrentPartner(val value: String) {
        WOMAN("woman"),
        MAN("man"),
        NO_PARTNER("no_partner");
    }

    /**
     * NO sends "no_thanks" rather than "no". With only these two constants, 3some_interest has
     * just two possible values.
     */
    enum class ThreeSomeEnabled(val value: String) {
        YES("yes"),
        NO("no_thanks");
    }

    /**
     * Leave reasons sent as leave_type. Each method accepts one independently of the action passed
     * with it.
     */
    enum class LeaveType(val value: String) {
        BACK_BUTTON("back_button"),
        HARDWARE_BUTTON("hardware_button");
    }

    /**
     * Values for the action field. All send methods here share this enum, so nothing restricts
     * which action a given step reports.
     */
    enum class Action(val value: String) {
        CONTINUE("continue"),
        LEAVE("leave"),
        GENDER("gender"),
        OPEN_TO_THREE_SOME("open_to_3some"),
        HAS_PARTNER("has_partner"),
        THREE_SOME_FANTASY("3some_fantasy");
    }

}
