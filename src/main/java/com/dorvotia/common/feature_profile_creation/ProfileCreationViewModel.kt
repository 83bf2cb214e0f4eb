/*
 * Holds the state of a multi-step profile creation flow and sends it to the server at the end.
 * Each setter writes its answer both to an in-memory NewUser and to ProfileCreationPref, and each
 * getter reads the in-memory value first, falling back to the stored preference when it is null or
 * empty. Which steps appear, and which can be skipped, depends on FlagrConfig and
 * SensitiveFeatureController checks, many of them keyed by the account gender, so setUserGender
 * should run before those checks are relied on. Photo uploads live in a fixed list of six slot
 * models that the UI fills in. requestCreateUserProfile calls newUser.refactor with the
 * preferences, sends the account on the IO dispatcher, then either shows an error or finishes the
 * activity.
 */
package com.dorvotia.common.feature_profile_creation

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.api.repository.BwfNextRepository
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.component_photo_upload.slot.areAllSucceed
import com.dorvotia.common.component_photo_upload.slot.getSucceedModelList
import com.dorvotia.common.component_photo_upload.slot.getSucceedUrlList
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.model.NewUser
import com.dorvotia.common.model.NewUserPictures
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.ProfileCreationPref
import com.dorvotia.common.utils.calculateUserSelectedAge
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.formatDateString
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.glide.preloadWebImage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ProfileCreationViewModel @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    val bwfNextRepo: BwfNextRepository,
    val pref: AppPref,
    private val profileCreationPref: ProfileCreationPref
) : ViewModel() {

    /**
     * Stays 0 until initial is called with a Context, because converting dp to pixels needs
     * display metrics.
     */
    var dp24 = 0

    fun initial(context: Context) {
        dp24 = 24.convertDpToPx(context)
    }

    /**
     * Each Triple holds visibility, background colour resource and loading text; postValue lets
     * triggerLoading be called from a background thread as well.
     */
    private val loadingTrigger = MutableLiveData<Triple<Boolean, Int?, String?>>()
    val loadingTriggerLiveData: LiveData<Triple<Boolean, Int?, String?>> get() = loadingTrigger

    private val newUser = NewUser()

    fun triggerLoading(
        visible: Boolean,
        @ColorRes bgResId: Int? = android.R.color.black,
        loadingText: String? = ""
    ) {
        loadingTrigger.postValue(Triple(visible, bgResId, loadingText))
    }

    enum class ProfileCreationFlow {
        NAME,
        DATE_OF_BIRTH,
        USER_GENDER,
        GENDER_PREFERENCE,
        THREE_SOME_SETTING,
        THREE_SOME_PARTNER_STATUS,
        THREE_SOME_PARTNER_OPTIONS,
        HIGHLIGHTS,
        DTX,
        UPLOAD_PHOTOS,
        BIO,
        VERIFICATION
    }

    /**
     * Builds the ordered list of steps this user will see and returns the given step's 1-based
     * position as a whole percentage of that list.
     */
    fun calculateFlowProgress(where: ProfileCreationFlow): Int {
        val userFlow = mutableListOf<ProfileCreationFlow>()
        userFlow.add(ProfileCreationFlow.NAME)
        userFlow.add(ProfileCreationFlow.DATE_OF_BIRTH)
        userFlow.add(ProfileCreationFlow.USER_GENDER)
        userFlow.add(ProfileCreationFlow.GENDER_PREFERENCE)

        if (shouldShow3SomeScreens()) {
            userFlow.add(ProfileCreationFlow.THREE_SOME_SETTING)
            userFlow.add(ProfileCreationFlow.THREE_SOME_PARTNER_STATUS)
            userFlow.add(ProfileCreationFlow.THREE_SOME_PARTNER_OPTIONS)
        }

        if (shouldShowHighlightsScreen()) {
            userFlow.add(ProfileCreationFlow.HIGHLIGHTS)
        }

        if (shouldShowDtxScreen()) {
            userFlow.add(ProfileCreationFlow.DTX)
        }

        userFlow.add(ProfileCreationFlow.UPLOAD_PHOTOS)
        userFlow.add(ProfileCreationFlow.BIO)

        if (enableVerification()) {
            userFlow.add(ProfileCreationFlow.VERIFICATION)
        }

        // indexOf returns -1 for a step that is not in this user's flow, so such a step gives 0
        // and the result is 0 percent.
        val currentStepIndex = userFlow.indexOf(where) + 1

        // The division is rounded to two decimals before being scaled by 100. With no optional
        // steps there are 6 steps, so DATE_OF_BIRTH gives 2/6 = 0.33, which becomes 33, and BIO
        // gives 6/6 = 100. With all 12 steps, NAME gives 1/12 = 0.08, which becomes 8.
        return BigDecimal(currentStepIndex).divide(
            BigDecimal(userFlow.size),
            2,
            RoundingMode.HALF_UP
        ).movePointRight(2).toInt()
    }

    /**
     * These flag checks pass getAccountGender, so their answers change once the gender is set.
     */
    fun shouldShowNonBinaryOption() =
        FlagrConfig.enableBothGenderPreferenceOnProfileCreation(getAccountGender())

    fun shouldShow3SomeScreens() = SensitiveFeatureController.canAdd3someInProfileCreation()

    fun shouldShowHighlightsScreen() =
        SensitiveFeatureController.canAddHighlightInProfileCreation()

    fun canSkipHighlights() = FlagrConfig.canSkipHighlights()

    fun shouldShowDtxScreen() =
        SensitiveFeatureController.canAddDtxInProfileCreation(getAccountGender())

    fun canSkipDtx() = FlagrConfig.canSkipDtx()

    fun canEasilySkipDtx() = FlagrConfig.canEasilySkipDtx()

    fun shouldShowMultiPhotoUploadStartScreen() =
        FlagrConfig.isPhotoUploadV2(getAccountGender())

    fun getMultiPhotoUploadStartScreenSlotCount() =
        FlagrConfig.getPhotoUploadStartScreenSlotCount(getAccountGender())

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

    fun canSkipBio() = FlagrConfig.enableSkipBioInProfileCreation(getAccountGender())

    fun enableVerification() =
        FlagrConfig.enableOnboardingVerification(getAccountGender())

    fun enableVerificationConsent() =
        FlagrConfig.enableOnboardingVerificationConsent()

    fun getVerificationConsentTitle() =
        FlagrConfig.getOnboardingVerificationConsentTitle()

    fun getVerificationConsentText1() =
        FlagrConfig.getOnboardingVerificationConsentText1()

    fun getVerificationCheckboxText() =
        FlagrConfig.getOnboardingVerificationCheckboxText()

    fun useOnboardingVerificationIntroRequiredUi() =
        FlagrConfig.useOnboardingVerificationIntroRequiredUi()

    fun canSkipLivenessVerification() =
        FlagrConfig.canSkipOnboardingVerification(getAccountGender())

    /**
     * Utility Functions
     */
    fun setUserName(userName: String) {
        // The trimmed name is what gets stored in both places, matching the trimmed check in
        // isValidUserName.
        profileCreationPref.saveProfileName(userName.trim())
        newUser.name = userName.trim()
    }

    /**
     * After trimming, the name needs at least two characters and at least one non-digit character.
     * "a1" passes, "12" fails, and " a " fails because it trims to a single character.
     */
    fun isValidUserName(userName: String) =
        userName.trim().length >= 2 && userName.trim().any { it.isDigit().not() }

    private val dobPattern = "dd/MM/yyyy"

    fun calculateUserAge(year: Int, month: Int, dayOfMonth: Int) =
        calculateUserSelectedAge(year, month, dayOfMonth)

    /**
     * Input is expected in dd/MM/yyyy form and is reformatted to the yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     * pattern before being stored.
     */
    fun setUserDob(dob: String) {
        val formattedDOB =
            formatDateString(
                dob,
                dobPattern,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        profileCreationPref.saveProfileDob(formattedDOB)
        newUser.birthday = formattedDOB
    }

    fun setUserGender(accountGender: String) {
        profileCreationPref.saveProfileGender(accountGender)
        newUser.gender = accountGender
    }

    /**
     * Reading the in-memory value first and the preference second lets earlier answers survive
     * when a new ViewModel starts with an empty NewUser.
     */
    fun getAccountGender(): String {
        return newUser.gender ?: profileCreationPref.getProfileGender()
    }

    fun getGenderPreference(): String {
        return newUser.interestedGender ?: profileCreationPref.getProfileGenderPreference()
    }

    fun setGenderPreference(genderPreference: String) {
        profileCreationPref.saveProfileGenderPreference(genderPreference)
        newUser.interestedGender = genderPreference
    }

    fun threeSomeEnabled(): Boolean? {
        return newUser.enable3Some ?: profileCreationPref.is3SomeEnabled()
    }

    /**
     * Changing the setting resets the partner and partner options in both memory and preferences,
     * so answers given under the old setting do not carry over.
     */
    fun enable3some(enable: Boolean) {
        profileCreationPref.save3someEnabled(enable)
        newUser.enable3Some = enable

        // when we update 3some setting, clear the previous selected 3some partner & partner options
        profileCreationPref.clear3somePartnerAndPartnerOptions()
        newUser.partner = null
        clear3SomePartnerOptions()
    }

    fun get3SomePartner(): String? {
        return newUser.partner ?: profileCreationPref.get3somePartner()
    }

    fun set3SomePartner(partner: String) {
        // The comparison is with the effective current partner, from memory or preferences.
        // Re-selecting the same partner keeps the chosen options.
        if (partner != get3SomePartner()) {
            // when the partner status changes, clear the partner options
            clear3SomePartnerOptions()
            profileCreationPref.clear3somePartnerOptions()
        }

        profileCreationPref.save3somePartner(partner)
        newUser.partner = partner
    }

    /**
     * Only clears the in-memory options; callers clear the preference copy themselves.
     */
    private fun clear3SomePartnerOptions() {
        newUser.partnerOptions = null
    }

    /**
     * Options are kept as one comma-joined string, so ["a","b"] is stored as "a,b" and split back
     * into a list here.
     */
    fun get3somePartnerOptions(): List<String> {
        val storedOptions =
            newUser.partnerOptions ?: profileCreationPref.get3somePartnerOptions()
        return storedOptions?.split(",") ?: emptyList()
    }

    fun update3somePartnerOptions(partnerOptionsList: List<String>) {
        val options = partnerOptionsList.joinToString(",")
        profileCreationPref.save3somePartnerOptions(options)
        newUser.partnerOptions = options
    }

    /**
     * Only a single highlight is kept: the update stores a one-element list, and this reads its
     * first entry.
     */
    fun getUserSelectedHighlightKey(): String {
        return newUser.highlightList?.firstOrNull()
            ?: profileCreationPref.getSelectedHighlightKey()
    }

    fun updateUserSelectedHighlight(selectedHighlightKey: String?) {
        // A null key is ignored, so the previous selection stays in place.
        if (selectedHighlightKey == null) return

        profileCreationPref.saveSelectedHighlightKey(selectedHighlightKey)
        newUser.highlightList = arrayListOf(selectedHighlightKey)
    }

    /**
     * Returns true if either in-memory list has entries or the preferences report a stored
     * selection.
     */
    fun hasSelectedDtx(): Boolean {
        return newUser.downToMeetList.isNotEmpty()
                || newUser.downToTryList.isNotEmpty()
               || profileCreationPref.hasSelectedDtx()
    }

    /**
     * An empty in-memory list is treated as unset, so the stored list is returned instead.
     */
    fun getSelectedDownToMeetList(): List<String> {
        return newUser.downToMeetList.ifEmpty {
            null
        } ?: profileCreationPref.getSelectedDownToMeetKeyList()
    }

    fun updateSelectedDownToMeetList(newList: List<String>) {
        profileCreationPref.saveSelectedDownToMeetKeyList(newList)

        // The list is cleared and refilled in place rather than replaced.
        newUser.downToMeetList.clear()
        newUser.downToMeetList.addAll(newList)
    }

    fun getSelectedDownToTryList(): List<String> {
        return newUser.downToTryList.ifEmpty {
            null
        } ?: profileCreationPref.getSelectedDownToTryKeyList()
    }

    fun updateSelectedDownToTryList(newList: List<String>) {
        profileCreationPref.saveSelectedDownToTryKeyList(newList)

        newUser.downToTryList.clear()
        newUser.downToTryList.addAll(newList)
    }

    fun clearDtx() {
        profileCreationPref.clearDtx()
        newUser.downToMeetList.clear()
        newUser.downToTryList.clear()
    }

    private val maxUserSelectedPhotoCount = 6

    /**
     * All six slots are created up front. The same list instance is handed to the UI through
     * getMultiPhotoUploadDataList, so slot updates made there are seen by the checks below.
     */
    private val userSelectedPhotoList = PhotoUploadModel.createClearModelList(
        maxUserSelectedPhotoCount
    )

    fun getMultiPhotoUploadDataList() = userSelectedPhotoList

    fun getFirstUserSelectedPhotoModel() = userSelectedPhotoList.firstOrNull()

    /**
     * Slots are reset to waiting rather than removed, so the list always keeps six entries.
     */
    fun clearUserSelectedPhotos() {
        profileCreationPref.clearPhotos()

        userSelectedPhotoList.forEach {
            it.updateStatusToWaiting()
        }
    }

    fun getSucceedPhotoCount() = userSelectedPhotoList.getSucceedModelList().size

    /**
     * Only the first N slots are checked, where N is the end-screen slot count from the flags.
     */
    private fun areAllSelectedPhotosSucceed() =
        userSelectedPhotoList
            .take(getMultiPhotoUploadEndScreenSlotCount()).areAllSucceed()

    /**
     * The first succeeded URL is saved as the main photo and the rest as other photos; other
     * photos are written to preferences only when there are any. If nothing succeeded, pictures
     * gets a null first photo and an empty list.
     */
    fun updateUserPhotos() {
        val photoUrlList = userSelectedPhotoList.getSucceedUrlList()

        val firstPhoto = photoUrlList.firstOrNull()
        firstPhoto?.let {
            profileCreationPref.saveFirstPhoto(it)
        }

        val otherPhotos = photoUrlList.drop(1)
        if (otherPhotos.isNotEmpty()) {
            profileCreationPref.saveOtherPhotos(otherPhotos)
        }

        newUser.pictures = NewUserPictures(firstPhoto, otherPhotos)
    }

    fun getAccountAvatar(): String? {
        return userSelectedPhotoList.getSucceedModelList().firstOrNull()?.displayLink
    }

    /**
     * A null bio is not written to preferences but still clears the in-memory bio.
     */
    fun setUserBio(bio: String?) {
        bio?.let {
            profileCreationPref.saveBio(it)
        }

        newUser.bio = bio
    }

    /**
     * Continuing is allowed when all end-screen slots succeeded or when enough photos succeeded
     * overall. For example, with 3 slots and a minimum of 2, two successes are enough.
     */
    fun logicOfAbleToContinuePhotoUploadMultiPhotosEndScreen(): Boolean {
        return areAllSelectedPhotosSucceed()
                || getSucceedPhotoCount() >= getPhotoUploadOnboardingMinValidPhotoCount()
    }

    // for photo upload end screen
    fun logicOfAbleToPerformContinuePhotoUploadMultiPhotosEndScreen(): Boolean {
        // With auto-continue turned off, the minimum-count rule is ignored and every end-screen
        // slot must have succeeded.
        return if (enableAutoContinueInOnboardingPhotoUpload()) {
            logicOfAbleToContinuePhotoUploadMultiPhotosEndScreen()
        } else {
            areAllSelectedPhotosSucceed()
        }
    }

    /**
     * API Functions
     */
    fun requestCreateUserProfile(fragment: Fragment) {
        // Does nothing if the fragment has no context, so no request is sent and no loading is
        // shown.
        fragment.context?.let { ctx ->
            newUser.refactor(profileCreationPref)

            // preload pictures
            newUser.pictureList.forEach { picUrl ->
                ctx.preloadWebImage(picUrl)
            }

            fragment.view?.hideIme()
            triggerLoading(true)

            sendEvent("profile_creation_creating_account")

            // The network call runs on the IO dispatcher, and its result is handled back on the UI
            // thread through the fragment.
            CoroutineScope(Dispatchers.IO).launch {
                bwfNextRepo.createAccount(newUser).let { result ->
                    fragment.performActionOnUiThreadWithDelay {
                        fragment.activity?.let { activity ->
                            if (result == null) {
                                triggerLoading(false)
                                activity.showApiError()
                            } else {
                                activity.setResult(Activity.RESULT_OK)
                                activity.finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Analytics Functions
     */
    fun sendEvent(eventName: String, properties: JSONObject? = null) {
        // Forwards the event name and optional properties unchanged to AnalyticsManager.
        AnalyticsManager.sendAnalyticsEvent(eventName, properties)
    }
}
