/*
 * Holds one Account in memory and answers account questions for the app by passing that object to
 * the Account extension functions. Until cacheAccount runs, and again after clearCachedAccount,
 * every getter returns the extensions' defaults rather than failing. The two id getters can still
 * answer from an AppPref built from the application context. updateVipLocation and
 * updateVerifyStatusFromApiRs change the cached object in place, so later reads see the change,
 * and so does any other code holding that same object.
 */
package com.dorvotia.common.data_source_account

import android.content.Context
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_location_permission.util.convertGeoToCountryCode
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.createAppPref
import com.dorvotia.common.utils.createUserAndroidLocation

/***
 * Central point of access to the cached Account data.
 *
 * You pass in an Account Object after retrieving data from api and
 * then you can access these account details throughout the app using
 * getters, for things like pictures, location, user's full name, etc.
 */
object AccountManager {
    /**
     * The single account that every getter reads; null before cacheAccount and after
     * clearCachedAccount.
     */
    private var cachedAccount: Account? = null
    private var cachedPref: AppPref? = null

    /**
     * Uses cachedPref when it is set, otherwise builds an AppPref from DownApplication.appContext;
     * null when neither is available.
     */
    private fun getOrCreatePref(): AppPref? {
        return cachedPref ?: DownApplication.appContext?.let {
            createAppPref(it)
        }
    }

    /**
     * Clearing does not touch preferences, so getFbId and getInternalId can still return stored
     * values afterwards.
     */
    fun clearCachedAccount() {
        cachedAccount = null
    }

    /**
     * Stores the reference rather than a copy, so the update methods below mutate the caller's
     * object too.
     */
    fun cacheAccount(account: Account) {
        this@AccountManager.cachedAccount = account
    }

    fun getAccount(): Account? {
        return cachedAccount
    }

    /**
     * The account id wins; preferences are read only when no account or id is cached.
     */
    fun getFbId(): String? {
        return cachedAccount.getFbId(getOrCreatePref())
    }

    fun getInternalId(): Long {
        return cachedAccount.getInternalId(getOrCreatePref())
    }

    fun isAdmin(): Boolean {
        return cachedAccount.isAdmin()
    }

    fun getAccountCreatedTimestamp(): String {
        return cachedAccount.getAccountCreatedTimestamp()
    }

    fun getUserOnDay(): Long {
        return cachedAccount.getUserOnDay()
    }

    fun getProfileName(): String {
        return cachedAccount.getName()
    }

    fun getDobDateString(): String? {
        return cachedAccount.getDobDateString()
    }

    /**
     * Defaults to 18 when there is no account or age, which matches the lower bound used by
     * coerceAge.
     */
    fun getAge(): Int {
        return cachedAccount?.age ?: 18
    }

    fun getGender(): String {
        return cachedAccount.getGender()
    }

    fun isFemale(): Boolean {
        return cachedAccount.isFemale()
    }

    fun getGenderPreference(): String {
        return cachedAccount.getGenderPreference()
    }

    /**
     * Exact, case-sensitive match with "female"; the default preference "both" gives false.
     */
    fun isLookingForFemale(): Boolean {
        return cachedAccount.getGenderPreference() == "female"
    }

    fun getAvatar(): ProfilePicture {
        return cachedAccount.getAvatar()
    }

    fun getPictureCount(): Int {
        return cachedAccount.getPictureCount()
    }

    fun getOriginPictureList(): List<String> {
        return cachedAccount.getOriginPictureList()
    }

    fun getDeviceAndroidLocation(): android.location.Location? {
        return cachedAccount.createUserAndroidLocation()
    }

    fun getDeviceLocation(): Location? {
        return cachedAccount.getDeviceLocation()
    }

    /**
     * Null when no device location can be built or the country code cannot be resolved.
     */
    suspend fun getDeviceLocationCountryCode(context: Context): String? {
        return getDeviceAndroidLocation()?.let {
            it.convertGeoToCountryCode(context)
        }
    }

    fun getVipLocation(): Location? {
        return cachedAccount.getVipLocation()
    }

    /**
     * Does nothing when no account is cached; getVipLocation returns the new value only while the
     * VIP check passes.
     */
    fun updateVipLocation(newLocation: Location) {
        cachedAccount?.vipSelectedLocation = newLocation
    }

    fun getLocation(): Location? {
        return cachedAccount.getLocation()
    }

    fun getLocationName(): String {
        return cachedAccount.getLocationName()
    }

    fun getProfileStrength(): Int {
        return cachedAccount.getProfileStrength()
    }

    fun finishedProgress(): Boolean {
        return cachedAccount.finishedProfileStrength()
    }

    fun hasAtLeastThreePhotos(): Boolean {
        return cachedAccount.hasAtLeastThreePhotos()
    }

    fun hasValidBio(): Boolean {
        return cachedAccount.hasValidBio()
    }

    fun isGroupPlayEnabled(): Boolean {
        return cachedAccount.isGroupPlayEnabled()
    }

    fun getGroupPlayPartner(): String? {
        return cachedAccount.getGroupPlayPartner()
    }

    fun getGroupPlayPartnerOptions(): List<String> {
        return cachedAccount.getGroupPlayPartnerOptions()
    }

    fun verified(): Boolean {
        return cachedAccount.isVerified()
    }

    /**
     * Same rule as isNotVerified: true with no status or a failed review; a pending status counts
     * as done.
     */
    fun needToVerify(): Boolean {
        return !cachedAccount.didVerification() || cachedAccount.isFailedVerify()
    }

    /**
     * Has no effect when no account is cached.
     */
    fun updateVerifyStatusFromApiRs(verified: Boolean?) {
        cachedAccount.updateVerifyStatusFromApiRs(verified)
    }

    fun getDaysSinceLastActive(): Int {
        return cachedAccount.getDaysSinceLastActive()
    }

    fun hasBeenBanned(): Boolean {
        return cachedAccount.hasBeenBanned()
    }

    // Property forms of the functions above, as their callers read them.
    val account: Account?
        @JvmName("accountValue") get() = getAccount()
    val accountCreatedTimestamp: String
        @JvmName("accountCreatedTimestampValue") get() = getAccountCreatedTimestamp()
    val age: Int
        @JvmName("ageValue") get() = getAge()
    val avatar: ProfilePicture
        @JvmName("avatarValue") get() = getAvatar()
    val daysSinceLastActive: Int
        @JvmName("daysSinceLastActiveValue") get() = getDaysSinceLastActive()
    val deviceLocation: Location?
        @JvmName("deviceLocationValue") get() = getDeviceLocation()
    val dobDateString: String?
        @JvmName("dobDateStringValue") get() = getDobDateString()
    val fbId: String?
        @JvmName("fbIdValue") get() = getFbId()
    val gender: String
        @JvmName("genderValue") get() = getGender()
    val genderPreference: String
        @JvmName("genderPreferenceValue") get() = getGenderPreference()
    val internalId: Long
        @JvmName("internalIdValue") get() = getInternalId()
    val originPictureList: List<String>
        @JvmName("originPictureListValue") get() = getOriginPictureList()
    val pictureCount: Int
        @JvmName("pictureCountValue") get() = getPictureCount()
    val profileName: String
        @JvmName("profileNameValue") get() = getProfileName()
    val profileStrength: Int
        @JvmName("profileStrengthValue") get() = getProfileStrength()
    val userOnDay: Long
        @JvmName("userOnDayValue") get() = getUserOnDay()
    val vipLocation: Location?
        @JvmName("vipLocationValue") get() = getVipLocation()
    val isFemale: Boolean
        @JvmName("isFemaleValue") get() = isFemale()
    val isGroupPlayEnabled: Boolean
        @JvmName("isGroupPlayEnabledValue") get() = isGroupPlayEnabled()
    val isLookingForFemale: Boolean
        @JvmName("isLookingForFemaleValue") get() = isLookingForFemale()
}
