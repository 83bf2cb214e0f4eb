/*
 * Marks where a successful result's data came from: the database, the network API or the cache.
 */
package com.dorvotia.common.api.io

enum class IoSource {
    DB, API, CACHE
}
