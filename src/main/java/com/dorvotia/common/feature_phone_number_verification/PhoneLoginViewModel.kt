/*
 * Holds the state of a phone-number login screen: the selected country, the E.164 number, and the
 * OTP verification id and resend token. reset() picks a default country from the SIM or network
 * and clears the OTP state, while handleDataFromSimCard can replace the country later. The
 * formatting and validation methods all read the selected country, so it should be set before they
 * run. createAuthCredential needs firebaseOtpVerificationId set from outside, and its credential
 * then goes to validatePhoneAuthCredential, which turns the login result into callbacks.
 */
package com.dorvotia.common.feature_phone_number_verification

import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModel
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.feature_login.helper.createFirebasePhoneAuthCredential
import com.dorvotia.common.feature_phone_number_verification.helper.formatE164
import com.dorvotia.common.feature_phone_number_verification.helper.isValidPhoneNumber
import com.dorvotia.common.managers.AppLoginHelper
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PhoneLoginViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    val webappRepo: WebAppRepository,
    private val appLoginHelper: AppLoginHelper
) : ViewModel() {
    private val countryDialCodeModelList = CountryDialCodeModel.createModelList()
    /**
     * Created on first use, so the phone-number library loads only when formatting is first
     * needed.
     */
    private val phoneNumberUtil by lazy {
        PhoneNumberUtil.getInstance()
    }

    /**
     * Stays null until reset() or a successful handleDataFromSimCard; while null, display
     * formatting returns the input unchanged and a null country code is passed to the E.164
     * helpers.
     */
    var selectedCountryDialCodeModel: CountryDialCodeModel? = null

    var formattedE164PhoneNumber: String? = null

    /**
     * Only cleared inside this class; callers assign it, and createAuthCredential returns null
     * until they do.
     */
    var firebaseOtpVerificationId: String? = null

    var firebaseOtpResendToken: PhoneAuthProvider.ForceResendingToken? = null

    fun reset() {
        selectedCountryDialCodeModel = prepareDefaultCountryDialCodeModel()

        resetOtp()
    }

    fun resetOtp() {
        formattedE164PhoneNumber = null

        firebaseOtpVerificationId = null

        firebaseOtpResendToken = null
    }

    private fun prepareDefaultCountryDialCodeModel(): CountryDialCodeModel? {
        val systemService = appContext.getSystemService(Context.TELEPHONY_SERVICE)

        val telephonyManager = systemService as TelephonyManager

        // Prefers the SIM country and falls back to the network country, treating null or blank
        // values as missing.
        val countryIso =
            telephonyManager.simCountryIso.takeIf { it.isNullOrBlank() == false }
                ?: telephonyManager.networkCountryIso.takeIf { it.isNullOrBlank() == false }

        if (countryIso.isNullOrBlank() == false) {
            val countryDialCodeModel = countryDialCodeModelList.find {
                it.countryCode.equals(countryIso, ignoreCase = true)
            }

            if (countryDialCodeModel != null) {
                return countryDialCodeModel
            }
        }

        // Reached when neither ISO is available or no model's country code matches it.
        return countryDialCodeModelList.getDefault()
    }

    fun getFilteredCountryDialCodeModelList(query: String?): List<CountryDialCodeModel> {
        if (query.isNullOrBlank()) return countryDialCodeModelList

        // Strips everything except letters, digits and whitespace, so "+44" becomes "44" and
        // "(Uni)" becomes "Uni".
        val filterValue = query.replace("[^a-zA-Z0-9\\s]".toRegex(), "")

        // True when the cleaned query has any non-digit, which sends it to the name search; "Uni"
        // matches by name, while "44" searches dial codes.
        val isOnlyDigits = filterValue.any { !it.isDigit() }

        if (isOnlyDigits) { // Filter using country name
            return countryDialCodeModelList.filter {
                it.localizedCountryName.contains(
                    filterValue,
                    ignoreCase = true
                ) or it.englishCountryName.contains(filterValue, ignoreCase = true)
            }
        } else { // Filter by digits (country code number) only
            return countryDialCodeModelList.filter {
                it.dialCode.contains(filterValue, ignoreCase = true)
            }
        }
    }

    /**
     * The triple holds a dial code string, an optional ISO country code and the number; the ISO
     * code is tried first, then the first model in list order whose dial code contains the string.
     * If neither matches, it returns null and keeps the current selection.
     */
    fun handleDataFromSimCard(data: Triple<String, String?, String>): String? {
        val (countryCodeStr, countryCode, phoneNumber) = data

        val countryModel = countryDialCodeModelList.find {
            it.countryCode.equals(countryCode, ignoreCase = true)
        } ?: countryDialCodeModelList.find {
            it.dialCode.contains(countryCodeStr, ignoreCase = true)
        } ?: return null

        this.selectedCountryDialCodeModel = countryModel

        return phoneNumber
    }

    /**
     * Formats the number for display without the selected dial code
     */
    fun formatInputtedPhoneNumberForDisplay(phoneNumber: String): String {
        val formattedPhoneNumber = formatPhoneNumberForDisplay(phoneNumber)
        // Removes the dial code text from the international format, leaving only the national part
        // for the input field.
        val dialCode = selectedCountryDialCodeModel?.dialCode ?: return formattedPhoneNumber
        return formattedPhoneNumber
            .replace(dialCode, "")
            .trim()
    }

    fun formatPhoneNumberForDisplay(phoneNumber: String): String {
        val countryCode = selectedCountryDialCodeModel?.countryCode ?: return phoneNumber
        // Parses with the selected country as the default region; any parse or format failure
        // returns the raw input.
        return try {
            val formattedPhoneNumber = phoneNumberUtil.parse(phoneNumber, countryCode)
            phoneNumberUtil.format(
                formattedPhoneNumber,
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )

        } catch (e: Exception) {
            return phoneNumber
        }
    }

    /**
     * Formats the inputted phone number to E.164 using the selected country
     */
    fun formatInputtedPhoneNumberToE164(phoneNumber: String): String {
        return phoneNumber.formatE164(selectedCountryDialCodeModel?.countryCode)
    }

    fun isValidPhoneNumber(e164FormatPhoneNumber: String): Boolean {
        return e164FormatPhoneNumber.isValidPhoneNumber(selectedCountryDialCodeModel?.countryCode)
    }

    fun isReservedPhoneNumber(e164FormatPhoneNumber: String): Boolean {
        // Exact string comparison, so the input must already be in E.164 form to match.
        val reservedPhoneNumberList = listOf("+15555550100", "+15555550101")
        return e164FormatPhoneNumber in reservedPhoneNumberList
    }

    fun createAuthCredential(otp: String): AuthCredential? {
        val verificationId = firebaseOtpVerificationId

        if (verificationId != null) {
           return  verificationId.createFirebasePhoneAuthCredential(otp)
        }

        return null
    }

    suspend fun validatePhoneAuthCredential(
        authCredential: AuthCredential?,
        failedCallback: (AppLoginHelper.LoginResult) -> Unit,
        authSucceedCallback: (socialExists: Boolean) -> Unit,
    ) {
        // ACCOUNT_EXIST and ACCOUNT_NOT_EXIST both count as a successful login and differ only in
        // the flag passed on; every other result goes to failedCallback.
        val result = appLoginHelper.loginWithFirebasePhoneNumber(authCredential)
        when (result) {
            AppLoginHelper.LoginResult.ACCOUNT_EXIST -> {
                authSucceedCallback(true)
            }
            AppLoginHelper.LoginResult.ACCOUNT_NOT_EXIST -> {
                authSucceedCallback(false)
            }
            else -> failedCallback(result)
        }
    }

    companion object {

        const val LOG_TAG = "PhoneLogin"
    }
}
