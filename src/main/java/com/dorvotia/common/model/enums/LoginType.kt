/*
 * Maps sign-in provider strings to enum constants. The lookup ignores case, so "AWS" and "aws"
 * both give AWS, and an unknown string gives null.
 */
package com.dorvotia.common.model.enums

enum class LoginType(val authType: String) {
    FACEBOOK("facebook"),
    FIREBASE_EMAIL("firebase_email"),
    FIREBASE_PHONE("firebase_phone"),
    AWS("aws");

    companion object {
        fun getLoginTypeByValue(authType: String): LoginType? {
            for (type in values()) {
                if (type.authType.equals(authType, ignoreCase = true)) {
                    return type
                }
            }
            return null
        }
    }
}
