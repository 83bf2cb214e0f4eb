/*
 * Sends the chosen ethnicity key for the repository's accountFbId to the service, and gets back
 * the updated Account from the server.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.model.UpdateAccountEthnicityRq

class EthnicityUpdate(
  private val repository: WebAppRepository,
  private val ethnicityKey: String
) : IoTemplate<Account, Account>() {

  override suspend fun loadFromNetwork(): Account {
    return repository.serviceK.updateAccountEthnicity(
      repository.accountFbId,
      UpdateAccountEthnicityRq(ethnicityKey)
    )
  }

  override suspend fun convert(account: Account): Account {
    // Pushes the server's account into the repository so that its stored profile matches what was
    // saved.
    repository.updateAccountFromEditProfile(account)
    return account
  }


}
