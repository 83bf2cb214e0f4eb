/*
 * Holds the edit-profile screen state: a snapshot of the signed-in account in LiveData, a six-slot
 * photo model list built from the account's original pictures, and analytics senders. initial()
 * must run first, because source, highlightSection and the photo list are lateinit and are set
 * only there. Simple field edits go straight to WebAppRepository and return its LiveData to the
 * caller. Photo and bio updates instead run on a new IO coroutine, post the returned account into
 * accountProfile, and report through a callback. On failure they call showApiError on the
 * fragment's UI thread.
 */
package com.dorvotia.common.feature_edit_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.analytics.sendAccountProfileStrengthUserProperty
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.api.repository.BwfNextRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.component_photo_upload.slot.getSucceedUrlList
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.data_source_account.finishedProfileStrength
import com.dorvotia.common.data_source_account.getGender
import com.dorvotia.common.data_source_account.getHighlightKey
import com.dorvotia.common.data_source_account.getIntentionKeyList
import com.dorvotia.common.data_source_account.getOriginPictureList
import com.dorvotia.common.data_source_account.getSelectedDownToMeetList
import com.dorvotia.common.data_source_account.getSelectedDownToTryList
import com.dorvotia.common.data_source_account.hasAtLeastThreePhotos
import com.dorvotia.common.data_source_account.hasValidBio
import com.dorvotia.common.data_source_account.isFemale
import com.dorvotia.common.data_source_account.isPendingVerify
import com.dorvotia.common.data_source_account.isVerified
import com.dorvotia.common.feature_edit_profile.analytics.EditProfileAnalytics
import com.dorvotia.common.feature_edit_profile.analytics.ProfileCompletionAnalytics
import com.dorvotia.common.fragment.ProfileStrengthIntroductionFragment
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.managers.MissionManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.ClaimRewardRq
import com.dorvotia.common.model.MissionDetails
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.glide.preloadWebImage
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditProfileViewModel @Inject constructor(
    private val webappRepo: WebAppRepository,
    val bwfNextRepo: BwfNextRepository,
    val dpsManager: DpsManager
) : ViewModel() {

    /**
     * Set only by initial(); reading it earlier, as shouldShowPhotoUploadPickerImmediately does,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var source: EditProfileAnalytics.Source
    /**
     * Consumed once by moveToHighlightSectionAtLaunch, which resets it to NONE.
     */
    private lateinit var highlightSection: EditProfileActivity.Section

    /**
     * Reset by initial() and set by setPhotoUploadPickerHighlightedFromUnlockPhoto, so the picker
     * opens at most once per initial() for the DPS_UNLOCK_PHOTOS source.
     */
    private var highlightedPhotoPickerSectionFromUnlockPhoto = false

    /**
     * Set true after a successful picture update and never cleared in this class.
     */
    var didPhotoUploadSucceed: Boolean = false
    var didBioEdited: Boolean = false

    /**
     * Counts the photos, bio and verification steps. It stays at 3 until
     * updateStepsLeftToCompleteProfile runs with a non-null account.
     */
    var howManyStepsLeftToCompleteProfile = 3
        private set

    var editProfileAnalytics: EditProfileAnalytics? = null
        private set
    /**
     * Built by initPhotoList. Readers count only slots that getSucceedUrlList returns.
     */
    private lateinit var accountPhotoList: List<PhotoUploadModel>
    private val maxSlotCount = 6
    /**
     * Written through postValue, so a read right after an update may still return the previous
     * account.
     */
    val accountProfile = MutableLiveData<Account>()

    val profileCompletionAnalytics = ProfileCompletionAnalytics()

    fun getAccount(): Account? {
        return accountProfile.value
    }
    /**
     * getAccount() may be null. The call compiles without a safe call only because these
     * extensions accept a nullable receiver.
     */
    fun getAccountGender() = getAccount().getGender()
    fun isFreeMaleAccount() = !getAccount().isFemale() && !VirtualGoodsHelper.isVip()

    /**
     * Read once, when the ViewModel is constructed.
     */
    val reskin = FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE)

    fun initial(source: EditProfileAnalytics.Source,
                highlightSection: EditProfileActivity.Section) {
        this.highlightedPhotoPickerSectionFromUnlockPhoto = false
        this.source = source
        this.highlightSection = highlightSection
        this.editProfileAnalytics = EditProfileAnalytics(source)

        // With no signed-in account, nothing is posted and no seen event is sent, but the photo
        // list is still built.
        AccountManager.account?.let {
            updateAccountProfile(it)
            it.sendAccountProfileStrengthUserProperty()
            editProfileAnalytics?.sendSeenEvent(it)
        }
        initPhotoList()
    }

    fun moveToHighlightSectionAtLaunch(listener: ProfileStrengthIntroductionFragment.ProfileStrengthSectionListener){
        when (highlightSection) {
            EditProfileActivity.Section.UPLOAD_PHOTO -> listener.toPhoto()
            EditProfileActivity.Section.PHOTO_VERIFICATION -> listener.toPhotoVerification()
            EditProfileActivity.Section.BIO -> listener.toBio()
            EditProfileActivity.Section.NONE -> {}
        }
        // Resetting here means later calls, for example after the view is recreated, do not jump
        // to the section again.
        highlightSection = EditProfileActivity.Section.NONE
    }

    fun shouldShowPhotoUploadPickerImmediately() =
        source == EditProfileAnalytics.Source.DPS_UNLOCK_PHOTOS && !highlightedPhotoPickerSectionFromUnlockPhoto

    fun setPhotoUploadPickerHighlightedFromUnlockPhoto() {
        highlightedPhotoPickerSectionFromUnlockPhoto = true
    }

    /**
     * postValue is used because callers include IO coroutines. If several posts happen before the
     * main thread runs, only the last is delivered.
     */
    fun updateAccountProfile(account: Account) {
        accountProfile.postValue(account)
    }

    /**
     * Example: three photos, no valid bio and verification pending gives 3 - 1 - 0 - 1 = 1 step
     * left. With no account value, the old count is kept.
     */
    fun updateStepsLeftToCompleteProfile() {

        accountProfile.value?.let {
            var count = 3

            if (it.hasAtLeastThreePhotos()) {
                count--
            }

            if (it.hasValidBio()) {
                count--
            }

            //count verified as complete
            if (it.isVerified() || it.isPendingVerify()) {
                count--
            }

            howManyStepsLeftToCompleteProfile = count
        }
    }

    fun hasCompleteProfileRewardClaimed() =
            MissionManager.hasMissionCompleted(MissionDetails.MissionName.PROFILE_COMPLETE)

    private fun initPhotoList() {
        // Reads AccountManager's picture list, not accountProfile, so it reflects the account at
        // the time initial() runs.
        accountPhotoList = PhotoUploadModel
            .createModelListWithExistingUrls(maxSlotCount, AccountManager.originPictureList)
    }

    fun getDisplaySlotCount() = maxSlotCount


    fun getPhotoList() = accountPhotoList

    fun atLeast3Photos(): Boolean {
        // Only slots with a succeeded URL count, so a slot still uploading or failed does not
        // reach the three.
        return getPhotoList().getSucceedUrlList().size >= 3
    }

    private fun getValidPhotoUrlList(): List<String> {
        return accountPhotoList.getSucceedUrlList()
    }

    fun getAccountAvatar(): ProfilePicture {
        // The first succeeded URL is the avatar. With no photos, ProfilePicture gets null.
        return ProfilePicture(getPhotoList().getSucceedUrlList().firstOrNull())
    }

    fun getSelectedHighlightKey(): String? {
        return getAccount()?.getHighlightKey()
    }

    fun getIntentionKeyList(): List<String> = getAccount().getIntentionKeyList()

    fun getSelectedDownToMeetList(): List<String> = getAccount().getSelectedDownToMeetList()

    fun getSelectedDownToTryList(): List<String> = getAccount().getSelectedDownToTryList()

    fun getSexualityKey(): String? = getAccount()?.sexuality

    fun getRelationshipStatusKey(): String? = getAccount()?.relationshipStatus

    fun getEthnicity(): String? = getAccount()?.ethnicity

    fun getHeightInInches(): Int? = getAccount()?.heightInInches

    /**
     * Returns null when there is no account, profile strength is unfinished, or the reward was
     * already claimed, so callers must handle a missing LiveData.
     */
    fun requestClaimProfileCompleteReward(): LiveData<IoStatus<Unit>>? =
            getAccount()?.let {
                if (it.finishedProfileStrength() && !hasCompleteProfileRewardClaimed()) {
                    webappRepo.claimReward(
                        ClaimRewardRq(
                            MissionDetails.MissionName.PROFILE_COMPLETE.value,
                            if (isFreeMaleAccount())
                                MissionDetails.MissionReward.MORE_DPS_10.value
                            else
                                MissionDetails.MissionReward.MORE_FLIRTS_10.value
                        )
                    )
                } else {
                    null
                }

            }

    //finishCallback reports the result because the upload does not use LiveData
    fun requestUpdatePictures(
        fragment: Fragment?,
        fromLanding: Boolean,
        deletePhoto: Boolean,
        finishCallback: (Boolean) -> Unit
    ) {
        // This scope is separate from the ViewModel's lifecycle. finishCallback runs on an IO
        // thread, so callers that touch views must switch to the main thread themselves.
        CoroutineScope(Dispatchers.IO).launch {
            val originPictureList = getValidPhotoUrlList()
            // Example: succeeded URLs [a, b, c] give profile picture "a" and additional pictures
            // "b,c". An empty list sends "" for both.
            val profilePic = originPictureList.firstOrNull() ?: ""
            val mutableList = originPictureList.toMutableList()
            mutableList.removeFirstOrNull()
            val additionalPics = mutableList.joinToString(",")
            val accountAfterPhotoUpdated =
                webappRepo.updateAccountPictures(profilePic, additionalPics)
            // A null account from the repository counts as failure.
            if (accountAfterPhotoUpdated != null) {
                updateAccountProfile(accountAfterPhotoUpdated)
                didPhotoUploadSucceed = true
                finishCallback(true)

                // Preloading is skipped for every URL once the fragment is gone or has no context.
                accountAfterPhotoUpdated.getOriginPictureList().forEach {
                    fragment?.context?.let { context ->
                        context.preloadWebImage(it)
                    }
                }

                // From landing, a delete sends the removed event and an upload sends the uploaded
                // event. Outside landing, an upload sends the completion success event and a
                // delete sends nothing.
                if (fromLanding && deletePhoto) editProfileAnalytics?.sendPhotoRemovedEvent(
                    accountAfterPhotoUpdated
                )
                else if (fromLanding && !deletePhoto) editProfileAnalytics?.sendPhotoUploadedEvent(
                    accountAfterPhotoUpdated
                )
                else if (!fromLanding && !deletePhoto) profileCompletionAnalytics.sendPhotoUploadSucceedEvent()

                // Checks the server-returned account, not the local slot list, for the three-photo
                // threshold.
                if (fromLanding && accountAfterPhotoUpdated.hasAtLeastThreePhotos()) {
                    editProfileAnalytics?.sendUploadPhotoSectionCompletedEvent(
                        accountAfterPhotoUpdated
                    )
                }
            } else {
                finishCallback(false)
                showApiAlert(fragment)
            }
        }

    }

    /**
     * Refreshes from AccountManager, so this picks up a verification state that was stored there
     * elsewhere.
     */
    fun updateAccountVerificationStatus() {
        AccountManager.account?.let {
            updateAccountProfile(it)
        }
    }


    //finishCallback reports the result because the upload does not use LiveData
    fun requestUpdateBio(
        fragment: Fragment?,
        fromLanding: Boolean,
        newBio: String,
        finishCallback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Waits 200 ms before sending the bio request.
            delay(200)
            val newBioAcc = webappRepo.updateAccountBio(newBio)
            if (newBioAcc != null) {
                didBioEdited = true
                updateAccountProfile(newBioAcc)
                finishCallback(true)
                // The bio section event fires only from landing, and only when the saved bio
                // passes hasValidBio.
                if (fromLanding && newBioAcc.hasValidBio()) {
                    editProfileAnalytics?.sendBioSectionCompletedEvent(newBioAcc)
                }
            } else {
                finishCallback(false)
                showApiAlert(fragment)
            }
        }
    }

    /**
     * A null selection sends an empty list; otherwise the list holds exactly one key.
     */
    fun requestUpdateHighlights(selectedHighlightString: String?): LiveData<IoStatus<Account>> {
        val selectedHighlightList = mutableListOf<String>()
        selectedHighlightString?.let { selectedHighlightList.add(it) }
        return webappRepo.updateAccountHighlights(selectedHighlightList)
    }


    /**
     * Like the other pass-through updates below, this does not touch accountProfile; the caller
     * observes the returned LiveData and must post any new account itself.
     */
    fun requestUpdateIntentions(intentionKeyList: List<String>): LiveData<IoStatus<Account>> =
            webappRepo.requestUpdateAccountIntentions(intentionKeyList)


    fun requestUpdateDtx(downToMeetList: List<String>, downToTryList: List<String>): LiveData<IoStatus<Account>> =
            webappRepo.updateAccountDtx(downToMeetList, downToTryList)


    fun requestUpdateSexuality(sexualityKey: String?): LiveData<IoStatus<Account>> =
            webappRepo.requestUpdateAccountSexuality(sexualityKey)


    fun requestUpdateRelationshipStatus(relationshipStatusKey: String?): LiveData<IoStatus<Account>> =
            webappRepo.requestUpdateAccountRelationshipStatus(relationshipStatusKey)

    fun requestUpdateEthnicity(ethnicityKey: String?): LiveData<IoStatus<Account>> =
        webappRepo.requestUpdateAccountEthnicity(ethnicityKey)

    fun requestUpdateHeight(heightInInches: Int): LiveData<IoStatus<Account>> =
        webappRepo.updateAccountHeight(heightInInches)


    /**
     * Does nothing when fragment is null. The context is read inside the delayed action because
     * the fragment may detach before it runs.
     */
    private fun showApiAlert(fragment: Fragment?) {
        fragment?.performActionOnUiThreadWithDelay {
            fragment.context?.let { context ->
                context.showApiError(reskin)
            }
        }
    }

}
