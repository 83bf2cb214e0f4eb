/*
 * Shows a dialog with a match profile, a countdown ring and a send button, and wires these views
 * to helpers inherited from SendSnapMatchRequestBuilderFragment. The countdown starts on every
 * resume and each time the shared view model emits a restart signal. It pauses while the profile
 * view reports true, and every tick redraws the ring and its text. Tapping send picks a random
 * message from remote config, logs a click page view and sends the request. On success a sent
 * marker appears and the dialog dismisses one second later.
 */
package com.dorvotia.common.feature_snap_match.send_request.v5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.dorvotia.common.R
import com.dorvotia.common.configs.RemoteConfigManager
import com.dorvotia.common.databinding.FragmentSendSnapMatchRequestV5Binding
import com.dorvotia.common.feature_snap_match.send_request.SendSnapMatchRequestBuilderFragment
import com.dorvotia.common.pv.SnapMatchPv
import com.dorvotia.common.utils.drawableEnd
import com.dorvotia.common.utils.formatToSeconds
import com.dorvotia.common.utils.performActionWithDelay

class SendSnapMatchRequestV5Fragment :
    SendSnapMatchRequestBuilderFragment(R.style.DialogFragmentStyle_Black80Opacity) {

    /**
     * Kept in a field so that removeObserver can detach this exact instance.
     */
    private val restartCountdownObserver = Observer<Boolean> {
        startTimer()
    }

    private lateinit var binding: FragmentSendSnapMatchRequestV5Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSendSnapMatchRequestV5Binding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSharedViews()
        initUserInfoText()
        initSendRequestButton()
        changeLoadingVisibility(false)
        // The loading and sent overlays start hidden and are shown only by the request callbacks
        // below.
        changeRequestSentVisibility(false)

        observeLiveData()

        sendPv(SnapMatchPv.RequestAction.SHOW_MATCH_PROFILE)
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeObserver()
    }

    private fun initSharedViews() {
        initCloseButton(binding.closeButton)
        initProfileView(binding.layoutProfile) {
            // A true flag pauses the countdown. Otherwise the restart is posted to the view, so it
            // runs on a later main-thread pass, and it is skipped if the view is already gone.
            if (it) stopTimer() else view?.post { startTimer() }
        }
        initSpinAgainOrSkipButton(binding.skipButton)
    }

    override fun tapProfile(leading: Boolean) {
        updateUserInfoVisibility(leading)
    }

    private fun initUserInfoText() {
        initProfileBriefInfo(binding.userInfoTextView)
        // Passes 0 instead of the verify icon when the profile is missing or not photo verified.
        binding.userInfoTextView.drawableEnd(if (viewModel.profile?.photoVerified == true) R.drawable.ic_icon_verify else 0)
    }

    private fun updateUserInfoVisibility(show: Boolean) {
        binding.userInfoTextView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onTimerTick(millisUntilFinished: Long) {
        updateCountdown(millisUntilFinished)
    }

    /**
     * Example: with 6000 ms left, progress is 100 − 6000 / 15000 × 100 = 60, so the ring is 60
     * percent full.
     */
    private fun updateCountdown(leftTimeMillis: Long) {
        // Progress grows as the 15 second countdown runs out
        val progressPercentage = 100.0 - ((leftTimeMillis.toDouble() / 15000L) * 100.0)

        val formattedString = leftTimeMillis.formatToSeconds(addWholeZerosIfNeeded = true)

        binding.countdownView.progress.progress = progressPercentage.toInt()
        // Minutes are fixed at 0, which matches the 15 second countdown.
        binding.countdownView.countdownTextView.text = "0:$formattedString"
    }

    private fun initSendRequestButton() {
        binding.sendRequestButton.setSafeOnClickListener {
            // If remote config returns no message, the tap does nothing, and neither a page view
            // nor a request is sent.
            RemoteConfigManager.getRandomSnapMatchMessage()?.let {
                sendPv(SnapMatchPv.RequestAction.CLICK_REQUEST)
                sendSnapMatchRequest(it.variant, it.content)
            }
        }
    }

    override fun sendSMRqSucceed(variant: String) {
        super.sendSMRqSucceed(variant)
        changeRequestSentVisibility(true)
        // Leaves the sent marker visible for one second before the dialog closes.
        performActionWithDelay(1000L) {
            dismiss()
        }
    }

    private fun changeLoadingVisibility(isVisible: Boolean) {
        binding.loading.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun updateLoadingVisibility(show: Boolean) {
        changeLoadingVisibility(show)
    }

    private fun changeRequestSentVisibility(isVisible: Boolean) {
        binding.requestSent.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun observeLiveData() {
        // Bound to viewLifecycleOwner, so signals arrive only while the view is active, and
        // onDestroyView also detaches the observer explicitly.
        sharedViewModel.listenSendSnapMatchRestartCountdown().observe(viewLifecycleOwner, restartCountdownObserver)
    }

    private fun removeObserver() {
        sharedViewModel.listenSendSnapMatchRestartCountdown().removeObserver(restartCountdownObserver)
    }
}
