/*
 * Posts a phone number body to one fixed endpoint; the call returns nothing, so callers see only
 * success or a thrown HTTP error.
 */
package com.dorvotia.common.api.service

import com.dorvotia.common.model.CheckPhoneNumberRq
import retrofit2.http.Body
import retrofit2.http.POST

internal interface WebappPhoneNumberCheckService {

    /**
     * Checks if the provided phone number exists.
     */
    @POST(PATH_CHECK_PHONE_NUMBER_EXISTENCE)
    suspend fun checkPhoneNumberExistence(@Body rq: CheckPhoneNumberRq)

    companion object {
        const val PATH_CHECK_PHONE_NUMBER_EXISTENCE = "v4/users/exists_by_phone_number"
    }
}
