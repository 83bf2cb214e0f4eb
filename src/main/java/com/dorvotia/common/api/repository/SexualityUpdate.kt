/*
 * Sends the chosen sexuality key for accountFbId to the service, which answers with the updated
 * Account.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.model.UpdateAccountSexualityRq

class SexualityUpdate(
  private val repository: WebAppRepository,
  private val sexualityKey: String
) : IoTemplate<Account, Account>() {

  override suspend fun loadFromNetwork(): Account {
    return repository.serviceK.updateAccountSexuality(
      repository.accountFbId,
      UpdateAccountSexualityRq(sexualityKey)
    )
  }

  override suspend fun convert(account: Account): Account {
    // Writing that account back through updateAccountFromEditProfile refreshes the repository's
    // copy before it is returned.
    repository.updateAccountFromEditProfile(account)
    return account
  }

}
