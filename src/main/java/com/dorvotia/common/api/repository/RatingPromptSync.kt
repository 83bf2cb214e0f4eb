/*
 * Fetches the rating prompt from the service and hands the response straight to the caller's
 * callback, without storing it here.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplateAsync
import com.dorvotia.common.feature_rating.model.RatingPromptApiRs

internal class RatingPromptSync(
  private val repository: WebAppRepository,
  private val callback: (RatingPromptApiRs) -> Unit
) : IoTemplateAsync() {

  override suspend fun execute() {
    val rs = repository.serviceK.getRatingPrompt()
    callback(rs)
  }

}
