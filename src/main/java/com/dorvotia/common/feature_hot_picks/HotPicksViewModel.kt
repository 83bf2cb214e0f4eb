/*
 * Shows the hot-picks profile batch and turns user actions into updates for both the local data
 * manager and the server. The batch data and the expiry countdown are read from
 * HotPicksDataManager, and the batch-seen mark is sent to it. For a visit or a skip, the Profile
 * object's flag is set first, then the manager is told, and only then is the repository request
 * sent. This means local state has already changed before the network call.
 */
package com.dorvotia.common.feature_hot_picks

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class HotPicksViewModel @Inject constructor(
	val pref: AppPref,
	val hotPicksManager: HotPicksDataManager,
	val webappRepo: WebAppRepository,
) : ViewModel() {

	val hotPicksLiveData: LiveData<IoStatus<List<Profile>>> get() = hotPicksManager.hotPicksProfileLiveData

	fun syncProfileActionStatusChanged(profile: Profile) {
		hotPicksManager.syncProfileActionStatusChanged(profile)
	}

	private fun markProfileSkippedInHotPicksManager(profile: Profile) {
		hotPicksManager.markProfileSkipped(profile)
	}

	private fun markProfileVisitedInHotPicksManager(profile: Profile) {
		hotPicksManager.markProfileVisited(profile)
	}

	/**
	 * Milliseconds left in the current batch, ticking while the data manager's countdown runs.
	 */
	fun startBatchExpiryCountdown(): StateFlow<Long> = hotPicksManager.hotPicksBatchExpiryStateFlow

	fun markBatchSeenInHotPicksManager() {
		hotPicksManager.markHotPicksBatchSeen()
	}

	/**
	 * Resumes at the card whose profileId matches the stored last-seen id. When nothing matches,
	 * indexOfFirst returns -1 and coerceAtLeast turns it into 0, so an empty list or a stale id
	 * both start at the first card.
	 */
	fun logicOfDetermineDisplayProfilePosition(profileList: List<Profile>): Int {
		val findings = pref.lastSeenProfileId
		return profileList
			.indexOfFirst {
				it.profileId == findings
			}
			.coerceAtLeast(minimumValue = 0)
	}

	fun logicOfProfileVisited(profile: Profile) {
		profile.hotPicksVisited = true

		markProfileVisitedInHotPicksManager(profile)

		webappRepo.requestHotPicksProfileVisited(profile)
	}

	fun logicOfProfileSkipped(profile: Profile) {
		profile.logSkippedInHotPicksEvent()

		profile.skipped = true

		markProfileSkippedInHotPicksManager(profile)

		webappRepo.requestHotPicksProfileSkipped(profile)
	}

	/**
	 * Uses the batch's original profile count when the manager has one, and otherwise the current
	 * list size. A count of zero (or less) selects the search-preferences title and returns false.
	 * Any positive count, for example 5, selects the all-connected title and returns true.
	 */
	fun getEmptyStateInfo(): Pair<Boolean, String> {
		val retrievedCount = hotPicksManager.getOriginProfileCountOfTheBatch() ?: hotPicksManager.getProfileList().size

		val isPrefError = (retrievedCount <= 0)

		val title = when {
			isPrefError -> "There's no one to match your\ncurrent search preferences"
			else -> "You've connected with all\nthe Hotties for today"
		}

		return Pair(!isPrefError, title)
	}
}
