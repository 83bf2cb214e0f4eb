@file:JvmName("CountryDialCodeModelKt")

package com.dorvotia.common.feature_phone_number_verification

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

// Distance from 'A' to the regional indicator symbol 'A' (U+1F1E6)
private const val UNICODE_FIRST_LETTER_OFFSET = 127397

/**
 * @return [CountryDialCodeModel] for this country code, with its flag emoji, names and dial code
 */
fun String.createCountryDialCodeModelByCountryCode(
    util: PhoneNumberUtil
): CountryDialCodeModel {
    // Each letter is shifted to its regional indicator, e.g. 'U' 85 + 127397 = 127482 (U+1F1FA).
    // The pair renders as a flag. Strings shorter than two characters throw.
    val flag = Character.codePointAt(this, 0)
        .plus(UNICODE_FIRST_LETTER_OFFSET)
        .let { Character.toChars(it).let { String(it) } } +
            Character.codePointAt(this, 1)
                .plus(UNICODE_FIRST_LETTER_OFFSET)
                .let { Character.toChars(it).let { String(it) } }
    // An ill-formed region makes Locale.Builder throw.
    val locale = Locale.Builder().setRegion(this).build()
    return CountryDialCodeModel(
        countryFlag = flag,
        countryCode = this,
        englishCountryName = locale.getDisplayCountry(Locale.ENGLISH),
        localizedCountryName = locale.displayName,
        dialCode = "+${util.getCountryCodeForRegion(this)}"
    )
}

/**
 * Returns null when US is absent from the list, e.g. when it is blacklisted.
 */
fun List<CountryDialCodeModel>.getDefault(): CountryDialCodeModel? {
    return this.find { it.countryCode == CountryDialCodeModel.DEFAULT_COUNTRY_CODE }
}
