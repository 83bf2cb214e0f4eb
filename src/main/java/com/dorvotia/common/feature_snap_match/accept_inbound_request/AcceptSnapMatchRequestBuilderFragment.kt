/*
 * Shows a single inbound snap match request as a dialog, where the user can accept or decline it
 * before a countdown to its expiry runs out. Subclasses supply the layout and pass their views to
 * the protected init methods. onViewCreated first loads the request from the arguments into the
 * fragment-scoped view model, and the profile, timer and button logic all read from that model.
 * Accepting opens the chat room. Declining moves on to the next expiring request, which comes from
 * the activity-scoped SnapMatchViewModel. Most exits ask that shared model to refresh the inbound
 * list before the dialog dismisses.
 */
package com.dorvotia.common.feature_snap_match.accept_inbound_request

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.component_profile_card_view.ProfileCardView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.ReportProfileEvent
import com.dorvotia.common.feature_message.chat_room.ChatRoomFragment
import com.dorvotia.common.feature_message.chat_room.ChatRoomModel
import com.dorvotia.common.feature_report.ReportProfileBottomSheetDialog
import com.dorvotia.common.feature_snap_match.SnapMatchViewModel
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.model.SnapMatchRoom
import com.dorvotia.common.pv.SnapMatchPv
import com.dorvotia.common.pv.SnapMatchPv.InboundRequestAction
import com.dorvotia.common.pv.SnapMatchPv.InboundRequestSource
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.drawableEnd
import com.dorvotia.common.utils.setSafeOnClickListener
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class AcceptSnapMatchRequestBuilderFragment :
    BaseDialog(R.style.DialogFragmentStyle_Translucent) {

    companion object {
        /**
         * Always builds the V2 subclass. Request and source go in as arguments so that they are
         * restored when the fragment is recreated.
         */
        fun show(activity: Activity?, request: SnapMatchRequest,
                 source: InboundRequestSource) {
            val v2Fragment = AcceptSnapMatchRequestV2Fragment()
            v2Fragment.arguments = bundleOf(
                "request" to request,
                "source" to source
            )
            v2Fragment.show(activity)
        }
    }

    protected val viewModel by viewModels<AcceptSnapMatchViewModel>()
    /**
     * Scoped to the activity, so its request list is shared with other fragments that use it in
     * the same activity.
     */
    private val smViewModel by activityViewModels<SnapMatchViewModel>()

    private var timer: CountDownTimer? = null
    private var loadingView: View? = null

    private fun fetchRequest(): SnapMatchRequest? {
        return arguments?.let { BundleCompat.getParcelable(it, "request", SnapMatchRequest::class.java) }
    }

    /**
     * Falls back to HOME when there are no arguments or no "source" entry.
     */
    private fun getSourceFromBundle() = arguments
        ?.let { BundleCompat.getSerializable(it, "source", SnapMatchPv.InboundRequestSource::class.java) }
        ?: InboundRequestSource.HOME

    /**
     * leading is true only when the profile card reports index 0.
     */
    abstract fun tapProfile(leading: Boolean)

    override fun onBackClicked() {
        super.onBackClicked()
        sendPv(InboundRequestAction.LEAVE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initial(fetchRequest())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
    }

    protected fun initLoading(view: View) {
        loadingView = view
    }

    /**
     * Does nothing until initLoading has stored a view.
     */
    private fun updateLoadingVisibility(visible: Boolean) {
        loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    protected fun initBackButton(view: View) {
        view.setSafeOnClickListener {
            sendPv(InboundRequestAction.LEAVE)
            dismiss()
        }
    }

    protected fun initProfileView(profileCard: ProfileCardView) {
        // Returns without binding anything when the view model holds no profile.
        val profile = viewModel.getProfile() ?: return
        profileCard.bindData(Screen.SM, this,
            Friend(profile),
            false,
            true,
            false
        )
        profileCard.setActionListener(object : ProfileCardView.ProfileActionListener {

            override fun onTapProfile(index: Int) {
                tapProfile(index == 0)
            }

            override fun onReportClicked(profile: Friend) {
                ReportProfileBottomSheetDialog.show(activity,
                    true,
                    object : ReportProfileBottomSheetDialog.ReportProfileBottomSheetListener {

                        override fun onReportSelected(reason: String) {
                            val event = ReportProfileEvent(profile,
                                reason, Screen.SM)
                            BusProvider.get().post(event)
                            // Uses plain dismiss, so reporting does not trigger the inbound list
                            // refresh that dismissFragmentWithAction performs.
                            dismiss()
                        }

                        override fun onDismiss() {}
                    })
            }
        })
    }

    protected fun initUserInfo(textView: MaterialTextView) {
        val profile = viewModel.getProfile() ?: return
        // A null name leaves only the separator, so age 25 renders as " · 25".
        textView.text = "${profile.name ?: ""} \u00b7 ${profile.age}"
        if (profile.photoVerified == true) {
            textView.drawableEnd(R.drawable.ic_verified)
        } else {
            textView.drawableEnd(0)
        }
    }

    protected fun initAcceptButton(view: View) {
        view.setSafeOnClickListener {
            acceptSnapMatchRequest()
        }
    }

    protected fun initDeclineButton(view: View) {
        // Visibility follows a remote flag. The click listener is attached either way.
        view.visibility = if (FlagrConfig.canDeclineSmInboundRequest())
            View.VISIBLE
        else View.GONE

        view.setSafeOnClickListener {
            requestDeclineAnInboundRequest()
        }
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    protected fun startTimer(callback: ((Long, Long, Long) -> Unit)) {
        // create timer
        val createdTime = viewModel.getRequest()?.createdUnixTime ?: 0L
        val expiredTime = viewModel.getRequest()?.expiredUnixTime ?: 0L
        if ((viewModel.getRequest()?.hasExpired() == true) || createdTime <= 0 || expiredTime <= 0) {
            dismissFragmentWithAction()
            return
        }

        // The timestamps are compared with System.currentTimeMillis, so they are in milliseconds.
        // Example: created 0, expired 300_000, now 100_000 gives a 200_000 ms countdown. The first
        // tick passes roughly (200_000, 100_000, 300_000): remaining time, elapsed time since
        // creation, and total lifetime.
        val duration = expiredTime - System.currentTimeMillis()
        timer = object : CountDownTimer(duration, 1_000) {
            override fun onTick(countDown: Long) {
                callback(countDown,
                    System.currentTimeMillis() - createdTime,
                    expiredTime - createdTime
                )
            }

            override fun onFinish() {
                dismissFragmentWithAction()
            }
        }
        // stopTimer in onDestroyView cancels the timer, so onFinish cannot dismiss after the view
        // is gone.
        timer?.start()
    }

    private fun acceptSnapMatchRequest() {
        // Each tap starts a new request. Its result is observed only while the view lifecycle is
        // active.
        viewModel.snapMatchAcceptRequest().observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Loading -> {
                    updateLoadingVisibility(it.loading)
                }

                is IoStatus.Fail -> {
                    context?.showApiError()
                }

                is IoStatus.Success -> {
                    // The event is logged first, then the chat opens over the activity, and only
                    // then does the dialog refresh the list and close.
                    sendPv(InboundRequestAction.ACCEPT, it.data.targetUserIdString)
                    navigateToChat(it.data)
                    dismissFragmentWithAction()
                }
            }
        }
    }

    private fun requestDeclineAnInboundRequest() {
        viewModel.requestDeclineAnInboundRequest().observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Fail -> {
                    // A 404 or 500 response is handled like a completed decline and moves on to
                    // the next request. The sender id comes from the view model because there is
                    // no response data.
                    if (it.exception.code == 404 || it.exception.code == 500) {
                        promptNextExpiringRequest(outboundRqSenderId = viewModel.getOutboundSenderId())
                    } else {
                        context?.showApiError()
                    }
                }

                is IoStatus.Loading -> {
                    updateLoadingVisibility(it.loading)
                }

                is IoStatus.Success -> {
                    // A success response that is not marked declined is shown as an error, and the
                    // dialog stays open.
                    if (!it.data.isDeclined) {
                        context?.showApiError()
                    } else {
                        val targetProfile = it.data.targetProfile
                        promptNextExpiringRequest(outboundRqSenderId = targetProfile?.fbId)
                    }
                }
            }
        }
    }

    private fun promptNextExpiringRequest(outboundRqSenderId: Long?) {
        sendPv(InboundRequestAction.DECLINE, outboundRqSenderId?.run { toString() })
        // Removes this request from the shared list and returns the next expiring one, if any.
        // That request opens in a new dialog with the same source. When there is none, the dialog
        // just dismisses.
        smViewModel.removeARequestAndGetExpiringInboundRequest(viewModel.getRequestId())
            ?.let { next ->
                dismissFragmentWithAction()
                Companion.show(activity, next, getSourceFromBundle())
            } ?: dismiss()
        // Runs after either branch, so the inbound list refresh always happens on this path.
        dismissFragmentWithAction()
    }

    private fun navigateToChat(data: SnapMatchRoom) {
        ChatRoomFragment.show(activity, ChatRoomModel(data))
    }

    protected fun dismissFragmentWithAction() {
        // Triggers a reload of the inbound list in the shared model before the dialog dismisses.
        smViewModel.requestInboundRequestList()
        dismiss()
    }

    private fun sendPv(action: InboundRequestAction, outboundRqSenderId: String? = null) {
        // Reads the source from the arguments again for each event, so all events from one dialog
        // report the same source.
        SnapMatchPv.sendInboundRequestPv(action, getSourceFromBundle(), outboundRqSenderId)
    }

}
