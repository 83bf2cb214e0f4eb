/*
 * Records start and end timestamps, plus one retry count, for the steps of app start-up in one
 * shared in-memory map. Each step's duration is its end time minus its start time, and the
 * durations are combined into a total time before the main screen. Callers record values with
 * setItemTime or setItemCount, set fromAppOpen or fromChatDeepLink, and then call
 * sendDpsLoadedEvent or sendChatLoadedFromDeepLinkEvent. Those send methods pack the durations
 * into a Bundle, send one analytics event and clear all state. logTimeSpendOnEachProcess only
 * writes debug logs and leaves the recorded values in place.
 */
package com.dorvotia.common.utils

import android.os.Bundle
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.log.LogUtil

object AppOpenBenchmark {
    /**
     * Read only by sendDpsLoadedEvent, which clears it before sending, so one true setting
     * produces at most one event.
     */
    var fromAppOpen = false
    /**
     * Read only by sendChatLoadedFromDeepLinkEvent, which clears it the same way, so one true
     * setting produces at most one event.
     */
    var fromChatDeepLink = false

    private const val TAG = "AppOpenBenchmark"
    /**
     * Values are millisecond timestamps, except FLAGR_LOGIN_RETRY_TIMES, which holds a count.
     * Writing a key again overwrites it, so only the last start/end pair of a step is measured.
     */
    private val benchmarkMap = mutableMapOf<BenchmarkItemKey, Long>()

    /**
     * Wall-clock milliseconds, so only differences between two marks are meaningful.
     */
    fun setItemTime(key: BenchmarkItemKey) {
        benchmarkMap[key] = System.currentTimeMillis()
    }

    /**
     * Stores a plain number instead of a time; it is read back unchanged by
     * getFlagrLoginRetryTimes.
     */
    fun setItemCount(key: BenchmarkItemKey, count: Long) {
        benchmarkMap[key] = count
    }

    /**
     * A key that was never set reads as 0, so a step with neither mark gives 0 - 0 = 0, which
     * logging skips and the totals simply add.
     */
    private fun getItemTime(key: BenchmarkItemKey): Long = (benchmarkMap[key] ?: 0)

    /**
     * Every duration helper below works the same way: END minus START, e.g. start 10_000 and end
     * 10_350 give 350 ms.
     */
    private fun getRequestDeviceLocationFromLaunchSpendTime() =
        (getItemTime(BenchmarkItemKey.REQUEST_DEVICE_LOCATION_FROM_LAUNCH_END) -
            getItemTime(BenchmarkItemKey.REQUEST_DEVICE_LOCATION_FROM_LAUNCH_START))

    private fun getConvertGeoToLocationNameFromLaunchSpendTime() =
        (getItemTime(BenchmarkItemKey.CONVERT_GEO_TO_LOCATION_NAME_FROM_LAUNCH_END) -
            getItemTime(BenchmarkItemKey.CONVERT_GEO_TO_LOCATION_NAME_FROM_LAUNCH_START))

    private fun getFirebaseConfigSpendTime() =
        (getItemTime(BenchmarkItemKey.FIREBASE_CONFIG_END) -
            getItemTime(BenchmarkItemKey.FIREBASE_CONFIG_START))

    private fun getFlagrBeforeOnboardingSpendTime() =
        (getItemTime(BenchmarkItemKey.FLAGR_BEFORE_ONBOARDING_END) -
            getItemTime(BenchmarkItemKey.FLAGR_BEFORE_ONBOARDING_START))

    private fun getValidateJwtTokenSpendTime() =
        (getItemTime(BenchmarkItemKey.VALIDATE_STORED_JWT_TOKEN_END) -
            getItemTime(BenchmarkItemKey.VALIDATE_STORED_JWT_TOKEN_START))

    private fun getReAuthenticateSpendTime() =
        (getItemTime(BenchmarkItemKey.RE_AUTHENTICATE_END) -
            getItemTime(BenchmarkItemKey.RE_AUTHENTICATE_START))

    private fun getFbAccessTokenSpendTime() =
        (getItemTime(BenchmarkItemKey.GET_FB_ACCESS_TOKEN_END) -
            getItemTime(BenchmarkItemKey.GET_FB_ACCESS_TOKEN_START))

    private fun getPhoneNumberValidationSpendTime() =
        (getItemTime(BenchmarkItemKey.PHONE_NUMBER_VALIDATION_END) -
            getItemTime(BenchmarkItemKey.PHONE_NUMBER_VALIDATION_START))

    private fun getCheckPhoneNumberExistenceSpendTime() =
        (getItemTime(BenchmarkItemKey.CHECK_PHONE_NUMBER_EXISTENCE_END) -
            getItemTime(BenchmarkItemKey.CHECK_PHONE_NUMBER_EXISTENCE_START))

    private fun getRequestOtpSpendTime() =
        (getItemTime(BenchmarkItemKey.REQUEST_OTP_END) -
            getItemTime(BenchmarkItemKey.REQUEST_OTP_START))

    private fun getValidateOtpSpendTime() =
        (getItemTime(BenchmarkItemKey.VALIDATE_OTP_END) -
            getItemTime(BenchmarkItemKey.VALIDATE_OTP_START))

    private fun getExchangeFirebaseIdTokenSpendTime() =
        (getItemTime(BenchmarkItemKey.EXCHANGE_FIREBASE_ID_TOKEN_END) -
            getItemTime(BenchmarkItemKey.EXCHANGE_FIREBASE_ID_TOKEN_START))

    private fun getExchangeJwtTokenSpendTime() =
        (getItemTime(BenchmarkItemKey.EXCHANGE_JWT_TOKEN_END) -
            getItemTime(BenchmarkItemKey.EXCHANGE_JWT_TOKEN_START))

    private fun getAccountExistenceSpendTime() =
        (getItemTime(BenchmarkItemKey.CHECK_ACCOUNT_EXISTENCE_END) -
            getItemTime(BenchmarkItemKey.CHECK_ACCOUNT_EXISTENCE_START))

    private fun getReadAccountFromDbSpendTime() =
        (getItemTime(BenchmarkItemKey.READ_ACCOUNT_FROM_DB_END) -
            getItemTime(BenchmarkItemKey.READ_ACCOUNT_FROM_DB_START))

    private fun getFetchAccountFromApiSpendTime() =
        (getItemTime(BenchmarkItemKey.FETCH_ACCOUNT_FROM_API_END) -
            getItemTime(BenchmarkItemKey.FETCH_ACCOUNT_FROM_API_START))

    private fun getRequestDeviceLocationAfterLoginSpendTime() =
        (getItemTime(BenchmarkItemKey.REQUEST_DEVICE_LOCATION_AFTER_LOGIN_END) -
            getItemTime(BenchmarkItemKey.REQUEST_DEVICE_LOCATION_AFTER_LOGIN_START))

    private fun getConvertGeoToLocationNameAfterLoginSpendTime() =
        (getItemTime(BenchmarkItemKey.CONVERT_GEO_TO_LOCATION_NAME_AFTER_LOGIN_END) -
            getItemTime(BenchmarkItemKey.CONVERT_GEO_TO_LOCATION_NAME_AFTER_LOGIN_START))

    private fun getFlagrLoginSpendTime() =
        (getItemTime(BenchmarkItemKey.FLAGR_LOGIN_END) -
            getItemTime(BenchmarkItemKey.FLAGR_LOGIN_START))

    /**
     * Returns the stored count itself rather than a difference.
     */
    private fun getFlagrLoginRetryTimes() =
        (getItemTime(BenchmarkItemKey.FLAGR_LOGIN_RETRY_TIMES))

    private fun getUpdateAccountSettingsSpendTime() =
        (getItemTime(BenchmarkItemKey.UPDATE_ACCOUNT_SETTINGS_END) -
            getItemTime(BenchmarkItemKey.UPDATE_ACCOUNT_SETTINGS_START))

    private fun getDpsApiSpendTime() =
        (getItemTime(BenchmarkItemKey.DPS_API_END) -
            getItemTime(BenchmarkItemKey.DPS_API_START))

    private fun getDpsScreenRenderTime() =
        (getItemTime(BenchmarkItemKey.DPS_SCREEN_RENDER_END) -
            getItemTime(BenchmarkItemKey.DPS_SCREEN_RENDER_START))

    private fun getChatApiSpendTime() =
        (getItemTime(BenchmarkItemKey.CHAT_API_END) -
            getItemTime(BenchmarkItemKey.CHAT_API_START))

    /**
     * Location can be measured at launch or after login; the larger one is reported, e.g. 0 from
     * launch and 420 after login gives 420.
     */
    private fun getRequestDeviceLocationSpendTime() =
        maxOf(getRequestDeviceLocationFromLaunchSpendTime(), getRequestDeviceLocationAfterLoginSpendTime())

    private fun getConvertGeoToLocationNameSpendTime() =
        maxOf(getConvertGeoToLocationNameFromLaunchSpendTime(), getConvertGeoToLocationNameAfterLoginSpendTime())

    /**
     * Adds the token and account sub-steps as if they ran one after another; the
     * account-existence, phone and OTP steps are not included.
     */
    private fun getAccountStatusCheckSpendTime() = (
        getValidateJwtTokenSpendTime() +
            getReAuthenticateSpendTime() +
            getExchangeJwtTokenSpendTime() +
            getReadAccountFromDbSpendTime() +
            getFetchAccountFromApiSpendTime()
        )

    // Launch steps run in parallel, so only the slowest counts; the after-login steps are added on top.
    private fun getTimeSpendBeforeMainScreenShown() =
        mutableListOf<Long>().apply {
            // Both launch location steps count as one branch, so their times are added before
            // comparing. Example: branches 300+200, 800, 150 and 600 give a max of 800; adding
            // after-login values 100, 50, 200 and 120 gives 1270. The list always has four
            // entries, so max() has a value.
            add(
                (
                    getRequestDeviceLocationFromLaunchSpendTime() +
                        getConvertGeoToLocationNameFromLaunchSpendTime()
                    )
            )
            add(getFirebaseConfigSpendTime())
            add(getFlagrBeforeOnboardingSpendTime())
            add(getAccountStatusCheckSpendTime())
        }.max()!! +
            +getRequestDeviceLocationAfterLoginSpendTime() +
            getConvertGeoToLocationNameAfterLoginSpendTime() +
            getFlagrLoginSpendTime() +
            getUpdateAccountSettingsSpendTime()

    /**
     * Writes each non-zero duration to the debug log; nothing is sent or reset.
     */
    fun logTimeSpendOnEachProcess() {
        fun logIfNeeded(time: Long, flag: String) {
            // Zero means the step was not recorded, or for the retry count that there were no
            // retries, so the line is skipped.
            if (time == 0L) return
            LogUtil.d(TAG, "$flag: $time")
        }
        logIfNeeded(
            getRequestDeviceLocationFromLaunchSpendTime(),
            "request device location from launch"
        )
        logIfNeeded(
            getConvertGeoToLocationNameFromLaunchSpendTime(),
            "convert GEO to location name from launch"
        )
        logIfNeeded(getFirebaseConfigSpendTime(), "Firebase config")
        logIfNeeded(getFlagrBeforeOnboardingSpendTime(), "Flagr before onboarding")
        logIfNeeded(getValidateJwtTokenSpendTime(), "validate JWT token")
        logIfNeeded(getReAuthenticateSpendTime(), "re-authenticate")
        logIfNeeded(getFbAccessTokenSpendTime(), "get FB access token")
        logIfNeeded(getPhoneNumberValidationSpendTime(), "phone number validation")
        logIfNeeded(getCheckPhoneNumberExistenceSpendTime(), "check phone number existence")
        logIfNeeded(getRequestOtpSpendTime(), "request OTP")
        logIfNeeded(getValidateOtpSpendTime(), "validate OTP")
        logIfNeeded(getExchangeFirebaseIdTokenSpendTime(), "exchange Firebase ID token")
        logIfNeeded(getExchangeJwtTokenSpendTime(), "exchange JWT token")
        logIfNeeded(getAccountExistenceSpendTime(), "check account existence")
        logIfNeeded(getReadAccountFromDbSpendTime(), "read account from DB")
        logIfNeeded(getFetchAccountFromApiSpendTime(), "fetch account from API")
        logIfNeeded(
            getRequestDeviceLocationAfterLoginSpendTime(),
            "request device location after login"
        )
        logIfNeeded(
            getConvertGeoToLocationNameAfterLoginSpendTime(),
            "convert GEO to location name after login"
        )
        logIfNeeded(getFlagrLoginSpendTime(), "Flagr login")
        // Logs a count, not a time.
        logIfNeeded(getFlagrLoginRetryTimes(), "Flagr login retry times")
        logIfNeeded(getUpdateAccountSettingsSpendTime(), "update account settings")
        logIfNeeded(getTimeSpendBeforeMainScreenShown(), "Total before main screen")
    }

    /**
     * Total is main-screen time plus the daily picks API and render times, e.g. 1270 + 400 + 90 =
     * 1760. The flag is cleared first, so repeated calls send nothing until it is set again.
     */
    fun sendDpsLoadedEvent() {
        if (fromAppOpen) {
            fromAppOpen = false
            val mainScreenSpendTime = getTimeSpendBeforeMainScreenShown()
            val dpsApiSpendTime = getDpsApiSpendTime()
            val dpsRenderSpendTime = getDpsScreenRenderTime()

            // The shared per-step keys come from packAppOpenStartTime; the screen-specific keys
            // are added on top.
            val bundle = packAppOpenStartTime().apply {
                putLong("first_screen_api_time", dpsApiSpendTime)
                putLong("first_screen_render_time", dpsRenderSpendTime)
                putString("first_screen_type", "daily_picks")
                val totalTime = mainScreenSpendTime + dpsApiSpendTime + dpsRenderSpendTime
                putLong("total_time", totalTime)

                LogUtil.d(TAG, "dps_api : $dpsApiSpendTime")
                LogUtil.d(TAG, "dps_render : $dpsRenderSpendTime")
                LogUtil.d(TAG, "total : $totalTime")
            }
            // The bundle already holds all the numbers, so clearing the map afterwards starts the
            // next measurement from empty.
            sendEventAndResetData(bundle)
        }
    }

    /**
     * Same as sendDpsLoadedEvent but with no render step: total is main-screen time plus the chat
     * API time.
     */
    fun sendChatLoadedFromDeepLinkEvent() {
        if (fromChatDeepLink) {
            fromChatDeepLink = false
            val mainScreenSpendTime = getTimeSpendBeforeMainScreenShown()
            val chatApiSpendTime = getChatApiSpendTime()

            val bundle = packAppOpenStartTime().apply {
                putLong("first_screen_api_time", chatApiSpendTime)
                putString("first_screen_type", "messaging")
                val totalTime = mainScreenSpendTime + chatApiSpendTime
                putLong("total_time", totalTime)

                LogUtil.d(TAG, "chat_api : $chatApiSpendTime")
                LogUtil.d(TAG, "total : $totalTime")
            }
            sendEventAndResetData(bundle)
        }
    }

    /**
     * Location keys use the larger of the launch and after-login values. Login-screen steps such
     * as FB token, phone and OTP are only logged, never packed here.
     */
    private fun packAppOpenStartTime() =
        Bundle().apply {
            putLong("firebase_config", getFirebaseConfigSpendTime())
            putLong("flagr_on_boarding", getFlagrBeforeOnboardingSpendTime())
            putLong("account_status_check", getAccountStatusCheckSpendTime())
            putLong("validate_jwt", getValidateJwtTokenSpendTime())
            putLong("re_authenticate", getReAuthenticateSpendTime())
            putLong("exchange_jwt", getExchangeJwtTokenSpendTime())
            putLong("read_account_from_db", getReadAccountFromDbSpendTime())
            putLong("fetch_account_from_api", getFetchAccountFromApiSpendTime())
            putLong("request_device_location", getRequestDeviceLocationSpendTime())
            putLong("convert_geo_to_location_name", getConvertGeoToLocationNameSpendTime())
            putLong("flagr_login", getFlagrLoginSpendTime())
            putLong("flagr_login_retry_times", getFlagrLoginRetryTimes())
            putLong("update_account_settings", getUpdateAccountSettingsSpendTime())
        }

    /**
     * Sends first and resets second, so the shared state is clear for the next launch once the
     * event has been built.
     */
    private fun sendEventAndResetData(bundle: Bundle) {
        AnalyticsManager.sendEventToFirebase("time_to_first_interaction_screen", bundle)
        reset()
    }

    /**
     * Discards every recorded value and both flags.
     */
    fun reset() {
        benchmarkMap.clear()
        resetFlags()
    }

    /**
     * Clears only the flags; recorded times stay until reset or the next send.
     */
    fun resetFlags() {
        fromAppOpen = false
        fromChatDeepLink = false
    }

    /**
     * Each step is a START/END pair read by one duration helper; FLAGR_LOGIN_RETRY_TIMES is a
     * single count.
     */
    enum class BenchmarkItemKey {
        REQUEST_DEVICE_LOCATION_FROM_LAUNCH_START,
        REQUEST_DEVICE_LOCATION_FROM_LAUNCH_END,
        CONVERT_GEO_TO_LOCATION_NAME_FROM_LAUNCH_START,
        CONVERT_GEO_TO_LOCATION_NAME_FROM_LAUNCH_END,
        FIREBASE_CONFIG_START,
        FIREBASE_CONFIG_END,
        FLAGR_BEFORE_ONBOARDING_START,
        FLAGR_BEFORE_ONBOARDING_END,
        VALIDATE_STORED_JWT_TOKEN_START,
        VALIDATE_STORED_JWT_TOKEN_END,
        RE_AUTHENTICATE_START,
        RE_AUTHENTICATE_END,
        GET_FB_ACCESS_TOKEN_START,
        GET_FB_ACCESS_TOKEN_END,
        PHONE_NUMBER_VALIDATION_START,
        PHONE_NUMBER_VALIDATION_END,
        CHECK_PHONE_NUMBER_EXISTENCE_START,
        CHECK_PHONE_NUMBER_EXISTENCE_END,
        REQUEST_OTP_START,
        REQUEST_OTP_END,
        VALIDATE_OTP_START,
        VALIDATE_OTP_END,
        EXCHANGE_FIREBASE_ID_TOKEN_START,
        EXCHANGE_FIREBASE_ID_TOKEN_END,
        EXCHANGE_JWT_TOKEN_START,
        EXCHANGE_JWT_TOKEN_END,
        CHECK_ACCOUNT_EXISTENCE_START,
        CHECK_ACCOUNT_EXISTENCE_END,
        READ_ACCOUNT_FROM_DB_START,
        READ_ACCOUNT_FROM_DB_END,
        FETCH_ACCOUNT_FROM_API_START,
        FETCH_ACCOUNT_FROM_API_END,
        REQUEST_DEVICE_LOCATION_AFTER_LOGIN_START,
        REQUEST_DEVICE_LOCATION_AFTER_LOGIN_END,
        CONVERT_GEO_TO_LOCATION_NAME_AFTER_LOGIN_START,
        CONVERT_GEO_TO_LOCATION_NAME_AFTER_LOGIN_END,
        FLAGR_LOGIN_START,
        FLAGR_LOGIN_END,
        FLAGR_LOGIN_RETRY_TIMES,
        UPDATE_ACCOUNT_SETTINGS_START,
        UPDATE_ACCOUNT_SETTINGS_END,
        DPS_API_START,
        DPS_API_END,
        DPS_SCREEN_RENDER_START,
        DPS_SCREEN_RENDER_END,
        CHAT_API_START,
        CHAT_API_END
    }
}
