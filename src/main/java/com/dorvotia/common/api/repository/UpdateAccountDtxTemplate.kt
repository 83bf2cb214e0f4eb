/*
 * Sends the down-to-meet and down-to-try lists to serviceK.updateAccountDtx for the repository's
 * accountFbId, then passes the returned Account to updateAccountFromEditProfile.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.model.UpdateAccountDtxRq

internal class UpdateAccountDtxTemplate(
    private val repository: WebAppRepository,
    private val downToMeetList: List<String>,
    private val downToTryList: List<String>,
) : IoTemplate<Account, Account>() {

    override suspend fun loadFromNetwork(): Account {
        return repository.serviceK.updateAccountDtx(
            repository.accountFbId,
            UpdateAccountDtxRq(downToMeetList, downToTryList)
        )
    }

    /**
     * Hands back the same Account it received, after the repository has been updated with it.
     */
    override suspend fun convert(account: Account): Account {
        repository.updateAccountFromEditProfile(account)
        return account
    }
}
