/*
 * Backs a multi-section account creation flow in which each screen's answer is written to
 * AccountCreationPref and read back, so screens can restore earlier choices. Whether a screen is
 * shown or skippable comes from FlagrConfig or SensitiveFeatureController, usually keyed on the
 * gender saved in section 1. That gender should be saved before later sections ask these
 * questions. Photo upload state is held in memory in six PhotoUploadModel slots, and
 * saveUploadedPhotoUrls writes only succeeded URLs to prefs. createAccount builds a NewAccountRq
 * from the stored prefs, copies the age range into AppPref and passes the request to the
 * repository, returning its status LiveData.
 */
package com.dorvotia.common.feature_account_creation

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.BwfNextRepository
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.component_photo_upload.slot.areAllSucceed
import com.dorvotia.common.component_photo_upload.slot.getSucceedModelList
import com.dorvotia.common.component_photo_upload.slot.getSucceedUrlList
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.coerceAgeToFloat
import com.dorvotia.common.feature_account_creation.section1.account_gender.AccountGenderSelectionModel
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.AgeRangeDetailsConfigModel
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.canSkip
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.getDetails
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.getMaxOffset
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.getMinDelta
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.getMinOffset
import com.dorvotia.common.feature_account_creation.section2.age_range_pref.model.isEnabled
import com.dorvotia.common.feature_account_creation.section2.distance_pref.model.DistanceDetailsConfigModel
import com.dorvotia.common.feature_account_creation.section2.distance_pref.model.canSkip
import com.dorvotia.common.feature_account_creation.section2.distance_pref.model.getDetails
import com.dorvotia.common.feature_account_creation.section2.distance_pref.model.getDistanceList
import com.dorvotia.common.feature_account_creation.section2.distance_pref.model.isAvailable
import com.dorvotia.common.feature_account_creation.section2.group_play.model.isAvailable
import com.dorvotia.common.feature_account_creation.section3.height.model.HeightConfigModel
import com.dorvotia.common.feature_account_creation.section3.height.model.canSkip
import com.dorvotia.common.feature_account_creation.section3.height.model.isEnabled
import com.dorvotia.common.feature_picks_preferences.model.findDefault
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.model.NewAccountRq
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.preferences.AccountCreationPref
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.calculateAge
import com.dorvotia.common.utils.calculateUserSelectedAge
import com.dorvotia.common.utils.convertDateStringToCalendar
import com.dorvotia.common.utils.formatDateString
import com.dorvotia.common.utils.glide.preloadWebImage

import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

import javax.inject.Inject

/**
 * Hilt-injected. AppPref receives settings copied over at account creation, and
 * AccountCreationPref stores every in-progress answer of the flow.
 */
class AccountCreationViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    val bwfNextRepo: BwfNextRepository,
    val pref: AppPref,
    private val accountCreationPref: AccountCreationPref,
) : ViewModel() {

    /**
     * Turns a zero-based page index into a percentage: (index + 1) / total, rounded HALF_UP to two
     * decimals, then times 100. For example, index 0 of 3 gives 0.33, which becomes 33, and index
     * 2 of 3 gives 100. A total of 0 makes BigDecimal.divide throw ArithmeticException.
     */
    public fun calculateProgress(currentPageIndexInSection: Int, totalPageCountInSection: Int) =
        BigDecimal(currentPageIndexInSection + 1)
            .divide(BigDecimal(totalPageCountInSection), 2, RoundingMode.HALF_UP)
            .movePointRight(2)
            .toInt()

    //Start
    fun shouldShowInterstitial1() = FlagrConfig.enableAccountCreationIntroInterstitial()

    //Section 1
    //Flow 1
    fun isValidProfileName(profileName: String): Boolean {
        // Valid when the trimmed name has at least getValidProfileNameLength() characters and at
        // least one non-digit. "A1" passes, "12" fails, and " a " trims to "a" and fails on
        // length.
        return profileName.trim()
            .run {
                // Because && short-circuits, the digit scan only runs once the length check has
                // passed.
                length >= getValidProfileNameLength() && let {
                    for (str in it) {
                        // These returns leave isValidProfileName itself (run and let are inline),
                        // so the first non-digit ends validation with true.
                        if (str.isDigit().not()) return true
                    }
                    return false
                }
            }
    }

    /**
     * Trims before saving so the stored name is the same string that isValidProfileName checked.
     */
    fun saveProfileName(profileName: String) = profileName.trim()
        .run(accountCreationPref::saveProfileName)

    /**
     * Gives an empty string instead of null when no name has been saved yet.
     */
    fun getProfileName() = accountCreationPref.profileName.orEmpty()

    //Flow 2
    fun calculateAge(year: Int, month: Int, dayOfMonth: Int) =
        calculateUserSelectedAge(year, month, dayOfMonth)

    /**
     * Builds an unpadded "year/month/day" string such as "1995/3/7", reads it with the
     * "yyyy/MM/dd" pattern and stores it in the ISO-style pattern that getDob reads.
     */
    fun saveDob(year: Int, month: Int, dayOfMonth: Int) = StringBuilder()
        .append(year)
        .append("/")
        .append(month)
        .append("/")
        .append(dayOfMonth)
        .toString()
        .run {
            formatDateString(this, "yyyy/MM/dd", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }.run(accountCreationPref::saveProfileDob)

    /**
     * Parses with the same pattern saveDob writes. With no saved DOB it returns the current date.
     */
    fun getDob(): Calendar = accountCreationPref
        .profileDob
        ?.run {
            convertDateStringToCalendar(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        } ?: Calendar.getInstance()

    //Flow 3
    fun getAccountGenderSelection(): List<AccountGenderSelectionModel> = FlagrConfig.onboardingGenderSelection

    fun saveAccountGender(accountGender: String) = accountCreationPref.saveProfileGender(accountGender)

    fun getAccountGender(): String? = accountCreationPref.profileGender

    /**
     * Like the other sexuality and relationship checks, this passes the saved gender, which is
     * null if section 1 has not stored one.
     */
    fun shouldShowSexualityScreen(): Boolean = FlagrConfig.canAddSexuality(getAccountGender())

    fun canSkipSexualityScreen(): Boolean = FlagrConfig.canSkipSexuality(getAccountGender())

    fun saveSexualityKey(sexualityKey: String) = accountCreationPref.saveSexualityKey(sexualityKey)

    fun getSexualityKey(): String? = accountCreationPref.sexualityKey

    fun clearSexualityKey() = accountCreationPref.clearSexualityKey()

    fun shouldShowRelationshipStatusScreen(): Boolean = FlagrConfig.canAddRelationshipStatus(getAccountGender())

    fun canSkipRelationshipStatusScreen(): Boolean = FlagrConfig.canSkipRelationshipStatus(getAccountGender())

    fun saveRelationshipStatusKey(relationshipStatusKey: String) =
        accountCreationPref.saveRelationshipStatusKey(relationshipStatusKey)

    fun getRelationshipStatusKey(): String? = accountCreationPref.relationshipStatusKey

    fun clearRelationshipStatusKey() = accountCreationPref.clearRelationshipStatusKey()

    //Section 2
    //Flow 1
    fun shouldShowInterstitial2() = FlagrConfig.enableAccountCreationPrefIntroInterstitial()

    /**
     * Decides from the saved account gender whether a "both" option is offered on the gender
     * preference screen.
     */
    fun enableBothGenderPreferenceOnProfileCreation() =
        FlagrConfig.enableBothGenderPreferenceOnProfileCreation(getAccountGender())

    fun getBothGenderPreferenceText() = FlagrConfig.bothGenderPreferenceText

    fun saveGenderPreference(genderPreference: String) =
        accountCreationPref.saveProfileGenderPreference(genderPreference)

    fun getGenderPreference() = accountCreationPref.profileGenderPreference

    //Flow 2
    fun getAgeRangeDetailsConfigModel(): AgeRangeDetailsConfigModel =
        FlagrConfig.onboardingAgeRangeModel.getDetails(getAccountGender())

    /**
     * Each call re-reads the Flagr model for the current gender, so a gender change takes effect
     * immediately.
     */
    fun shouldShowAgeRangePrefScreen() = getAgeRangeDetailsConfigModel().isEnabled()

    fun canSkipAgeRangePrefScreen() = getAgeRangeDetailsConfigModel().canSkip()

    fun getMinAgeOffset() = getAgeRangeDetailsConfigModel().getMinOffset(getAccountGender())

    fun getMaxAgeOffset() = getAgeRangeDetailsConfigModel().getMaxOffset(getAccountGender())

    fun getAgeRangeMinDelta() = getAgeRangeDetailsConfigModel().getMinDelta()

    fun saveAgeRangePref(minAge: Float, maxAge: Float) = accountCreationPref.saveAgeRangePref(minAge, maxAge)

    fun clearAgeRangePref() = accountCreationPref.clearAgeRangePref()

    /**
     * Returns the saved range if one exists. Otherwise it derives one from the user's age plus the
     * configured offsets: age 30 with offsets -5 and +5 gives 25 and 35 before coerceAgeToFloat.
     */
    fun getAgeRange(): Pair<Float, Float> = when {
        accountCreationPref.hasAgeRangePrefSaved() -> {
            accountCreationPref.minAge to accountCreationPref.maxAge
        }

        else -> {
            // The fully qualified name calls the utility that takes a Calendar, not this class's
            // calculateAge(year, month, dayOfMonth).
            val userAge = com.dorvotia.common.utils.calculateAge(getDob())
            val minOffset = getMinAgeOffset()
            val maxOffset = getMaxAgeOffset()
            Pair((minOffset + userAge).coerceAgeToFloat(), (maxOffset + userAge).coerceAgeToFloat())
        }
    }

    //Flow 3
    fun getDistanceDetailsConfigModel(): DistanceDetailsConfigModel =
        FlagrConfig.onboardingDistanceModel.getDetails(getAccountGender())
    /**
     * Like the other distance methods, this works on the distance config selected for the saved
     * account gender.
     */
    fun shouldDistancePrefScreen(): Boolean = getDistanceDetailsConfigModel().isAvailable()

    fun canSkipDistancePrefScreen(): Boolean = getDistanceDetailsConfigModel().canSkip()

    fun getDistancePrefList() = getDistanceDetailsConfigModel().getDistanceList(getAccountGender())

    fun saveDistancePref(model: PicksPreferencesDistanceStepModel) = accountCreationPref.saveSelectedDistanceModel(model)

    fun clearDistancePref() = accountCreationPref.clearDistancePref()

    /**
     * Returns the saved selection, or else the default entry found in the configured list for this
     * gender.
     */
    fun getCachedDistancePref(): PicksPreferencesDistanceStepModel = accountCreationPref.selectedDistanceModel
        ?: getDistancePrefList().findDefault()

    //Flow 4
    fun shouldShowIntentionScreen(): Boolean = FlagrConfig.canAddIntention(getAccountGender())

    fun canSkipIntentionScreen(): Boolean = FlagrConfig.canSkipIntention(getAccountGender())

    fun saveIntentionKeys(intentionKeys: List<String>) = accountCreationPref.saveIntentionKeys(intentionKeys)

    fun getIntentionKeys(): List<String>? = accountCreationPref.intentionKeys

    fun clearIntentionKeys() = accountCreationPref.clearIntentionKeys()

    //Flow 5
    fun enableGroupPlayFeature(): Boolean {
        // Group play needs both the app-level switch and the Flagr rule. The rule also considers
        // the saved intention keys, so earlier intention answers affect this screen.
        val availableForAppVersion = SensitiveFeatureController.canAddGroupPlayInAccountCreation()
        val availableForUser = FlagrConfig.onboardingGroupPlayModel.isAvailable(getAccountGender(), getIntentionKeys())
        // The non-short-circuit and evaluates both checks every time.
        return availableForAppVersion and availableForUser
    }

    /**
     * Any new answer wipes the partner and partner options, so choices made under the earlier
     * answer do not carry over.
     */
    fun saveGroupPlayIntent(agree: Boolean) {
        accountCreationPref.saveGroupPlayEnabled(agree)
        accountCreationPref.clearGroupPlayPartnerAndPartnerOptions()
    }

    fun getMyGroupPlayPartner() = accountCreationPref.groupPlayPartner

    /**
     * Options are cleared only when the partner actually changes, so saving the same partner again
     * keeps them.
     */
    fun saveMyGroupPlayPartner(partner: String) {
        if (getMyGroupPlayPartner() != partner) {
            accountCreationPref.clearGroupPlayPartnerOptions()
        }
        accountCreationPref.saveGroupPlayPartner(partner)
    }

    /**
     * Options are stored as one comma-joined string. Null or empty maps to an empty list, because
     * "".split(",") would give [""].
     */
    fun getGroupPlayPartnerOptions() = accountCreationPref
        .groupPlayPartnerOptions
        ?.takeIf { it.isNotEmpty() }?.split(",")
        .orEmpty()

    /**
     * An empty list is stored as "", which the getter turns back into an empty list.
     */
    fun saveGroupPlayPartnerOptions(partnerOptionsList: List<String>) = partnerOptionsList
        .joinToString(",")
        .run {
            accountCreationPref.saveGroupPlayPartnerOptions(this)
        }

    //Section3
    //Start
    fun shouldShowInterstitial3() = FlagrConfig.enableAccountCreationProfileIntroInterstitial()

    //Flow 1
    fun shouldShowEthnicityScreen(): Boolean = FlagrConfig.canAddEthnicity(getAccountGender())

    fun canSkipEthnicityScreen(): Boolean = FlagrConfig.canSkipEthnicity(getAccountGender())

    fun saveEthnicityKey(ethnicityKey: String) = accountCreationPref.saveEthnicityKey(ethnicityKey)

    fun getEthnicityKey(): String? = accountCreationPref.ethnicityKey

    fun clearEthnicityKey() = accountCreationPref.clearEthnicityKey()

    //Flow 2
    private fun getHeightConfigModel(): HeightConfigModel = FlagrConfig.onboardingHeightModel

    /**
     * Height visibility and skippability both depend on the saved account gender.
     */
    fun shouldShowHeightScreen() = getHeightConfigModel().isEnabled(getAccountGender())

    fun canSkipHeightScreen() = getHeightConfigModel().canSkip(getAccountGender())

    fun getSelectedHeightInInches() = accountCreationPref.selectedHeightInInches

    fun saveHeightInInches(heightInInches: Int) = accountCreationPref.saveHeightInInches(heightInInches)

    fun clearHeightInInches() = accountCreationPref.clearHeightInInches()

    //Flow 3
    fun shouldShowHighlightsScreen(): Boolean =
        SensitiveFeatureController.canAddHighlightInProfileCreation()

    fun canSkipHighlightsScreen(): Boolean = FlagrConfig.canSkipHighlights()

    fun clearSelectedHighlightKey() = accountCreationPref.clearSelectedHighlightKey()

    fun saveSelectedHighlightKey(selectedHighlightKey: String) =
        accountCreationPref.saveSelectedHighlightKey(selectedHighlightKey)

    fun getSelectedHighlightKey(): String? = accountCreationPref.selectedHighlightKey

    //Flow 4
    fun shouldShowDtxScreen(): Boolean =
        SensitiveFeatureController.canAddDtxInProfileCreation(getAccountGender())

    /**
     * Unlike the DTX visibility check, skippability ignores gender.
     */
    fun canSkipDtx() = FlagrConfig.canSkipDtx()

    fun clearDownToTry() = accountCreationPref.clearDownToTry()

    fun getSelectedDownToTryKeyList(): List<String> = accountCreationPref.selectedDownToTryKeyList

    fun saveSelectedDownToTryKeyList(selectedDownToTryKeyList: List<String>) =
        accountCreationPref.saveSelectedDownToTryKeyList(selectedDownToTryKeyList)

    fun clearDownToMeet() = accountCreationPref.clearDownToMeet()

    fun getSelectedDownToMeetKeyList(): List<String> = accountCreationPref.selectedDownToMeetKeyList

    fun saveSelectedDownToMeetKeyList(selectedDownToMeetKeyList: List<String>) =
        accountCreationPref.saveSelectedDownToMeetKeyList(selectedDownToMeetKeyList)

    //Section4
    //Start

    fun getMultiPhotoUploadStartScreenSlotCount() =
        FlagrConfig.getPhotoUploadStartScreenSlotCount(getAccountGender())

    /**
     * Title and subtitle lookups are forwarded to FlagrConfig with the account gender, and some
     * also get the application context.
     */
    fun getMultiPhotoUploadStartScreenTitle() =
        FlagrConfig.getPhotoUploadStartScreenTitle(appContext, getAccountGender())

    fun getMultiPhotoUploadStartScreenSubtitle() =
        FlagrConfig.getPhotoUploadStartScreenSubtitle(getAccountGender())

    fun getMultiPhotoUploadEndScreenSlotCount() =
        FlagrConfig.getPhotoUploadEndScreenSlotCount(getAccountGender())

    fun getMultiPhotoUploadEndScreenTitle() =
        FlagrConfig.getPhotoUploadEndScreenTitle(appContext, getAccountGender())

    fun getPhotoUploadEndScreenSubtitle() =
        FlagrConfig.getPhotoUploadEndScreenSubtitle(appContext, getAccountGender())

    private fun getPhotoUploadOnboardingMinValidPhotoCount() =
        FlagrConfig.getPhotoUploadOnboardingMinValidPhotoCount(getAccountGender())

    private fun enableAutoContinueInOnboardingPhotoUpload() =
        FlagrConfig.enableAutoContinueInOnboardingPhotoUpload(getAccountGender())

    /**
     * Fixed number of upload slots created for this ViewModel.
     */
    private val maxPhotoUploadCount = 6

    /**
     * Created once per ViewModel, so slot states last across the photo screens for as long as the
     * ViewModel lives.
     */
    private val uploadPhotoList = PhotoUploadModel.createClearModelList(maxPhotoUploadCount)

    fun getMultiPhotoUploadModelList() = uploadPhotoList

    /**
     * Clears the saved photos and resets each slot to waiting, keeping the same six slot objects.
     */
    fun clearUploadedPhotos() {
        accountCreationPref.clearPhotos()
        for (photo in uploadPhotoList) {
            photo.updateStatusToWaiting()
        }
    }

    /**
     * Counts succeeded slots across all six, not only the end-screen slots.
     */
    private fun getSucceedPhotoCount() = uploadPhotoList.getSucceedModelList().size

    /**
     * Checks only the first N slots, where N is the end-screen slot count for this gender.
     */
    private fun areAllUploadedPhotoSucceed() =
        uploadPhotoList.take(getMultiPhotoUploadEndScreenSlotCount()).areAllSucceed()

    /**
     * The first succeeded URL becomes the first photo and the rest the other photos. Three URLs
     * save one first photo plus a list of two. One URL leaves the other-photos pref untouched, and
     * none saves nothing.
     */
    fun saveUploadedPhotoUrls() {
        val successList = uploadPhotoList.getSucceedUrlList()
        successList.firstOrNull()?.run(accountCreationPref::saveFirstPhoto)
        successList.drop(1).ifEmpty { null }?.run(accountCreationPref::saveOtherPhotos)
    }

    /**
     * Uses the first succeeded slot's display link, or null if no slot has succeeded.
     */
    fun getAccountAvatar(): ProfilePicture = ProfilePicture(uploadPhotoList.getSucceedModelList().firstOrNull()?.displayLink)

    fun logicOfAbleToContinuePhotoUploadMultiPhotosEndScreen(): Boolean {
        /**
         * condition 1: when user has uploaded enough minimum valid photo -> able to continue
         * condition 2: when user has uploaded all photos and all photos are succeed -> able to continue
         * */
        return when {
            // Example with four end-screen slots and a minimum of 2: all four succeed gives true,
            // two of them succeed gives true through the count rule, and only one gives false.
            areAllUploadedPhotoSucceed() -> true
            getSucceedPhotoCount() >= getPhotoUploadOnboardingMinValidPhotoCount() -> true
            else -> false
        }
    }

    /**
     * With auto-continue enabled, the looser rule applies. Otherwise every end-screen slot must
     * have succeeded.
     */
    fun logicOfAbleToPerformContinuePhotoUploadMultiPhotosEndScreen(): Boolean {
        return when {
            enableAutoContinueInOnboardingPhotoUpload() -> logicOfAbleToContinuePhotoUploadMultiPhotosEndScreen()
            else -> areAllUploadedPhotoSucceed()
        }
    }

    fun canSkipBio() = FlagrConfig.enableSkipBioInProfileCreation(getAccountGender())

    fun clearBio() = accountCreationPref.clearBio()

    fun saveBio(bio: String) = accountCreationPref.saveBio(bio)

    fun shouldShowVerificationInterstitialScreen(): Boolean =
        FlagrConfig.enableAccountCreationVerificationInterstitial()

    /**
     * Keyed on gender preference rather than account gender. Any value other than "female" or
     * "male", including null, gets the non-binary video.
     */
    fun getVerificationInterstitialVideoResId() =
        when (getGenderPreference()) {
            "female" -> R.raw.interstitial_verification_female
            "male" -> R.raw.interstitial_verification_male
            else -> R.raw.interstitial_verification_non_binary
        }

    fun shouldShowVerificationScreen() =
        FlagrConfig.enableOnboardingVerification(getAccountGender())

    fun canSkipVerification() =
        FlagrConfig.canSkipOnboardingVerification(getAccountGender())

    /**
     * The request is built from prefs first. Its pictures are then preloaded through the caller's
     * context, the age range is migrated and analytics is logged before the repository receives
     * the request. apply returns the request itself, which run passes to requestCreateNewAccount.
     */
    fun createAccount(context: Context): LiveData<IoStatus<Unit>> = NewAccountRq(accountCreationPref)
        .apply {
            getPictureList().forEach { photoUrl ->
                context.preloadWebImage(photoUrl)
            }
            migratePrefs()
            AccountCreationAnalytics.logCreatingAccountEvent()
        }.run(bwfNextRepo::requestCreateNewAccount)

    /**
     * Copies only an explicitly saved range, not the derived default, and truncates floats to Int,
     * so 24.9 becomes 24.
     */
    private fun migratePrefs() {
        if (accountCreationPref.hasAgeRangePrefSaved()) {
            pref.minAge = accountCreationPref.minAge.toInt()
            pref.maxAge = accountCreationPref.maxAge.toInt()
        }
    }

    /**
     * Constants
     */
    fun getValidProfileNameLength() = 2
    /**
     * Inclusive threshold: an age of 18 counts as majority.
     */
    fun isMajorityAge(age: Int) = age >= 18
}
