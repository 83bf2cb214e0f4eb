/*
 * Choices that the other-login-options sheet passes to its listener.
 */
package com.dorvotia.common.feature_login.ui.other_login_options

enum class OtherLoginOptions {
    PHONE_NUMBER,
    FACEBOOK
}
