/*
 * Asks the phone number check service whether a number exists, sending it wrapped in a
 * CheckPhoneNumberRq.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.model.CheckPhoneNumberRq

class CheckPhoneNumberExistenceLoader(
    private val repository: WebAppRepository,
    private val phoneNumber: String
) : IoTemplate<Unit, Unit>() {
    override suspend fun loadFromNetwork() {
        repository.phoneNumberCheckService.checkPhoneNumberExistence(
            CheckPhoneNumberRq(phoneNumber)
        )
    }

    /**
     * Left empty because loadFromNetwork returns Unit, so there is nothing to convert.
     */
    override suspend fun convert(input: Unit) {}
}
