/*
 * Runs a dialog that sends a snap match request to one profile under a countdown that skips the
 * profile automatically when it runs out. `show` puts the profile into the arguments, and
 * `onViewCreated` clears the per-view flags and passes that profile to `viewModel`. Subclasses
 * build the UI through the protected `init*` helpers and call `sendSnapMatchRequest`, which checks
 * the quota held in the activity-scoped `sharedViewModel` before sending. The flags
 * `shouldStartNextRound`, `skipThisUser` and `rqSent` are changed by the buttons, the timer and
 * the send result. `onDestroyView` reports them to the parent as a fragment result under
 * `CALLBACK_KEY`.
 */
package com.dorvotia.common.feature_snap_match.send_request

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.dialogs.report.ReportProfileBottomSheetDialog
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LeaveSendRequestEvent
import com.dorvotia.common.events.ReportProfileEvent
import com.dorvotia.common.feature_snap_match.SnapMatchQuotaWarningFragment
import com.dorvotia.common.feature_snap_match.SnapMatchSharedViewModel
import com.dorvotia.common.feature_snap_match.send_request.v5.SendSnapMatchRequestV5Fragment
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.pv.SnapMatchPv
import com.dorvotia.common.pv.SnapMatchPv.RequestType
import com.dorvotia.common.pv.SnapMatchPv.SnapMatchPvToolTips
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.views.profile_view.ProfileView
import com.dorvotia.common.views.profile_view.ProfileView_
import com.google.android.material.textview.MaterialTextView

/**
 * Subclasses supply the tap, loading-indicator and per-tick UI, and this class owns the request,
 * timer and exit-reporting logic.
 */
abstract class SendSnapMatchRequestBuilderFragment(style: Int = R.style.DialogFragmentStyle) :
    SafeTransactionDialogFragment(style) {

    protected val viewModel by viewModels<SendSnapMatchRequestViewModel>()
    /**
     * Scoped to the activity, so the remaining quota and the last sent profile are shared with
     * other snap match screens.
     */
    protected val sharedViewModel by activityViewModels<SnapMatchSharedViewModel>()

    protected var timer: CountDownTimer? = null
    private var didGighySearch = false

    /**
     * Kept across timer restarts so the countdown resumes where it stopped. For example, a pause
     * at 6200 ms makes the next `startTimer` count from 6200 ms, not 15000 ms.
     */
    protected var timeRemaining: Long = DEFAULT_TIME_REMAINING
    protected var shouldStartNextRound = false
    /**
     * Set once a request succeeds, after which back, close and spin-again no longer mark this user
     * as skipped.
     */
    private var processing = false
    protected var skipThisUser = false
    private var rqSent = false

    private var profileView: ProfileView? = null

    abstract fun tapProfile(leading: Boolean)

    abstract fun updateLoadingVisibility(show: Boolean)

    abstract fun onTimerTick(millisUntilFinished: Long)

    /**
     * Default success hook, which subclasses may override, that asks the parent to start the next
     * round and logs the success.
     */
    open fun sendSMRqSucceed(variant: String) {
        shouldStartNextRound = true
        sendPv(SnapMatchPv.RequestAction.SEND_REQUEST_GREETINGS_SUCCEED)
    }

    /**
     * Reads the profile argument with the API suited to the OS version, and yields null when there
     * are no arguments or the value is not a `SnapMatchProfile`.
     */
    private fun fetchProfile(): SnapMatchProfile? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable("profile", SnapMatchProfile::class.java)
        else
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("profile") as? SnapMatchProfile
    }

    override fun onBackClicked() {
        super.onBackClicked()
        // After a successful send, backing out is not logged as a leave and does not mark a skip.
        if (processing) return
        skipThisUser = true
        sendPv(SnapMatchPv.RequestAction.LEAVE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view can be recreated on the same fragment instance, so all per-view flags start
        // fresh here.
        didGighySearch = false
        shouldStartNextRound = false
        processing = false
        skipThisUser = false
        rqSent = false

        viewModel.initial(view.context, fetchProfile())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val profileUserId = viewModel.profileUserId
        // Reports the outcome to the parent. A timeout, for instance, sends next-round true, skip
        // true and sent false. A skip is reported only when a profile id exists, and a null id is
        // sent as 0.
        parentFragmentManager.setFragmentResult(
            CALLBACK_KEY,
            bundleOf(
                CALLBACK_KEY to
                    LeaveSendRequestEvent(
                        shouldStartNextRound,
                        skipThisUser && profileUserId != null,
                        profileUserId ?: 0L,
                        rqSent,
                    ),
            ),
        )

        // Destroys the profile view and drops the reference so the old view is not held after the
        // dialog's view is gone.
        profileView?.destroy()
        profileView = null
    }

    override fun onPause() {
        super.onPause()

        // Only cancels the countdown; `timeRemaining` keeps its last tick value for a later
        // resume.
        stopTimer()
    }

    /**
     * Does nothing when there is no profile. `block` receives true when the report sheet opens and
     * false when it is dismissed, so the caller can react while it is showing.
     */
    protected fun initProfileView(profileLayout: ConstraintLayout, block: ((Boolean) -> Unit)? = null) {
        viewModel.profile?.let {
            val view = ProfileView_.build(profileLayout.context, null)
            view.layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            view.bindData(
                this,
                Friend(it),
                Screen.SM,
                true,
                0,
                false,
                true,
            )
            view.setActionListener(object : ProfileView.ProfileActionListener {

                override fun onTapProfile(profileSize: Int) {
                    // A profile size of 0 is passed to subclasses as the `leading` flag.
                    tapProfile(profileSize == 0)
                }

                override fun onReportClicked(friend: Friend) {
                    block?.invoke(true)

                    ReportProfileBottomSheetDialog.show(
                        activity,
                        true,
                        object : ReportProfileBottomSheetDialog.ReportProfileBottomSheetListener {
                            override fun onReportSelected(reason: String) {
                                BusProvider.get().post(
                                    ReportProfileEvent(
                                        friend,
                                        reason,
                                        "${Screen.SM}_profile",
                                    ),
                                )
                                // A submitted report also closes this dialog and asks for the next
                                // round.
                                shouldStartNextRound = true
                                dismiss()
                            }

                            override fun onDismiss() {
                                block?.invoke(false)
                            }
                        },
                    )
                }
            })

            profileView = view
            profileLayout.addView(view)
        }
    }

    protected fun initProfileBriefInfo(briefInfo: MaterialTextView) {
        viewModel.profile?.let {
            // Produces text such as "Name · 25"; a null name gives " · 25".
            briefInfo.text = buildString {
                append(it.name ?: "")
                append(" · ")
                append(it.age)
            }
        }
    }

    protected fun sendSnapMatchRequest(variant: String, content: String) {
        // Stops the countdown before anything else so it does not run during the quota warning or
        // the network call.
        stopTimer()

        // A quota of zero or less shows the warning instead of sending, and the timer stays
        // stopped.
        if (sharedViewModel.remainingQuota <= 0) {
            showQuotaWarning()
            return
        }

        // Observed with the view's lifecycle so status updates stop once the view is destroyed.
        viewModel.sendSnapMatchRequest(variant, content).observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Loading -> updateLoadingVisibility(status.loading)
                is IoStatus.Fail -> {
                    context?.showApiError()
                    // A failed send resumes the countdown from the time that was left.
                    startTimer()
                }
                is IoStatus.Success -> {
                    // Stores the sent profile and then asks for a fresh quota.
                    viewModel.profile?.let { sharedViewModel.sentProfile = it }
                    sharedViewModel.snapMatchQuota()
                    processing = true
                    // Clears any earlier skip so the parent sees this user as sent rather than
                    // skipped.
                    skipThisUser = false
                    rqSent = true

                    sendSMRqSucceed(variant)
                }
                else -> null
            }
        }
    }

    protected fun initCloseButton(btnClose: View) {
        btnClose.setSafeOnClickListener {
            if (processing) return@setSafeOnClickListener

            // Closing without sending counts as skipping this user but not as starting the next
            // round.
            skipThisUser = true
            sendPv(SnapMatchPv.RequestAction.LEAVE)
            dismiss()
        }
    }

    protected fun initSpinAgainOrSkipButton(spinAgainButton: View) {
        spinAgainButton.setSafeOnClickListener {
            if (processing) return@setSafeOnClickListener
            // Unlike close, spin-again both skips this user and asks the parent for the next
            // round.
            shouldStartNextRound = true
            skipThisUser = true
            sendPv(SnapMatchPv.RequestAction.SPIN_AGAIN)
            dismiss()
        }
    }

    protected fun startTimer() {
        // Don't run the countdown while the quota warning is on screen
        if ((
                parentFragmentManager.findFragmentByTag(SnapMatchQuotaWarningFragment::class.simpleName) as? DialogFragment
                )?.isVisible == true
        ) {
            // The lookup uses the warning fragment's simple class name as its tag.
            return
        }

        timer =
            object : CountDownTimer(timeRemaining, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    timeRemaining = millisUntilFinished
                    onTimerTick(millisUntilFinished)
                }

                // Running out of time acts like spin-again but is logged as automatic.
                override fun onFinish() {
                    shouldStartNextRound = true
                    skipThisUser = true
                    sendPv(SnapMatchPv.RequestAction.SPIN_AGAIN_AUTOMATICALLY)
                    dismiss()
                }
            }.apply {
                start()
            }
    }

    protected fun stopTimer() {
        // Safe to call when no timer is running; nulling it lets `startTimer` create a new one.
        timer?.cancel()
        timer = null
    }

    private fun showQuotaWarning() {
        sendPv(SnapMatchPv.RequestAction.SEE_QUOTA_ALERT)
        SnapMatchQuotaWarningFragment.show(activity)
    }

    protected fun sendPv(action: SnapMatchPv.RequestAction) {
        SnapMatchPv.sendRequestPv(
            context = context,
            action = action,
            quota = sharedViewModel.remainingQuota,
            tips =
                when {
                    // The tips state is logged as closed once the view model reports the tips as
                    // read, and as showing otherwise.
                    viewModel.readTips() -> SnapMatchPvToolTips.CLOSED
                    else -> SnapMatchPvToolTips.SHOWING
                },
            willCallGighyAI = didGighySearch,
            profileShownType = RequestType.COUNTDOWN,
            isUserAbleToPlayIceBreaker = sharedViewModel.sentProfile?.isUserAbleToPlayIceBreaker,
            profileUserId = viewModel.profile?.internalIdString,
        )
    }

    companion object {
        const val CALLBACK_KEY = "LEAVE_FROM_SNAP_MATCH"
        /**
         * Countdown length in milliseconds, which is 15 seconds.
         */
        const val DEFAULT_TIME_REMAINING = 15000L

        fun show(activity: Activity?, profile: SnapMatchProfile) {
            // The `when` has only an `else` branch, so the V5 fragment is always the one shown.
            val fragment =
                when {
                    else -> SendSnapMatchRequestV5Fragment().apply {
                        arguments = bundleOf("profile" to profile)
                    }
                }

            fragment.show(activity)
        }
    }
}
