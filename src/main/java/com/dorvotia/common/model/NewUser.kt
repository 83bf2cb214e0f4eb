/*
 * Holds the profile details collected during profile creation and is sent to the server as the
 * new-user request body, with its JSON keys set by Gson's SerializedName. It can be built from a
 * ProfileCreationPref directly or built empty, and refactor then fills in whatever is still
 * missing from the same preferences. Values already set on the object always take priority over
 * the stored ones. getPictureList flattens the nested pictures into one ordered list.
 */
package com.dorvotia.common.model

import com.dorvotia.common.preferences.ProfileCreationPref
import com.google.gson.annotations.SerializedName

/**
 * Request body for Adding New User
 */
data class NewUser(var name: String?,
                   var birthday: String?,
                   var gender: String?,
                   val sexuality: String?,
                   @SerializedName("relationship_status") val relationshipStatus: String?,
                   @SerializedName("interested_in") var interestedGender: String?,
                   val ethnicity: String?,
                   @SerializedName("threesomes") var enable3Some: Boolean?,
                   var partner: String?,
                   @SerializedName("partner_options") var partnerOptions: String?,
                   val intentions: String?,
                   @SerializedName("highlights") var highlightList: List<String>?,
                   @SerializedName("dtx_meet") val downToMeetList: MutableList<String>,
                   @SerializedName("dtx_try") val downToTryList: MutableList<String>,
                   var pictures: NewUserPictures?,
                   @SerializedName("about_me") var bio: String?) {


    companion object {
        /**
         * Date-time pattern with milliseconds, where T and Z are quoted so they are matched as
         * literal characters.
         */
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }

    /**
     * The two down-to lists start as empty mutable lists rather than null, so refactor can add to
     * them in place.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, mutableListOf(), mutableListOf(), null, null)

    /**
     * Intention keys are joined with ";" (for example ["a","b"] becomes "a;b"). The single
     * highlight key is wrapped in a one-item list, or stays null when no highlight is set.
     */
    constructor(pref: ProfileCreationPref) : this(
        pref.getProfileName(),
        pref.getProfileDob(),
        pref.getProfileGender(),
        pref.getSexualityKey(),
        pref.getRelationshipStatusKey(),
        pref.getProfileGenderPreference(),
        pref.getEthnicityKey(),
        pref.is3SomeEnabled(),
        pref.get3somePartner(),
        pref.get3somePartnerOptions(),
        pref.getIntentionKeys()?.joinToString(";",),
        pref.getSelectedHighlightKey()?.let { listOf(it) },
        pref.getSelectedDownToMeetKeyList().toMutableList(),
        pref.getSelectedDownToTryKeyList().toMutableList(),
        NewUserPictures(pref.getFirstPhoto(), pref.getOtherPhotos()),
        pref.getBio()
    )

    /**
     * Puts the profile URL first and the additional URLs after it. The result is empty when
     * pictures is null.
     */
    fun getPictureList(): List<String> {
        val result = mutableListOf<String>()
        pictures?.profileURL?.let { result.add(it) }
        pictures?.additionalURLS?.let { result.addAll(it) }
        return result
    }

    /**
     * Each var field is replaced only when it is null. sexuality, relationshipStatus, ethnicity
     * and intentions are vals and are left as they are.
     */
    fun refactor(pref: ProfileCreationPref) {
        name = name ?: pref.getProfileName()
        birthday = birthday ?: pref.getProfileDob()
        gender = gender ?: pref.getProfileGender()
        interestedGender = interestedGender ?: pref.getProfileGenderPreference()
        bio = bio ?: pref.getBio()
        val newProfileUrl = pref.getFirstPhoto()
        val newOtherUrls = pref.getOtherPhotos()
        // The whole pictures object is kept if it is non-null, even when its profileURL inside is
        // null.
        pictures = pictures ?: NewUserPictures(newProfileUrl, newOtherUrls)
        enable3Some = enable3Some ?: pref.is3SomeEnabled()
        partner = partner ?: pref.get3somePartner()
        partnerOptions = partnerOptions ?: pref.get3somePartnerOptions()
        highlightList = highlightList ?: pref.getSelectedHighlightKey()?.let { listOf<String>(it) }
        val meetList = pref.getSelectedDownToMeetKeyList()
        // Stored keys are copied in only when this list is empty, so an existing non-empty list is
        // never merged with the stored one.
        if (downToMeetList.isEmpty() && meetList.isNotEmpty())
            downToMeetList.addAll(meetList)
        val tryList = pref.getSelectedDownToTryKeyList()
        if (downToTryList.isEmpty() && tryList.isNotEmpty())
            downToTryList.addAll(tryList)
    }
}
