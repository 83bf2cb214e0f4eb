/*
 * Reads and derives profile facts from a possibly null Account, so callers get a default instead
 * of doing a null check. The defaults are empty strings and lists, 0, -1, false, or fixed values
 * such as "non-binary" and "both". Several helpers build on each other: location prefers the VIP
 * choice over the device fix, profile strength combines photo count, verification status and bio
 * length, and the verification checks all read one status string. The only writer is
 * updateVerifyStatusFromApiRs, which changes that status on the given object in place.
 */
package com.dorvotia.common.data_source_account

import android.content.Context
import com.dorvotia.common.component_height.formatHeightDisplayOnEditProfile
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.calculateDaysBetweenToday
import com.dorvotia.common.utils.expired
import com.dorvotia.common.view_helper.handleBioForDisplay

/**
 * Prefers the id on the account and falls back to the value stored in preferences; null only when
 * both are missing.
 */
fun Account?.getFbId(pref: AppPref?): String? {
    return this?.fbId ?: pref?.accountFbId
}

/**
 * Same fallback order as getFbId, ending at -1 when neither the account nor preferences supply an
 * id.
 */
fun Account?.getInternalId(pref: AppPref?): Long {
    return this?.internalId ?: pref?.accountInternalId ?: -1L
}

/**
 * True when any role equals "admin" exactly; matching is case-sensitive, and a null account or
 * role list gives false.
 */
fun Account?.isAdmin(): Boolean {
    return this?.roleList?.find { it == "admin" } != null
}

/**
 * True only while a free-VIP timestamp exists and has not expired, parsed with the ISO-8601 offset
 * pattern; a missing timestamp gives false.
 */
fun Account?.isFreeVip(): Boolean {
    return this?.freeVipTimestamp?.let {
        !it.expired("yyyy-MM-dd'T'HH:mm:ssXXX")
    } == true
}

fun Account?.getRemainingFlirts(): Int {
    return this?.flirts ?: 0
}

fun Account?.getUserOnDay(): Long {
    return this?.accountCreatedDate?.let {
        calculateDaysBetweenToday(it, "yyyy-MM-dd'T'HH:mm:ssXXX")
    } ?: 0L
}

fun Account?.getAccountCreatedTimestamp(): String {
    return this?.accountCreatedDate ?: ""
}

fun Account?.getName(): String {
    return this?.name ?: ""
}

/**
 * Only the age can drop out, since getName never returns null: name "Ana" with age 25 gives "Ana •
 * 25", and a null age gives "Ana".
 */
fun Account?.getNameAndAge(separator: String = " • "): String {
    return listOfNotNull(
        getName(),
        this?.age
    ).joinToString(separator)
}

fun Account?.getDobDateString(): String? {
    return this?.birthday
}

/**
 * A missing gender reads as "non-binary", so isFemale and isMale are both false for it.
 */
fun Account?.getGender(): String {
    return this?.gender ?: "non-binary"
}

fun Account?.isFemale(): Boolean {
    return getGender().equals("female", ignoreCase = true)
}

fun Account?.isMale(): Boolean {
    return getGender().equals("male", ignoreCase = true)
}

fun Account?.getGenderPreference(): String {
    return this?.interestedGender ?: "both"
}

fun Account?.getAvatar(): ProfilePicture {
    return this?.avatar ?: ProfilePicture.empty()
}

fun Account?.getProfilePicturesList(): List<ProfilePicture> {
    return this?.profilePictureList ?: listOf()
}

fun Account?.getPictureCount(): Int {
    return getProfilePicturesList().size
}

fun Account?.getOriginPictureList(): List<String> {
    return getProfilePicturesList().map { it.origin }
}

fun Account?.getBio(): String {
    return handleBioForDisplay(this?.bio)
}

/**
 * All three device fields must be present; if any one is missing the result is null rather than a
 * partial Location.
 */
fun Account?.getDeviceLocation(): Location? {
    val lat = this?.deviceLat
    val lng = this?.deviceLng
    val locationName = this?.deviceLocationName
    if (lat != null && lng != null && locationName != null) {
        return Location(
            lat = lat,
            lng = lng,
            name = locationName
        )
    }
    return null
}

/**
 * The stored VIP choice counts only while VirtualGoodsHelper reports VIP, a check that does not
 * read this account.
 */
fun Account?.getVipLocation(): Location? {
    return this?.vipSelectedLocation?.takeIf {
        VirtualGoodsHelper.isVip()
    }
}

fun Account?.getLocation(): Location? {
    return getVipLocation() ?: getDeviceLocation()
}

fun Account?.getLocationName(): String {
    return getLocation()?.locationName ?: ""
}

fun Account?.hasAtLeastThreePhotos(): Boolean {
    return getPictureCount() > 2
}

/**
 * Counts the raw bio, not the display form from getBio; at least two characters are needed.
 */
fun Account?.hasValidBio(): Boolean {
    return (this?.bio?.length ?: 0) > 1
}

/**
 * Photos give a base of 40 for three or more, 20 for two and 10 otherwise; verification adds 40
 * and a valid bio adds 20, capped at 100. Two photos, unverified, with a bio: 20 + 20 = 40. Three
 * photos, verified, with a bio: 100.
 */
fun Account?.getProfileStrength(): Int {
    var weight = when {
        hasAtLeastThreePhotos() -> 40
        getPictureCount() > 1 -> 20
        else -> 10
    }
    if (isVerified()) {
        weight += 40
    }
    if (hasValidBio()) {
        weight += 20
    }
    return weight.coerceAtMost(100)
}

fun Account?.finishedProfileStrength(): Boolean {
    return getProfileStrength() >= 100
}

fun Account?.isGroupPlayEnabled(): Boolean {
    return this?.enable3Some == true
}

fun Account?.getGroupPlayPartner(): String? {
    return this?.partner?.takeIf {
        Account.validGroupPlayPartner.contains(it)
    }
}

/**
 * Splits on commas without trimming and keeps the result only if every piece is in
 * Account.validGroupPlayPartnerOptions, so one unknown piece, or a space after a comma, yields an
 * empty list.
 */
fun Account?.getGroupPlayPartnerOptions(): List<String> {
    return this?.partnerOptions?.split(",")
        ?.takeIf {
            it.all { i ->
                Account.validGroupPlayPartnerOptions.contains(i)
            }
        } ?: listOf()
}

fun Account?.getHighlightKey(): String? {
    return this?.highlightList?.firstOrNull()
}

fun Account?.hasDtx(): Boolean {
    if (this?.downToMeetList?.isNotEmpty() == true) {
        return true
    } else if (this?.downToTryList?.isNotEmpty() == true) {
        return true
    }
    return false
}

fun Account?.getSelectedDownToMeetList(): List<String> {
    return this?.downToMeetList ?: listOf()
}

fun Account?.getSelectedDownToTryList(): List<String> {
    return this?.downToTryList ?: listOf()
}

fun Account?.getVerifyStatus(): String? {
    return this?.photoVerificationStatus
}

/**
 * true sets "photo_reviewed"; false and null both set "pending_verify". A null account is left
 * unchanged.
 */
fun Account?.updateVerifyStatusFromApiRs(verified: Boolean?) {
    this?.let {
        it.photoVerificationStatus = if (verified == true) {
            "photo_reviewed"
        } else {
            "pending_verify"
        }
    }
}

/**
 * Case-insensitive match against the stored status; a missing status never matches.
 */
private fun Account?.isExpectedVerifyStatus(status: String): Boolean {
    return getVerifyStatus()?.equals(status, ignoreCase = true) == true
}

fun Account?.isVerified(): Boolean {
    return isExpectedVerifyStatus("photo_reviewed")
}

fun Account?.isPendingVerify(): Boolean {
    return isExpectedVerifyStatus("pending_verify")
}

fun Account?.isFailedVerify(): Boolean {
    return isExpectedVerifyStatus("photo_review_failed")
}

/**
 * True when no status is recorded, the account is null, or the review failed; a pending or
 * reviewed status gives false.
 */
fun Account?.isNotVerified(): Boolean {
    return this?.didVerification() != true || isFailedVerify()
}

fun Account?.didVerification(): Boolean {
    return getVerifyStatus() != null
}

fun Account?.hasBeenBanned(): Boolean {
    return this?.ban == true
}

/**
 * Unknown activity reads as Int.MAX_VALUE, so a check such as "more than 7 days" counts it as
 * inactive.
 */
fun Account?.getDaysSinceLastActive(): Int {
    return this?.daysSinceLastActive ?: Int.MAX_VALUE
}

/**
 * Splits on semicolons without trimming; an empty string yields one empty key.
 */
fun Account?.getIntentionKeyList(): List<String> {
    return this?.intentions?.split(";") ?: listOf()
}

fun Account?.getHeightDisplayOnEditProfileOverview(context: Context): String {
    return this?.heightInInches?.let {
        it.formatHeightDisplayOnEditProfile(context)
    } ?: ""
}

// Property forms of the functions above, as their callers read them.
val Account?.profileStrength: Int
    @JvmName("profileStrengthValue") get() = getProfileStrength()
val Account?.pictureCount: Int
    @JvmName("pictureCountValue") get() = getPictureCount()
val Account?.userOnDay: Long
    @JvmName("userOnDayValue") get() = getUserOnDay()
val Account?.groupPlayPartner: String?
    @JvmName("groupPlayPartnerValue") get() = getGroupPlayPartner()
val Account?.groupPlayPartnerOptions: List<String>
    @JvmName("groupPlayPartnerOptionsValue") get() = getGroupPlayPartnerOptions()
val Account?.isGroupPlayEnabled: Boolean
    @JvmName("isGroupPlayEnabledValue") get() = isGroupPlayEnabled()
val Account?.isFemale: Boolean
    @JvmName("isFemaleValue") get() = isFemale()
val Account?.isVerified: Boolean
    @JvmName("isVerifiedValue") get() = isVerified()
val Account?.isPendingVerify: Boolean
    @JvmName("isPendingVerifyValue") get() = isPendingVerify()
val Account?.isNotVerified: Boolean
    @JvmName("isNotVerifiedValue") get() = isNotVerified()
