/*
 * Models the new-account request body that Gson serializes, with SerializedName mapping each
 * Kotlin property to its wire key. A secondary constructor builds it from an AccountCreationPref
 * and reshapes some values on the way. Intention keys are joined into one semicolon string, a
 * single highlight becomes a one-item list, and the two photo fields are wrapped in a
 * NewAccountPicture. getPictureList turns those pictures back into one ordered list.
 */
package com.dorvotia.common.model

import com.dorvotia.common.preferences.AccountCreationPref
import com.dorvotia.common.view_helper.handleBioForDisplay
import com.google.gson.annotations.SerializedName

data class NewAccountRq(
    var name: String?,
    var birthday: String?,
    @SerializedName("gender")var accountGender: String?,
    val sexuality: String?,
    @SerializedName("relationship_status") val relationshipStatus: String?,
    @SerializedName("interested_in")  var genderPreference: String?,
    val ethnicity: String?,
    @SerializedName("threesomes") var enableGroupPlay: Boolean?,
    @SerializedName("partner") var groupPlayPartner: String?,
    @SerializedName("partner_options") var groupPlayPartnerOptions: String?,
    val intentions: String?,
    @SerializedName("height_in_inches") var heightInInches: Int?,
    @SerializedName("highlights") var highlightList: List<String>?,
    @SerializedName("dtx_meet")val downToMeetList: List<String>,
    @SerializedName("dtx_try")val downToTryList: List<String>,
    var pictures: NewAccountPicture?,
    @SerializedName("about_me") var bio:String?
) {
    companion object {
        const val DATE_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }

    /**
     * Example: intention keys ["a","b"] become "a;b". A null intentionKeys or highlight key stays
     * null and does not become an empty value.
     */
    constructor(pref: AccountCreationPref) : this(
        pref.profileName,
        pref.profileDob,
        pref.profileGender,
        pref.sexualityKey,
        pref.relationshipStatusKey,
        pref.profileGenderPreference,
        pref.ethnicityKey,
        pref.isGroupPlayEnabled,
        pref.groupPlayPartner,
        pref.groupPlayPartnerOptions,
        pref.intentionKeys?.joinToString(";"),
        pref.selectedHeightInInches,
        pref.selectedHighlightKey?.run { listOf(this) },
        pref.selectedDownToMeetKeyList.toMutableList(),
        pref.selectedDownToTryKeyList.toMutableList(),
        NewAccountPicture(
            avatar =  pref.firstPhoto,
            additionalPicUrl =  pref.otherPhotos
        ),
        bio = pref.bio.handleBioForDisplay()
    )

    /**
     * Puts the avatar first, then the additional URLs. A null pictures, avatar or URL list is
     * skipped, so the result is empty, never null, when nothing is set.
     */
    fun getPictureList() :List<String>{
        val tempList : MutableList<String> = ArrayList()
        pictures?.avatar?.let{
            tempList.add(it)
        }
        pictures?.additionalPicUrl?.let{
            tempList.addAll(it)
        }
        return tempList
    }
}
