/*
 * Holds the profile a match request is about and sends that request through the snap match
 * repository. initial must be called first, because readTips and sendSnapMatchRequest read
 * lateinit fields that it sets, and Kotlin throws UninitializedPropertyAccessException if they are
 * read before being assigned. profileUserId and the request both take the user id from the
 * profile's fbId.
 */
package com.dorvotia.common.feature_snap_match.send_request

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.SnapMatchRepository
import com.dorvotia.common.api.repository.SnapMatchRepository_
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.preferences.PreferencesUtil

class SendSnapMatchRequestViewModel : ViewModel() {

    private lateinit var repository: SnapMatchRepository
    private lateinit var pref: PreferencesUtil

    var profile: SnapMatchProfile? = null
        private set

    val profileUserId: Long?
        get() = profile?.fbId

    /**
     * Sets up the repository and preferences, and stores a profile that may be null.
     */
    fun initial(context: Context, profile: SnapMatchProfile?) {
        repository = SnapMatchRepository_.getInstance_(context)
        pref = PreferencesUtil(context)

        this.profile = profile
    }

    fun readTips(): Boolean {
        return pref.hasSnapMatchSendRequestTipsRead()
    }

    fun sendSnapMatchRequest(variant: String, content: String): LiveData<IoStatus<SnapMatchRequest>> {
        // With no profile, 0L is sent as the user id instead of the call stopping.
        val userId = profile?.fbId ?: 0L
        return repository.sendRequest(userId, content, variant, null, null)
    }
}
