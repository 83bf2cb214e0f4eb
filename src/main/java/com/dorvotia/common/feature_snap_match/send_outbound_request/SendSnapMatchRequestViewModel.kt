/*
 * Holds the SnapMatch profile chosen for a request and forwards the send to the repository.
 * initial must be called first. Until then profile is null, profileInternalId is empty, and
 * sendSnapMatchRequest passes -1 as the repository's first argument.
 */
package com.dorvotia.common.feature_snap_match.send_outbound_request

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.SnapMatchRepository
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.model.SnapMatchRequest

import javax.inject.Inject

class SendSnapMatchRequestViewModel @Inject constructor(
    private val repository: SnapMatchRepository,
) : ViewModel() {
    var profile: SnapMatchProfile? = null
        private set

    val profileFbId: Long?
        get() = profile?.fbId

    val profileInternalId: String
        get() = profile?.internalIdString.orEmpty()

    fun initial(profile: SnapMatchProfile?) {
        this.profile = profile
    }

    fun sendSnapMatchRequest(variant: String, content: String): LiveData<IoStatus<SnapMatchRequest>> {
        return repository.sendRequest(profileFbId ?: -1L, content, variant, null, null)
    }

}
