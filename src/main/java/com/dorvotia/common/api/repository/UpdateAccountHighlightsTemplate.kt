/*
 * Sends a highlight list to serviceK.updateAccountHighlights, keyed by the repository's
 * accountFbId, then applies the returned Account through updateAccountFromEditProfile.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.model.UpdateAccountHighlightsRq

internal class UpdateAccountHighlightsTemplate(
    private val repository: WebAppRepository,
    private val highlightList: List<String>,
) : IoTemplate<Account, Account>() {

    override suspend fun loadFromNetwork(): Account {
        return repository.serviceK.updateAccountHighlights(
            repository.accountFbId,
            UpdateAccountHighlightsRq(highlightList)
        )
    }

    /**
     * Returns the received Account, so the caller sees the server's version of the profile.
     */
    override suspend fun convert(account: Account): Account {
        repository.updateAccountFromEditProfile(account)
        return account
    }
}
