/*
 * Sends one gender preference string to serviceK.updateAccountGenderPreference for the
 * repository's accountFbId, then applies the Account the server returns through
 * updateAccountFromEditProfile.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.model.UpdateAccountGenderPreferenceRq

internal class UpdateAccountGenderPreferenceTemplate(
    private val repository: WebAppRepository,
    private val genderPreference: String,
) : IoTemplate<Account, Account>() {

    override suspend fun loadFromNetwork(): Account {
        return repository.serviceK.updateAccountGenderPreference(
            repository.accountFbId,
            UpdateAccountGenderPreferenceRq(genderPreference)
        )
    }

    /**
     * The Account comes back unchanged, so the caller gets the same object the repository was
     * updated with.
     */
    override suspend fun convert(account: Account): Account {
        repository.updateAccountFromEditProfile(account)
        return account
    }
}
