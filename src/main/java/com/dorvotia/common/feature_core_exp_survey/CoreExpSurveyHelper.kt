/*
 * Decides whether the user qualifies for the experience survey and, if so, waits a configured
 * delay before opening the survey screen. Call initial() first: it checks eligibility, logs the
 * qualified event and sets the delay in remainingTimeMillis. startCountdownTimer(activity) then
 * runs a CountDownTimer from that remaining time. When the timer finishes, navigateToSurvey opens
 * CoreExpSurveyActivity unless a paywall or the Picks tutorial is showing. If it is, a flag is set
 * so that checkWhenPaywallDismissed can retry later. surveyShown stops further attempts until
 * initial() runs again.
 */
package com.dorvotia.common.feature_core_exp_survey

import android.net.Uri
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.dorvotia.common.activities.isAnyPaywallShowing
import com.dorvotia.common.activities.isPicksTutorialShowing
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_core_exp_survey.model.matchCondition
import com.dorvotia.common.feature_core_exp_survey.ui.CoreExpSurveyActivity
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.calculateDaysBetweenToday
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CoreExpSurveyHelper @Inject constructor(
    private val pref: AppPref
) {
    companion object {
        const val LOG_TAG = "CoreExpSurveyHelper"
    }

    private var timer: CountDownTimer? = null
    /**
     * Milliseconds still to wait. calculateDelayToShow sets it, and each tick overwrites it, so
     * stopping and restarting the timer resumes from the remaining time instead of starting over.
     */
    private var remainingTimeMillis: Long = 0
    /**
     * Built once on first access, so the account values are captured at that moment for the life
     * of this singleton.
     */
    val surveyUrl: String by lazy {
        generateSurveyUrl()
    }
    /**
     * Set when a paywall or the Picks tutorial blocked the display; checkWhenPaywallDismissed
     * reads it to retry.
     */
    var wasBlockedBecauseOfPaywallIsShowing: Boolean = false
    /**
     * Set once the survey activity is launched; after that, shouldShowSurvey refuses until
     * initial() resets it.
     */
    var surveyShown: Boolean = false
        private set

    fun initial() {
        surveyShown = false

        val eligibleForSurvey = shouldShowSurvey()
        LogUtil.d(LOG_TAG, "\uff2deet the survey criteria: $eligibleForSurvey")
        if (eligibleForSurvey.not()) return

        CoreExpSurveyAnalytics.logQualifiedForSurvey()
        calculateDelayToShow()
    }

    private fun shouldShowSurvey(): Boolean {
        if (surveyShown) return false

        if (FlagrConfig.enableCoreExpSurvey().not()) return false

        // Check user on days range
        val meetCondition =
            FlagrConfig.coreExpSurveyModalTriggerCondition.matchCondition()
        if (meetCondition.not()) return false

        // Check time cooldown
        val lastShownTimestamp = pref.lastCoreExpSurveyShownTimestamp
        // A non-positive timestamp means the survey was never shown, so no cooldown applies.
        if (lastShownTimestamp <= 0L) {
            return true
        } else {
            if (pref.isDebugCoreExpSurveyCooldownEnabled) {
                // In debug cooldown mode the user is eligible again once more than one minute has
                // passed.
                return System.currentTimeMillis() > (lastShownTimestamp + TimeUnit.MINUTES.toMillis(
                    1
                ))
            }

            // The comparison is strict: with a minimum of 30 days, a survey shown 30 days ago
            // still blocks, while 31 days passes.
            return calculateDaysBetweenToday(lastShownTimestamp) > FlagrConfig.coreExpSurveyCooldownMinIntervalDays
        }
    }

    private fun calculateDelayToShow() {
        val delayMinutes = if (pref.isDebugCoreExpSurveyCooldownEnabled) {
            1L
        } else {
            FlagrConfig.coreExpSurveyDisplayDelayMinutes.toLong()
        }

        // For example, a configured delay of 5 minutes gives 300000 ms; debug mode forces 1
        // minute.
        remainingTimeMillis = TimeUnit.MINUTES.toMillis(delayMinutes)
    }

    private fun generateSurveyUrl(): String {
        return Uri.parse(FlagrConfig.coreExpSurveyUrl).buildUpon()
            .appendQueryParameter("fbid", AccountManager.fbId)
            .appendQueryParameter("account_created_at", AccountManager.accountCreatedTimestamp)
            .appendQueryParameter("gender", AccountManager.gender)
            .appendQueryParameter("search_gender", AccountManager.genderPreference)
            .appendQueryParameter("is_vip", VirtualGoodsHelper.isVip().toString())
            .appendQueryParameter(
                "location",
                AccountManager.deviceLocation?.locationName.orEmpty()
            )
            .appendQueryParameter("age", AccountManager.age.toString())
            .appendQueryParameter("user_on_day", AccountManager.userOnDay.toString())
            .build().toString()
    }

    fun startCountdownTimer(activity: AppCompatActivity) {
        // Eligibility is checked again here, so a shown survey or an active cooldown prevents a
        // restart. If initial() has not run, remainingTimeMillis is 0 and the timer finishes at
        // once.
        if (!shouldShowSurvey()) return

        // Cancels any running timer so that only one counts down at a time.
        stopCountdownTimer()
        LogUtil.d(
            LOG_TAG,
            "Start timer: ${TimeUnit.MILLISECONDS.toSeconds(this.remainingTimeMillis)}s"
        )

        timer = object : CountDownTimer(remainingTimeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTimeMillis = millisUntilFinished
            }

            override fun onFinish() {
                LogUtil.d(LOG_TAG, "Timer finished")
                stopCountdownTimer()
                navigateToSurvey(activity)
            }
        }.start()
    }

    fun stopCountdownTimer() {
        timer?.cancel()
        timer = null
    }

    private fun navigateToSurvey(activity: AppCompatActivity) {
        activity.performActionOnUiThreadWithDelay(1_000) {
            if (activity.isAnyPaywallShowing() || activity.isPicksTutorialShowing()) {
                LogUtil.d(LOG_TAG, "Blocked because of paywall or Picks tutorial is showing")
                wasBlockedBecauseOfPaywallIsShowing = true
                return@performActionOnUiThreadWithDelay
            }

            // The decoded value is only logged; the activity is launched with just the activity
            // argument.
            val generatedUrl = URLDecoder.decode(surveyUrl, "UTF-8")
            LogUtil.d(LOG_TAG, "Navigate to survey: $generatedUrl")

            surveyShown = true
            CoreExpSurveyActivity.navigate(activity)
        }
    }

    fun checkWhenPaywallDismissed(activity: AppCompatActivity?) {
        if (wasBlockedBecauseOfPaywallIsShowing) {
            LogUtil.d(LOG_TAG, "Paywall dismissed")

            // Cleared before retrying, so a retry that is blocked again sets it anew; with a null
            // activity the flag is simply cleared.
            wasBlockedBecauseOfPaywallIsShowing = false

            if (activity != null) {
                navigateToSurvey(activity)
            }
        }
    }
}
