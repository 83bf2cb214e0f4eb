/*
 * Backs the phone-number verification screens: builds the country list from a bundled JSON asset,
 * picks a default country from the SIM or network region, and formats and checks the typed number.
 * It then requests an OTP and turns the entered code into a credential for login. validateOtp
 * needs an earlier successful requestVerifyPhoneNumber, because only that call's success callback
 * stores the verification id and resend token. Loading state and OTPs read from messages reach the
 * UI through LiveData.
 */
package com.dorvotia.common.feature_phone_number_verification

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.feature_login.helper.createFirebasePhoneAuthCredential
import com.dorvotia.common.feature_phone_number_verification.helper.formatE164
import com.dorvotia.common.feature_phone_number_verification.helper.isValidPhoneNumber
import com.dorvotia.common.feature_phone_number_verification.helper.requestOtpFromFirebase
import com.dorvotia.common.feature_phone_number_verification.helper.parseConsecutive6DigitsOtp
import com.dorvotia.common.managers.AppLoginHelper
import com.dorvotia.common.model.CountryCodeModel
import com.dorvotia.common.utils.AppOpenBenchmark
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

import javax.inject.Inject

import kotlinx.coroutines.launch

class PhoneNumberVerificationViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val webappRepo: WebAppRepository,
    private val appLoginHelper: AppLoginHelper
): ViewModel() {

    /**
     * Set only when an OTP request succeeds; a later request reuses the resend token only if it is
     * for this same number.
     */
    var inputtedE164FormatPhoneNumber: String? = null

    /**
     * This and the resend token below are always written together, in the success callback of
     * requestVerifyPhoneNumber.
     */
    private var firebaseOtpVerificationId: String? = null
    private var firebaseOtpResendToken: PhoneAuthProvider.ForceResendingToken? = null

    /**
     * Must stay declared above selectedCountry: getDefaultSelectedCountry reads this list while
     * the property initializers run, and it would still be null there if the order were swapped.
     */
    val countryCodeList = initCountryList(
        appContext = appContext
    )

    var selectedCountry = getDefaultSelectedCountry(
        appContext = appContext
    )

    // LiveData
    val loadingTrigger = MutableLiveData<Boolean>()
    /**
     * postValue lets this be called from any thread, but values posted close together are merged
     * and only the last one is delivered.
     */
    fun enableLoading(enabled: Boolean){
        loadingTrigger.postValue(enabled)
    }

    val otpLiveData = MutableLiveData<String>()

    /**
     * Picks the region from the SIM first, then the network, then "US". The result is null when
     * that code is not in the filtered list, for example when the region is blacklisted.
     */
    private fun getDefaultSelectedCountry(
        appContext: Context
    ): CountryCodeModel? {
        val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var countryCode = telephonyManager.simCountryIso
        if(countryCode == null || countryCode.isEmpty()){ countryCode = telephonyManager.networkCountryIso }
        if(countryCode.isEmpty()){ countryCode = "US" }

        return countryCodeList.find {
            it.countryCode.equals(countryCode, ignoreCase = true)
        }
    }
    /**
     * Tries an exact, case-insensitive match on the second element first, then any dial code
     * containing the first element; the first such entry in list order wins. If neither matches,
     * selectedCountry stays as it was.
     */
    fun searchSelectedCountryFromSimCard(data: Triple<String,String,String>){
        selectedCountry = countryCodeList.find {
            it.countryCode.equals(data.second, ignoreCase = true)
        } ?: countryCodeList.find {
            it.dialCode.contains(data.first, ignoreCase = true)
        } ?: return
    }

    /**
     * A missing or malformed asset throws while the ViewModel is being constructed. use closes the
     * reader even when parsing fails.
     */
    private fun initCountryList(
        appContext: Context
    ): List<CountryCodeModel> {
        val inputStream: InputStream = appContext.assets.open("country_codes.json")
        val reader: Reader = InputStreamReader(inputStream, "UTF-8")
        val gson = Gson()
        val group = reader.use { gson.fromJson<List<CountryCodeModel>>(it, object : TypeToken<List<CountryCodeModel>>() {}.type) }
        // initial runs on every entry before filtering, so isValid below sees the prepared
        // entries.
        group.forEach { it.initial() }
        val blackList = FirebaseRemoteConfig.countryBlackList
        // The blacklist check is an exact, case-sensitive match on the country code.
        return group.filter {
            !blackList.contains(it.countryCode) && it.isValid()
        }
    }

    /**
     * Returns whether the number is valid, its E.164 form, and whether it is one of the two fixed
     * reviewer numbers. Formatting and validation both use the currently selected country, so
     * changing the country changes the result.
     */
    fun validatePhoneNumber(phoneNumber: String): Triple<Boolean, String, Boolean>{
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.PHONE_NUMBER_VALIDATION_START)

        // Format
        val formattedPhoneNumber = formatE164(
            phoneNumber = phoneNumber,
            countryCode = selectedCountry?.countryCode
        )

        val isValid = isValidPhoneNumber(
            e164PhoneNumber = formattedPhoneNumber,
            countryCode = selectedCountry?.countryCode
        )

        // Numbers used by store reviewers
        val isReviewer = listOf("+15555550100", "+15555550101").contains(formattedPhoneNumber)

        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.PHONE_NUMBER_VALIDATION_END)

        return Triple(isValid, formattedPhoneNumber, isReviewer)
    }


    fun requestToCheckPhoneNumberExistence(phoneNumber: String): LiveData<IoStatus<Unit>> {
        return webappRepo.requestCheckPhoneNumberExistence(
            phone = phoneNumber
        )
    }

    /**
     * Pulls six consecutive digits out of an incoming message and hands them to OTP observers.
     */
    fun parseOtp(message: String) = otpLiveData.postValue(parseConsecutive6DigitsOtp(message))

    fun requestVerifyPhoneNumber(
        activity: Activity,
        e164FormatPhoneNumber: String,
        otpSentCallback: () -> Unit,
        failedCallback: (String) -> Unit
    ) {
        // The resend token is offered only when the number matches the last successful request. A
        // first request, or a request for a new number, passes null.
        requestOtpFromFirebase(
            activity = activity,
            tag = "PhoneNumberVerification",
            e164FormatPhoneNumber = e164FormatPhoneNumber,
            forceResendingToken = firebaseOtpResendToken.takeIf { e164FormatPhoneNumber == inputtedE164FormatPhoneNumber },
            failedCallback = failedCallback
        ) { verificationId, token ->
            inputtedE164FormatPhoneNumber = e164FormatPhoneNumber
            firebaseOtpVerificationId = verificationId
            firebaseOtpResendToken = token

            otpSentCallback()
        }
    }

    fun validateOtp(
        otp: String,
        failedCallback: () -> Unit,
        authSucceedCallback: (userExist: Boolean) -> Unit,
    ) {
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.VALIDATE_OTP_START)

        // The credential is null when no OTP request has succeeded yet, and the failure callback
        // then runs at once.
        val auth: AuthCredential? = firebaseOtpVerificationId?.let { verificationId ->
            createFirebasePhoneAuthCredential(
                verificationId = verificationId,
                otp = otp
            )
        }
        if(auth == null) failedCallback()
        else {
            // The end timestamp is taken only on the credential path, before the asynchronous
            // login starts.
            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.VALIDATE_OTP_END)
            validatePhoneAuthCredentialOrOtp(
                authCredential = auth,
                failedCallback = failedCallback,
                authSucceedCallback = authSucceedCallback
            )
        }
    }

    private fun validatePhoneAuthCredentialOrOtp(
        authCredential: AuthCredential,
        failedCallback: () -> Unit,
        authSucceedCallback: (registered: Boolean) -> Unit,
    ){
        // The callbacks run in viewModelScope, on the main thread. Any login result other than the
        // two account cases goes to failedCallback.
        enableLoading(true)
        viewModelScope.launch {
            when(appLoginHelper.loginWithFirebasePhoneNumber(authCredential)){
                AppLoginHelper.LoginResult.ACCOUNT_EXIST -> {
                    authSucceedCallback(true)
                }
                AppLoginHelper.LoginResult.ACCOUNT_NOT_EXIST -> {
                    authSucceedCallback(false)
                }
                else -> failedCallback()
            }
        }
    }
}
