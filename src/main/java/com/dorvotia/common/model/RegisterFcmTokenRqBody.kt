/*
 * Body for registering an FCM token, made of metadata and a purpose string.
 */
package com.dorvotia.common.model

import androidx.annotation.StringDef

data class RegisterFcmTokenRqBody(
    val metadata: RegisterFcmTokenToDatingMetaData,
    val purpose: String
) {
    companion object {
        const val PURPOSE_LOGIN = "login"
        const val PURPOSE_LOGOUT = "logout"

        @StringDef(PURPOSE_LOGIN, PURPOSE_LOGOUT)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Purpose
    }
}
