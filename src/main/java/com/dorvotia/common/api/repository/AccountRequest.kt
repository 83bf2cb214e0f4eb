/*
 * Exposes the repository's account fetch as one suspend call that is invoked like a function.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.data_source_account.Account

class AccountRequest(
  private val repository: WebAppRepository
) {

  suspend operator fun invoke(): Account {
    return repository.getAccount()
  }

}
