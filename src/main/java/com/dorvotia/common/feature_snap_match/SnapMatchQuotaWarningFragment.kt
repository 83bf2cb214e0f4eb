/*
 * Shows a translucent dialog that counts down to the snap match quota's next refresh and offers a
 * paywall button. The countdown runs from the refresh time the view model reports, and when it
 * ends the dialog logs in again and requests quota. Tapping the empty space around the content
 * dismisses the dialog. Any dismissal other than the paywall tap asks the view model to restart
 * its own countdown.
 */
package com.dorvotia.common.feature_snap_match

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentSnapMatchQuotaWarningBinding
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.fragment.show
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.formatToMinutes
import com.dorvotia.common.utils.formatToSeconds
import com.dorvotia.common.utils.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SnapMatchQuotaWarningFragment : Hilt_SnapMatchQuotaWarningFragment(R.style.DialogFragmentStyle_Translucent) {

    companion object {
        fun show(activity: Activity?) = SnapMatchQuotaWarningFragment().show(activity)
    }

    /**
     * Both delegates take the same class from the activity's store, so they resolve to one shared
     * instance.
     */
    private val viewModel: SnapMatchViewModel by activityViewModels()
    private val sharedViewModel: SnapMatchViewModel by activityViewModels()
    private val countdownPrefix: String by lazy { getString(R.string.snap_match__not_quota_modal__reload_in) }

    private var timer: CountDownTimer? = null
    private var tapPurchase = false
    private lateinit var binding: FragmentSnapMatchQuotaWarningBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        binding = FragmentSnapMatchQuotaWarningBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        // Reset on each new view, because onDestroyView reads this flag to decide whether to
        // restart the countdown.
        tapPurchase = false

        reskin()

        initSnapMatchCountdown()
        initPaywallButton()

        binding.emptySpace1.setSafeOnClickListener { dismiss() }
        binding.emptySpace2.setSafeOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        stopTimer()

        // A paywall tap sets the flag before dismissing, so only the other ways of closing restart
        // the countdown.
        if (!tapPurchase) {
            sharedViewModel.triggerSendSnapMatchRestartCountdown()
        }
    }

    private fun initSnapMatchCountdown() {
        stopTimer()

        // For example, a refresh time 90000 ms ahead gives a 90-second timer that ticks once a
        // second. If that time has already passed, the value is zero or negative, and
        // CountDownTimer.start() then calls onFinish at once.
        val milMinutes = viewModel.getQuotaNextRefreshTime() - System.currentTimeMillis()

        timer = object : CountDownTimer(milMinutes, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                val minutes = millisUntilFinished.formatToMinutes()
                val seconds = millisUntilFinished.formatToSeconds()
                binding.countdown.text = "$countdownPrefix${minutes}m ${seconds}s"
            }

            override fun onFinish() {
                // Observing with the view's lifecycle stops delivery once the view is gone. A
                // failure leaves the dialog open, a success requests quota, and a loading status
                // whose loading value is false dismisses the dialog.
                sharedViewModel.snapMatchLogin().observe(viewLifecycleOwner) { status ->
                    when (status) {
                        is IoStatus.Fail -> Unit
                        is IoStatus.Loading -> if (!status.loading) dismiss()
                        is IoStatus.Success -> sharedViewModel.snapMatchQuota()
                    }
                }
            }
        }.apply {
            start()
        }
    }

    /**
     * Clearing the reference after cancelling lets this run more than once, as it does before a
     * new timer and again on view teardown.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    private fun initPaywallButton() {
        val onPaywall: (View) -> Unit = {
            tapPurchase = true
            (activity as? MainTabActivity)?.showPaywall(SubscribeVipFrom.SNAP_MATCH_NO_QUOTA)
            dismiss()
        }

        // VIP users get no paywall buttons, because the flipper holding both of them is hidden.
        binding.flipper.isVisible = !VirtualGoodsHelper.isVip()
        binding.paywallButton.setSafeOnClickListener(onPaywall)
        binding.paywallButtonLegacy.setSafeOnClickListener(onPaywall)
    }

    private fun reskin() {
        // When the flag says to reskin, the layout keeps its inflated background and flipper
        // child.
        if (FlagrConfig.shouldReskin(Screen.SM)) return
        binding.layout.setBackgroundResource(R.drawable.bg_sm_quota_warning)
        binding.flipper.displayedChild = 1
    }

}
