/*
 * Runs a timed dialog that shows one snap-match profile and lets the user send a request, stop,
 * spin again or report it, then tells the host how it closed. The profile comes in the arguments
 * bundle and is handed to the screen view model in onViewCreated. Subclasses bind their views
 * through the protected init helpers and implement the tick, loading and tap hooks. The button,
 * timer, report and send paths set shouldStartNextRound, skipThisUser and rqSent, and
 * onDestroyView packs them into a LeaveSendRequestEvent fragment result. After a successful send,
 * processing makes the back, stop and spin-again buttons do nothing more.
 */
package com.dorvotia.common.feature_snap_match.send_outbound_request

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.component_profile_card_view.ProfileCardView
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LeaveSendRequestEvent
import com.dorvotia.common.events.ReportProfileEvent
import com.dorvotia.common.feature_report.ReportProfileBottomSheetDialog
import com.dorvotia.common.feature_snap_match.SnapMatchQuotaWarningFragment
import com.dorvotia.common.feature_snap_match.SnapMatchViewModel
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.pv.SnapMatchPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.setSafeOnClickListener
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class SendSnapMatchRequestBuilderFragment :
    BaseDialogFragment(
        styleRes = R.style.DialogFragmentStyle_Translucent,
    ) {

    protected val viewModel: SendSnapMatchRequestViewModel by viewModels()
    protected val sharedViewModel: SnapMatchViewModel by activityViewModels()

    /**
     * The host sees this as true only when the view model also has a profile id (see
     * onDestroyView).
     */
    protected var skipThisUser = false
    /**
     * Becomes true only in the Success branch of sendSnapMatchRequest.
     */
    private var rqSent = false

    /**
     * Whether the host should start the next round once this dialog is closed
     */
    protected var shouldStartNextRound = false

    private var timer: CountDownTimer? = null
    /**
     * Updated on every tick, so startTimer resumes from what is left rather than from 15 s; a
     * timer stopped at 6,200 ms restarts from 6,200 ms.
     */
    protected var timeRemaining = DEFAULT_TIME_REMAINING
    /**
     * Set after a successful send and cleared only in onViewCreated.
     */
    private var processing = false

    /**
     * Reads the key written by show(); returns null when there are no arguments or the key is
     * absent.
     */
    private fun fetchProfile(): SnapMatchProfile? {
        return arguments?.let { BundleCompat.getParcelable(it, "profile", SnapMatchProfile::class.java) }
    }

    override fun onBackClicked() {
        super.onBackClicked()
        // super.onBackClicked() has already run, but after a successful send the user is not
        // marked as skipped and no LEAVE event is sent.
        if (processing) return
        skipThisUser = true
        sendEvent(SnapMatchPv.OutboundRequestAction.LEAVE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendEvent(SnapMatchPv.OutboundRequestAction.SHOW_MATCH_PROFILE)

        // Fields outlive the view, so a recreated view resets them rather than reusing the
        // previous outcome.
        shouldStartNextRound = false
        processing = false
        skipThisUser = false
        rqSent = false

        viewModel.initial(fetchProfile())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A missing profile id is reported as 0, and skipThisUser is forced to false in that case.
        val eventData = LeaveSendRequestEvent(
            isSpinAgain = shouldStartNextRound,
            skipThisUser = skipThisUser && viewModel.profileFbId != null,
            profileFbId = viewModel.profileFbId ?: 0,
            rqSent = rqSent,
        )
        // Posted each time the view is destroyed, with whatever the closing path left in the
        // flags.
        parentFragmentManager.setFragmentResult(
            CALLBACK_KEY,
            bundleOf(CALLBACK_KEY to eventData),
        )
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    /**
     * Called about every 100 ms with the time left, before the field is used for any restart.
     */
    abstract fun onTimerTick(millisUntilFinished: Long)
    abstract fun updateLoadingVisibility(show: Boolean)
    abstract fun tapProfile(leading: Boolean)

    protected fun sendSnapMatchRequest(
        variant: String,
        content: String,
    ) {
        // Stopped first so the countdown cannot dismiss the dialog while the request is in flight.
        stopTimer()
        // With zero or negative quota the warning is shown and the timer stays stopped.
        if (sharedViewModel.getRemainingQuota() > 0) {
            // send request
            viewModel.sendSnapMatchRequest(variant, content).observe(viewLifecycleOwner) {
                when (it) {
                    is IoStatus.Loading -> updateLoadingVisibility(it.loading)
                    is IoStatus.Fail -> {
                        context?.showApiError()
                        // Resumes the countdown from timeRemaining so the user can try again.
                        startTimer()
                    }
                    is IoStatus.Success -> {
                        // refresh the shared quota
                        sharedViewModel.snapMatchQuota()
                        // Setting processing here disables the buttons while the subclass finishes
                        // its success handling.
                        processing = true
                        skipThisUser = false
                        rqSent = true

                        sendEvent(
                            action = SnapMatchPv.OutboundRequestAction.SEND_REQUEST_GREETINGS_SUCCEED,
                            sendToId = viewModel.getProfileInternalId(),
                        )

                        // The default implementation only sets shouldStartNextRound; subclasses
                        // may override it.
                        sendSMRqSucceed(variant)
                    }
                }
            }
        } else {
            // no quota left
            showQuotaWarning()
        }
    }

    protected fun initStopSearchButton(button: View) {
        button.setSafeOnClickListener {
            // Taps are ignored once a request has succeeded.
            if (processing) return@setSafeOnClickListener

            // dismiss, no more request sent, no more next round
            skipThisUser = true
            sendEvent(SnapMatchPv.OutboundRequestAction.LEAVE)
            dismiss()
        }
    }

    protected fun initProfileView(
        profileCard: ProfileCardView,
        reportCallback: ((Boolean) -> Unit)? = null,
    ) {
        // Nothing is bound when the view model holds no profile.
        viewModel.getProfile()?.let { profile ->
            profileCard.bindData(
                screen = Screen.SM,
                owner = this,
                friend = Friend(profile),
                showChatIcon = false,
                toggleProfileActionVisibility = true,
                blurImage = false,
            )
            profileCard.setActionListener(object : ProfileCardView.ProfileActionListener {
                override fun onTapProfile(index: Int) {
                    // Index 0 is passed as leading = true; any other index is passed as false.
                    tapProfile(index == 0)
                }

                override fun onReportClicked(friend: Friend) {
                    // show report bs
                    reportCallback?.invoke(true)
                    ReportProfileBottomSheetDialog.show(
                        activity,
                        canBlock = true,
                        listener = object :
                            ReportProfileBottomSheetDialog.ReportProfileBottomSheetListener {
                            override fun onReportSelected(reason: String) {
                                BusProvider.get().post(
                                    ReportProfileEvent(
                                        reportedFriend = friend,
                                        reason = reason,
                                        screen = Screen.SM,
                                    )
                                )
                                // Reporting asks for a next round but leaves skipThisUser
                                // unchanged.
                                shouldStartNextRound = true
                                dismiss()
                            }

                            override fun onDismiss() {
                                reportCallback?.invoke(false)
                            }
                        },
                    )
                }
            })
        }
    }

    protected fun initProfileBriefInfo(textView: MaterialTextView) {
        viewModel.getProfile()?.let { profile ->
            textView.text = "${profile.name.orEmpty()} · ${profile.age}"
        }
    }

    open fun sendSMRqSucceed(variant: String) {
        shouldStartNextRound = true
    }

    protected fun initSpinAgainOrSkipButton(button: View) {
        button.setSafeOnClickListener {
            if (processing) return@setSafeOnClickListener
            // start next round, user was skipped
            shouldStartNextRound = true
            skipThisUser = true
            sendEvent(SnapMatchPv.OutboundRequestAction.SPIN_AGAIN)

            dismiss()
        }
    }

    protected fun startTimer() {
        // No countdown starts while the quota warning is visible, so expiry cannot dismiss this
        // dialog behind it.
        if ((parentFragmentManager.findFragmentByTag(SnapMatchQuotaWarningFragment::class.simpleName) as? DialogFragment)?.isVisible == true)
            return

        stopTimer()

        // Inside the anonymous timer, this refers to the timer, so the fragment is captured first.
        val instance = this
        // Counts down from timeRemaining and ticks every 100 ms.
        timer = object : CountDownTimer(timeRemaining, 100) {
            override fun onTick(millisUntilFinished: Long) {
                instance.timeRemaining = millisUntilFinished
                onTimerTick(millisUntilFinished)
            }

            // Expiry is treated like spin-again: the user is skipped and a next round is
            // requested.
            override fun onFinish() {
                shouldStartNextRound = true
                skipThisUser = true
                dismiss()
            }
        }.apply {
            start()
        }
    }

    protected fun stopTimer() {
        timer?.cancel()
        // Clearing the reference lets a second stopTimer call or a later startTimer call run
        // safely.
        timer = null
    }

    private fun showQuotaWarning() {
        sendEvent(SnapMatchPv.OutboundRequestAction.SEE_QUOTA_ALERT)
        SnapMatchQuotaWarningFragment.show(activity)
    }

    private fun sendEvent(
        action: SnapMatchPv.OutboundRequestAction,
        sendToId: String? = null,
    ) {
        // The quota is read at the moment the event is sent, so a SEND_REQUEST_GREETINGS_SUCCEED
        // event can be logged before the refreshed value arrives.
        SnapMatchPv.sendOutboundRequestPv(
            action = action,
            quota = sharedViewModel.getRemainingQuota(),
            sendToId = sendToId,
        )
    }

    companion object {
        /**
         * 15,000 ms is the starting length of the countdown.
         */
        const val DEFAULT_TIME_REMAINING = 15 * 1000L

        const val CALLBACK_KEY = "LEAVE_FROM_SNAP_MATCH"

        fun show(activity: Activity?, profile: SnapMatchProfile) {
            // Always builds the V5 subclass, storing the profile under the key that fetchProfile
            // reads.
            val fragment = SendSnapMatchRequestV5Fragment().apply {
                arguments = bundleOf("profile" to profile)
            }
            fragment.show(activity)
        }
    }
}
