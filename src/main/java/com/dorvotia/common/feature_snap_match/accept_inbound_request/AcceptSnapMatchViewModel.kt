/*
 * Holds the inbound snap-match request for the accept screen and sends accept or decline calls for
 * it to the repository. Both calls return LiveData carrying the IO status and the resulting room.
 * initial() must be called first, since until then every getter sees a null request.
 */
package com.dorvotia.common.feature_snap_match.accept_inbound_request

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.SnapMatchRepository
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.model.SnapMatchRoom

import javax.inject.Inject

/**
 * The injected repository carries out both the accept and the decline calls.
 */
class AcceptSnapMatchViewModel @Inject constructor(
    private val smRepo: SnapMatchRepository,
) : ViewModel() {

    /**
     * Set only through initial(). It stays null until then, or when initial() is passed null.
     */
    var request: SnapMatchRequest? = null
        private set

    /**
     * Replaces any earlier request, so later accept or decline calls use the id from the most
     * recent call.
     */
    fun initial(request: SnapMatchRequest?) {
        this.request = request
    }

    // -------------------------------------------------------------------------------
    // Getters
    // -------------------------------------------------------------------------------
    fun getProfile(): SnapMatchProfile? = request?.targetProfile
    /**
     * Falls back to 0 when no request is set, so accepting or declining before initial() sends
     * request id 0 to the repository.
     */
    fun getRequestId(): Long = request?.requestId ?: 0L
    /**
     * Null when no request is set, unlike the request id, which falls back to 0.
     */
    fun getOutboundSenderId(): Long? = request?.senderUserId

    // -------------------------------------------------------------------------------
    // Accept room invite
    // -------------------------------------------------------------------------------
    fun snapMatchAcceptRequest(): LiveData<IoStatus<SnapMatchRoom>> = smRepo.acceptRequest(requestId = getRequestId())

    // -------------------------------------------------------------------------------
    // Decline room invite
    // -------------------------------------------------------------------------------
    fun requestDeclineAnInboundRequest(): LiveData<IoStatus<SnapMatchRoom>> = smRepo.declineRequest(
        requestId = getRequestId()
    )
}
