/*
 * Sends a height in whole inches to serviceK.updateAccountHeight for the repository's accountFbId,
 * then applies the returned Account through updateAccountFromEditProfile.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.model.UpdateAccountHeightRq

/**
 * heightInInches is a whole number of inches; for example, 70 stands for five feet ten.
 */
internal class UpdateAccountHeightTemplate(
    private val repository: WebAppRepository,
    private val heightInInches: Int,
) : IoTemplate<Account, Account>() {

    override suspend fun loadFromNetwork(): Account {
        return repository.serviceK.updateAccountHeight(
            repository.accountFbId,
            UpdateAccountHeightRq(heightInInches)
        )
    }

    override suspend fun convert(account: Account): Account {
        repository.updateAccountFromEditProfile(account)
        return account
    }
}
