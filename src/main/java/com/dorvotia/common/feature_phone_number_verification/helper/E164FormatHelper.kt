package com.dorvotia.common.feature_phone_number_verification.helper

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/** [String] transformed into Triple: countryCode to regionCode to pureNumber */
fun String.parseE164(): Triple<String, String?, String>? {
    // A null default region makes parse require a leading "+" and country code; any other input
    // throws, and the catch returns null.
    return try {
        val phoneNumber = PhoneNumberUtil.getInstance().parse(this, null)
        // Null when no single region matches the number, which is why the middle element is
        // nullable.
        val regionCode = PhoneNumberUtil.getInstance().getRegionCodeForNumber(phoneNumber)
        // For "+14155550123" this gives "+1", "US" and "4155550123".
        val countryCode = "+" + phoneNumber.countryCode
        val nationalNumber = phoneNumber.nationalNumber
        Triple(countryCode, regionCode, nationalNumber.toString())
    } catch (e: Exception) {
        return null
    }
}

/** Returns the number in E164 format, or an empty string if it cannot be parsed. */
fun String.formatE164(countryCode: String? = null): String {
    return try {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // parse treats this argument as a default region, used only when the string has no leading
        // "+".
        val phoneNumber = phoneNumberUtil.parse(this, countryCode)
        phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
    } catch (e: Exception) {
        ""
    }
}

/** Returns false if the number cannot be parsed or is not valid. */
fun String.isValidPhoneNumber(countryCode: String? = null): Boolean {
    return try {
        val phoneNumber = PhoneNumberUtil.getInstance().parse(this, countryCode)
        // True only if the number matches its region's numbering rules, not merely if it parses.
        PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)
    } catch (e: Exception) {
        false
    }
}
