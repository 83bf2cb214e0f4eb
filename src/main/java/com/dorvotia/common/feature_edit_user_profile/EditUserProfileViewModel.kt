/*
 * Backs the edit-profile screen by holding the current account in LiveData, a fixed set of
 * photo-upload slot models and the launch source and section, and by sending analytics events for
 * each step. `initial` must run first, because `source`, `highlightSection` and `_userPhotoList`
 * are lateinit and the other methods read them. The photo and bio updates call the web repository
 * on an IO coroutine. On success they copy the current account, apply the change and pass the copy
 * to `updateCurrentUserFromUpdateApi`, which posts it to `userProfile`, caches it in
 * `AccountManager` and writes it to the database. The highlight, dtx and reward requests return
 * the repository's LiveData to the caller, which later feeds the highlight and dtx responses back
 * through `updateHighlightsFromApi` and `updateDtxFromApi`.
 */
package com.dorvotia.common.feature_edit_user_profile

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.analytics.sendAccountProfileStrengthUserProperty
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.api.repository.BwfNextRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.component_photo_upload.slot.getSucceedUrlList
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.data_source_account.finishedProfileStrength
import com.dorvotia.common.data_source_account.getGender
import com.dorvotia.common.data_source_account.getHighlightKey
import com.dorvotia.common.data_source_account.getPhotoList
import com.dorvotia.common.data_source_account.getSelectedDownToMeetList
import com.dorvotia.common.data_source_account.getSelectedDownToTryList
import com.dorvotia.common.data_source_account.hasAtLeastThreePhotos
import com.dorvotia.common.data_source_account.hasValidBio
import com.dorvotia.common.data_source_account.isMale
import com.dorvotia.common.data_source_account.isPendingVerify
import com.dorvotia.common.data_source_account.isVerified
import com.dorvotia.common.data_source_account.setDtx
import com.dorvotia.common.data_source_account.setHighlightList
import com.dorvotia.common.data_source_account.updatePhotos
import com.dorvotia.common.database.AppDbHelper
import com.dorvotia.common.feature_edit_user_profile.EditUserProfileActivity.Section
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.fragment.ProfileStrengthIntroductionFragment
import com.dorvotia.common.fragment.ProfileStrengthIntroductionFragment.ProfileStrengthSectionListener
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.managers.MissionManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.ClaimRewardRq
import com.dorvotia.common.model.MissionDetails
import com.dorvotia.common.pv.EditUserProfileBioPv
import com.dorvotia.common.pv.EditUserProfilePhotoVerificationPv
import com.dorvotia.common.pv.EditUserProfilePv
import com.dorvotia.common.pv.EditUserProfileUploadPhotoPv
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.preloadWebImage
import com.dorvotia.common.utils.runOnUiThread

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class EditUserProfileViewModel @Inject constructor(
    private val webappRepo: WebAppRepository,
    val bwfNextRepo: BwfNextRepository,
    val dpsManager: DpsManager,
    private val dbHelper: AppDbHelper
) : ViewModel() {

    // ==== Entry Point ====
    private lateinit var source: EditUserProfilePv.Source

    /**
     * The status is a comma-and-space joined list built from the account's photo, verification and
     * bio state, or null when none apply. For example, an account passing the three-photo and
     * valid-bio checks but unverified yields the THREE_PHOTO and BIO values joined with ", ".
     * Throws if `initial` has not set `source`.
     */
    fun sendLandingEvent(
        account: Account? = null,
        action: EditUserProfilePv.Action,
    ) {
        kotlin.run {
            val arrayList = ArrayList<CharSequence>()
            // The local shadows the parameter, so the argument is used only while `userProfile`
            // has no value yet, as happens right after `initial` because `postValue` is applied
            // later on the main thread.
            val account = user ?: account
            account?.let {
                if (it.hasAtLeastThreePhotos()) {
                    arrayList.add(EditUserProfilePv.Status.THREE_PHOTOS.value)
                } else if (it.getPhotoList().isNotEmpty()) {
                    arrayList.add(EditUserProfilePv.Status.ONE_PHOTO.value)
                }
                if (it.isVerified) {
                    arrayList.add(EditUserProfilePv.Status.VERIFIED_ACCOUNT.value)
                }
                if (it.hasValidBio()) {
                    arrayList.add(EditUserProfilePv.Status.BIO.value)
                }
            }
            val accountVerifyStatusProperty = account?.let {
                VerificationEvent.getAccountVerifyStatusProperty(it)
            }
            EditUserProfilePv.sendEvent(
                source = source,
                action = action,
                status = if (arrayList.isNotEmpty()) arrayList.joinToString() else null,
                photo_count = getValidUserPhotoUrlList().size,
                test_name = if (isFreeMaleAccount) {
                    "more_dp_10_profile_completion_2"
                } else {
                    "more_flirt_10_profile_completion_2"
                },
                flirty_status = accountVerifyStatusProperty,
            )
        }
    }

    fun sendUploadEvent(action: EditUserProfileUploadPhotoPv.Action) {
        EditUserProfileUploadPhotoPv.sendEvent(action)
    }

    fun sendEditBioEvent(action: EditUserProfileBioPv.Action) {
        EditUserProfileBioPv.sendEvent(action)
    }

    fun sendPhotoVerificationEvent(action: EditUserProfilePhotoVerificationPv.Action, verifyFailedReason: String? = null) {
        EditUserProfilePhotoVerificationPv.sendEvent(action, verifyFailedReason)
    }

    // Have user updated bio/photo since page launched
    var didBioEdited = false
    /**
     * Both flags are set only after a successful server update in this class and are never reset
     * here.
     */
    var didPhotoUploadSucceed = false

    // == Env ==

    // Banner top progress indicator
    val topProgressIndicatorVisibilityTrigger = MutableLiveData<Boolean>()
    /**
     * Both triggers are written with `.value`, so their setters must be called on the main thread.
     */
    val topProgressIndicatorProgressTrigger = MutableLiveData<Int>()

    // Account profile
    val userProfile = MutableLiveData<Account>()

    // Photo Upload
    val userPhotoList: List<PhotoUploadModel> get() = _userPhotoList
    /**
     * Filled only by `initUserPhotoList`; any read before `initial` throws.
     */
    private lateinit var _userPhotoList: List<PhotoUploadModel>

    val user: Account? get() = userProfile.value

    /**
     * Stays at 3 until `updateStepsLeftToCompleteProfile` runs with a non-null user.
     */
    var howManyStepsLeftToCompleteProfile = 3
        private set

    private val maxSlotCount = 6

    // == Entry Point Event Handlers ==


    fun initial(source: EditUserProfilePv.Source, highlightSection: Section) {
        // Cleared on every `initial`, so a new launch from DPS_UNLOCK_PHOTOS can auto-open the
        // picker again.
        highlightedPhotoPickerSectionFromUnlockPhoto = false
        this.source = source
        this.highlightSection = highlightSection
        // When `AccountManager` has no account, nothing is posted and `user` stays null, but the
        // photo slots are still built.
        with(AccountManager) {
            account?.let {
                updateUserProfile(it)
                sendAccountProfileStrengthUserProperty(it)
            }
        }
        initUserPhotoList()
    }

    // == Env Event ==

    private lateinit var highlightSection: Section
    private var highlightedPhotoPickerSectionFromUnlockPhoto = false
    /**
     * This is a one-shot call, because the section is reset to NONE afterwards and a second call
     * invokes no listener method.
     */
    fun moveToHighlightSectionAtLaunch(listener: ProfileStrengthSectionListener) {
        when (highlightSection) {
            Section.UPLOAD_PHOTO -> {
                listener.toPhoto()
            }

            Section.PHOTO_VERIFICATION -> {
                listener.toPhotoVerification()
            }

            Section.BIO -> {
                listener.toBio()
            }

            else -> {}
        }
        highlightSection = Section.NONE
    }

    /**
     * Becomes false for the rest of this launch once
     * `setPhotoUploadPickerHighlightedFromUnlockPhoto` has been called.
     */
    fun shouldShowPhotoUploadPickerImmediately(): Boolean {
        return this.source == EditUserProfilePv.Source.DPS_UNLOCK_PHOTOS &&
                !highlightedPhotoPickerSectionFromUnlockPhoto
    }

    fun setPhotoUploadPickerHighlightedFromUnlockPhoto() {
        this.highlightedPhotoPickerSectionFromUnlockPhoto = true
    }

    /**
     * Returns true for every source except PROFILE_SETTINGS and PROFILE_STRENGTH_INTRODUCTION.
     */
    fun fromEditProfile(): Boolean {
        return !(this.source == EditUserProfilePv.Source.PROFILE_SETTINGS || this.source == EditUserProfilePv.Source.PROFILE_STRENGTH_INTRODUCTION)
    }

    fun changeTopProgressIndicatorVisibility(visible: Boolean) {
        topProgressIndicatorVisibilityTrigger.value = visible
    }

    fun updateTopProgressIndicatorProgress(progress: Int) {
        topProgressIndicatorProgressTrigger.value = progress
    }

    // == Internal Event ==
    private fun updateUserProfile(account: Account) {
        // `postValue` lets the IO coroutines publish off the main thread. If several posts happen
        // before dispatch, observers see only the last one.
        userProfile.postValue(account)
    }

    // == Helper ==

    fun getUserGender(): String {
        return user.getGender()
    }

    val isFreeMaleAccount: Boolean get() = user.isMale() && !VirtualGoodsHelper.isVip

    /**
     * Starts at 2 or 3 depending on photos, then subtracts one for a valid bio and one for
     * verified or pending verification. For example, three photos, a valid bio and no verification
     * gives 2 − 1 = 1. A null user leaves the previous value.
     */
    fun updateStepsLeftToCompleteProfile() {
        user?.let {
            var steps = if (it.hasAtLeastThreePhotos()) 2 else 3
            if (it.hasValidBio()) steps--
            if (it.isVerified || it.isPendingVerify) steps--
            howManyStepsLeftToCompleteProfile = steps
        }
    }

    fun getSelectedDownToMeetList(): List<String> = user.getSelectedDownToMeetList()

    fun getSelectedDownToTryList(): List<String> = user.getSelectedDownToTryList()

    fun getUserSelectedHighlightKey(): String? = user?.getHighlightKey()

    fun hasCompleteProfileRewardClaimed() =
        MissionManager.hasMissionCompleted(MissionDetails.MissionName.PROFILE_COMPLETE)


    // == Profile Strength ==


    fun showProfileStrengthIntroduction(
        activity: Activity?,
        listener: ProfileStrengthSectionListener,
    ) {
        ProfileStrengthIntroductionFragment.show(activity, true, listener)
    }

    // == Photo Upload ==

    private fun initUserPhotoList() {
        // Creates `maxSlotCount` slot models seeded with the photo URLs held by `AccountManager`
        // at this moment.
        _userPhotoList = PhotoUploadModel.createModelListWithExistingUrls(
            modelCount = maxSlotCount,
            succeedUrlList = AccountManager.getPhotoList(),
        )
    }

    fun getDisplaySlotCount() = maxSlotCount

    /**
     * Unlike the account's `hasAtLeastThreePhotos`, this counts succeeded slots, so it reflects
     * uploads before they are saved to the account.
     */
    fun atLeast3Photos() = getValidUserPhotoUrlList().size >= 3

    private fun getValidUserPhotoUrlList() = _userPhotoList.getSucceedUrlList()

    /**
     * Returns an empty string when no slot has succeeded.
     */
    fun getAccountAvatar() = getValidUserPhotoUrlList().firstOrNull().orEmpty()


    // == Update Apis ==

    // update photo
    fun requestUpdateUserPhotos(
        fragment: Fragment?,
        fromLanding: Boolean,
        deletePhoto: Boolean,
        finishCallback: (Boolean) -> Unit,
    ) {
        // The coroutine runs on an IO dispatcher outside `viewModelScope`, so `finishCallback` is
        // invoked on an IO thread and callers must switch threads before touching views.
        CoroutineScope(Dispatchers.IO).launch {
            val allUrl = getValidUserPhotoUrlList()
            // For the URLs [a, b, c] this gives firstUrl "a" and otherUrl "b,c". With no URLs,
            // both are empty strings.
            val firstUrl = allUrl.firstOrNull().orEmpty()
            val otherUrl = allUrl.toMutableList().apply {
                removeFirstOrNull()
            }.joinToString(",")
            val result = webappRepo.updateUserPhotos(firstUrl, otherUrl)
            // A null result counts as failure. The callback gets false, and an error alert is
            // scheduled on the fragment.
            if (result == null) {
                finishCallback(false)
                showApiAlert(fragment)
                return@launch
            }
            // The copy keeps the current `userProfile` value unchanged until the new object is
            // posted. If `user` is null here, neither the callback nor any event fires.
            user?.copy()?.apply {
                updatePhotos(firstUrl, otherUrl)
                updateCurrentUserFromUpdateApi(this)
                didPhotoUploadSucceed = true
            }?.let {
                // Photos are preloaded from the updated copy, and only while the fragment still
                // has a context.
                finishCallback(true)
                // Preload photos
                it.getPhotoList().forEach { s ->
                    fragment?.context?.let { context ->
                        preloadWebImage(context, s)
                    }
                }

                // Landing Event
                if (fromLanding && deletePhoto) {
                    // delete
                    sendLandingEvent(
                        action = EditUserProfilePv.Action.REMOVE_PHOTO
                    )
                } else if (fromLanding && !deletePhoto) {
                    // add
                    sendLandingEvent(
                        action = EditUserProfilePv.Action.UPLOADED_PHOTO
                    )
                } else if (!fromLanding && !deletePhoto) {
                    // A deletion made outside the landing page matches none of these branches and
                    // sends no event.
                    sendUploadEvent(action = EditUserProfileUploadPhotoPv.Action.UPLOAD_SUCCEED)
                }
                // This fires on every successful landing update that leaves three or more photos,
                // deletions included.
                if (fromLanding && it.hasAtLeastThreePhotos()) {
                    sendLandingEvent(
                        action = EditUserProfilePv.Action.COMPLETE_PHOTO_SECTION
                    )
                }
            }
        }
    }


    // Update user bio
    fun requestUpdateUserBio(
        fragment: Fragment?,
        fromLanding: Boolean,
        newBio: String,
        finishCallback: (Boolean) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            delay(200)
            val result = webappRepo.updateUserBio(newBio)
            if (result == null) {
                finishCallback(false)
                showApiAlert(fragment)
                return@launch
            }
            user?.copy()?.apply {
                // The bio is set on the copy, so observers receive a new Account instance rather
                // than a mutated one.
                bio = newBio
                updateCurrentUserFromUpdateApi(this)
                didBioEdited = true
            }?.also {
                finishCallback(true)
                if (fromLanding) {
                    sendLandingEvent(
                        action = EditUserProfilePv.Action.COMPLETE_BIO_SECTION
                    )
                }
            }
        }
    }

    // Update user's data after photo verification
    fun updateUserDataFromLivenessVerification() {
        // Reads `AccountManager` rather than `userProfile` and sends a copy of that account
        // through the same update path as the API responses.
        AccountManager.account?.let {
            updateCurrentUserFromUpdateApi(it.copy())
        }
    }

    // Claim reward of completing user profile
    fun requestClaimProfileCompleteReward(): LiveData<IoStatus<Unit>>? {
        // Returns null when the user is null, profile strength is unfinished, or the
        // PROFILE_COMPLETE mission is already completed. Otherwise it returns the repository's
        // LiveData.
        user?.let { user ->
            if (!user.finishedProfileStrength() ||
                hasCompleteProfileRewardClaimed()
            ) return null
        } ?: return null

        return webappRepo.claimReward(
            ClaimRewardRq(
                missionName = MissionDetails.MissionName.PROFILE_COMPLETE.value,
                missionReward = if (isFreeMaleAccount) {
                    MissionDetails.MissionReward.MORE_DPS_10.value
                } else {
                    MissionDetails.MissionReward.MORE_FLIRTS_10.value
                }
            )
        )
    }

    // Update highlights
    fun requestUpdateHighlights(selectedHighlightString: String?): LiveData<IoStatus<Account>> {
        // A null selection sends an empty list, and a non-null one sends a single-element list.
        val highlightList = mutableListOf<String>().apply {
            selectedHighlightString?.let { add(it) }
        }
        return webappRepo.updateUserHighlights(highlightList)
    }

    /**
     * Only the response's highlight list is copied onto the current user. Its other fields are
     * ignored.
     */
    fun updateHighlightsFromApi(account: Account) {
        user?.copy()?.apply {
            setHighlightList(account.highlightList)
            updateCurrentUserFromUpdateApi(this)
        }
    }

    // Update downToMeet/Try list
    fun requestUpdateDtx(downToMeetList: List<String>, downToTryList: List<String>): LiveData<IoStatus<Account>> {
        return webappRepo.updateUserDtx(downToMeetList, downToTryList)
    }

    /**
     * Only the two dtx lists are taken from the response, and the rest of the local account is
     * kept.
     */
    fun updateDtxFromApi(account: Account) {
        user?.copy()?.apply {
            setDtx(account.downToMeetList, account.downToTryList)
            updateCurrentUserFromUpdateApi(this)
        }
    }

    // == Internal Update Api ==
    private fun updateCurrentUserFromUpdateApi(account: Account) {
        // Conversion runs first so that the LiveData, the `AccountManager` cache and the database
        // all receive the converted object.
        account.doConversion()
        updateUserProfile(account)
        AccountManager.cacheAccount(account)
        // The database write runs on a separate thread that is not awaited, so it may finish after
        // observers have already seen the new profile.
        Thread { dbHelper.accountDao.updateAccount(account) }.start()
    }


    private fun showApiAlert(fragment: Fragment?) {
        // Without a fragment, a failed update shows no alert and only reports false through the
        // callback.
        if (fragment == null) return
        // The alert is delayed and then moved to the UI thread, because callers reach this from an
        // IO coroutine.
        fragment.performActionWithDelay(action = {
            runOnUiThread(fragment) {
                fragment.context?.showApiError()
            }
        })
    }

    fun sendEvent(
        eventName: String,
        properties: JSONObject? = null,
    ) {
        // Forwards the name and optional properties unchanged to `AnalyticsManager`.
        AnalyticsManager.sendAnalyticsEvent(eventName, properties)
    }
}
