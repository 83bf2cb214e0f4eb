package com.dorvotia.common.feature_phone_number_verification

import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * A data class representing a country with its dial code and related information.
 *
 * @property countryCode ISO 3166-1 alpha-2 country code
 * @property countryFlag Unicode flag emoji for the country
 * @property englishCountryName English name of the country
 * @property localizedCountryName Country name in device's locale
 * @property dialCode International dialing code including "+" prefix (e.g., "+1" for US)
 */
data class CountryDialCodeModel(
    val countryCode: String,
    val countryFlag: String,
    val englishCountryName: String,
    val localizedCountryName: String,
    val dialCode: String
) {
    companion object {

        const val DEFAULT_COUNTRY_CODE = "US"

        /**
         * Creates a list of all available countries with their dial codes.
         * @return List of [CountryDialCodeModel] instances
         */
        fun createModelList(): List<CountryDialCodeModel> {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            // A set difference, so each blacklisted code is dropped and duplicates cannot appear.
            val countries = phoneNumberUtil.supportedRegions
                .subtract(FirebaseRemoteConfig.countryBlackList.toSet())
            // The order of this list sets the order of the leading entries.
            var defaultFirsts = listOf(DEFAULT_COUNTRY_CODE)

            // Leading codes come first, then the rest sorted by ISO code rather than by name. If
            // US is blacklisted, the list starts straight with the sorted rest.
            return countries
                .partition { it in defaultFirsts }.let { (firsts, rest) ->
                    firsts.sortedBy { defaultFirsts.indexOf(it) }
                        .map { it.createCountryDialCodeModelByCountryCode(phoneNumberUtil) } +
                            rest.sorted()
                                .map { it.createCountryDialCodeModelByCountryCode(phoneNumberUtil) }
                }
        }

    }

}
