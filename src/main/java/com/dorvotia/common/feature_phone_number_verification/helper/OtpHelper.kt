/*
 * Returns the first six consecutive digits in the text, or an empty string.
 */
package com.dorvotia.common.feature_phone_number_verification.helper

import java.util.regex.Pattern

fun String.parseConsecutive6DigitsOtp() =
    with(Pattern.compile("(|^)\\d{6}").matcher(this)) {
        if (find()) group(0).orEmpty()
        else ""
    }
