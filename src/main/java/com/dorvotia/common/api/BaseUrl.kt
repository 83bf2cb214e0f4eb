/*
 * Chooses the base URLs for the three backends. A stub backend URL from a system property takes
 * priority; otherwise the build flavor picks the staging or production host. Each getter reads the
 * property again on every access.
 */
package com.dorvotia.common.api

import com.dorvotia.common.utils.FlavorUtil

object BaseUrl {
    private const val HOST_WEBAPP = "https://service.example/api/"
    private const val HOST_STAGING_WEBAPP = "https://staging.service.example/api/"
    private const val HOST_NEW = "https://v3.api.service.example/"
    private const val HOST_STAGING_NEW = "https://staging.service.example/"
    private const val HOST_NEXT = "https://next.api.service.example/app/"
    private const val HOST_STAGING_NEXT = "https://staging.service.example/app/"

    // The system property down.backend.url (e.g. http://127.0.0.1:8080) points all three hosts at
    // the stub backend (stubs/java/com/dorvotia/stubserver); unset, the hosts above are used.
    private val stubBackendUrl: String?
        get() = System.getProperty("down.backend.url")?.trimEnd('/')

    val webappBaseUrl: String
        get() {
            stubBackendUrl?.let { return "$it/api/" }
            return if (FlavorUtil.isStaging()) {
                HOST_STAGING_WEBAPP
            } else {
                HOST_WEBAPP
            }
        }

    val bwfNewBaseUrl: String
        get() {
            // On the stub, each backend is told apart by a path prefix on one host, whereas the
            // real backends use separate hostnames.
            stubBackendUrl?.let { return "$it/new/" }
            return if (FlavorUtil.isStaging()) {
                HOST_STAGING_NEW
            } else {
                HOST_NEW
            }
        }

    val bwfNextBaseUrl: String
        get() {
            // The "app/" segment is kept here so the stub path matches the path part of HOST_NEXT.
            stubBackendUrl?.let { return "$it/next/app/" }
            return if (FlavorUtil.isStaging()) {
                HOST_STAGING_NEXT
            } else {
                HOST_NEXT
            }
        }
}
