/*
 * Outcome of an external sign-in: a token on success, cancellation, or the failure's exception.
 */
package com.dorvotia.common.feature_login.helper

sealed class ExternalPlatformLoginResult {

    data class Succeed(val externalPlatformToken: String) : ExternalPlatformLoginResult()

    data object Canceled : ExternalPlatformLoginResult()

    data class Failed(val exception: Exception) : ExternalPlatformLoginResult()
}
