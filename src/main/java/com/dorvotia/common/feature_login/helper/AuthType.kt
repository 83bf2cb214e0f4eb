/*
 * Pairs each sign-in provider constant with the string value it carries.
 */
package com.dorvotia.common.feature_login.helper

enum class AuthType(val authType: String) {
    FACEBOOK("facebook"),
    FIREBASE_EMAIL("firebase_email"),
    FIREBASE_PHONE("firebase_phone")
}
