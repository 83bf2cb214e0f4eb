/*
 * Fetches the account's remaining flirts from serviceK and passes the response to
 * VirtualGoodsHelper.updateRemainingFlirts.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplateAsync
import com.dorvotia.common.managers.VirtualGoodsHelper

class RemainingFlirtsFetcher(
    private val repository: WebAppRepository
) : IoTemplateAsync() {
    override suspend fun execute() {
        val rs = repository.serviceK.asyncAccountRemainingFlirts()
        VirtualGoodsHelper.updateRemainingFlirts(rs)
    }
}
