/*
 * Fetches flirt history from serviceK and stores its newest valid entry through repository.pref.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplateAsync

class HistoryFlirtFetcher(
    private val repository: WebAppRepository
) : IoTemplateAsync() {
    override suspend fun execute() {
        // Saves the most recent flirt, if it is valid
        repository.serviceK.getHistoryFlirt(1).apply {
            // Each entry is converted before maxByOrNull reads createdUnixTime; an empty list
            // yields null, so nothing is saved.
            forEach { it.convertCreatedTimeStamp() }
        }.maxByOrNull { it.createdUnixTime }?.takeIf { it.isValid() }?.let {
            repository.pref.saveHistoryFlirt(
                it.flirtMessageId!!,
                it.flirtMessage!!
            )
        }
    }
}
