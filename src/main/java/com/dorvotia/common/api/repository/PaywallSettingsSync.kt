/*
 * Fetches the paywall display settings and keeps only their experiment id, stored in
 * PaywallExpIdHelper. The call returns no value.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplateAsync
import com.dorvotia.common.managers.PaywallExpIdHelper

class PaywallSettingsSync(
  private val repository: WebAppRepository
) : IoTemplateAsync() {

  override suspend fun execute() {
    val rs = repository.serviceK.getPaywallDisplaySettings()
    PaywallExpIdHelper.setPaywallExpId(rs.experimentId)
  }

}
