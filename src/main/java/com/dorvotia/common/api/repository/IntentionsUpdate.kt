/*
 * Saves the account's intention keys through the service for accountFbId, then writes the returned
 * Account back into the repository before handing it on.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.model.UpdateAccountIntentionsRq

class IntentionsUpdate(
  private val repository: WebAppRepository,
  private val intentionKeyList: List<String>?
) : IoTemplate<Account, Account>() {

  override suspend fun loadFromNetwork(): Account {
    return repository.serviceK.updateAccountIntentions(
      repository.accountFbId,
      UpdateAccountIntentionsRq(
        intentionKeyList?.joinToString(separator = ";")
      )
    )
  }

  override suspend fun convert(account: Account): Account {
    repository.updateAccountFromEditProfile(account)
    return account
  }


}
