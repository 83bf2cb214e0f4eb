/*
 * A bottom sheet of chat actions (view profile, unmatch, report, block, cancel) that reports the
 * chosen action to a caller-supplied listener. Callers go through the companion show, which sets
 * the listener before showing the sheet. onCreateView inflates the binding; onViewCreated then
 * chooses one of two layouts inside the root flipper and wires the buttons of both. Each action
 * button calls the listener, if any, and then dismisses; cancel only dismisses.
 */
package com.dorvotia.common.feature_message_thread

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentMessageThreadMoreActionSheetBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class MessageThreadMoreActionSheetFragment : SafeTransactionBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var binding: FragmentMessageThreadMoreActionSheetBinding
    /**
     * Nullable because it is set from outside after construction; every callback goes through a
     * safe call.
     */
    private var listener: ChatRoomBottomSheetListener? = null

    interface ChatRoomBottomSheetListener {
        fun onViewProfileClicked()
        fun onUnMatchClicked()
        fun onReportClicked()
        fun onBlockClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMessageThreadMoreActionSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a first creation (no saved state) a null listener does not close the sheet; it shows,
        // and its action buttons only dismiss it.
        if (listener == null && savedInstanceState != null) {
            dismiss()
            return
        }
        // Placed after the early return, so a sheet that closes at once never registers the insets
        // listener.
        binding.root.listenWindowInsetsApplied(updateBottomPadding = true)

        initFlipper()
        initViewProfileButton()
        initUnMatchButton()
        initReportButton()
        initBlockButton()
        initCancelButton()
    }

    private fun initFlipper() {
        // Index 0 when the reskin flag is on for the chat screen, otherwise 1.
        binding.root.displayedChild = if (FlagrConfig.shouldReskin(Screen.CHAT)) 0 else 1
    }

    private fun initViewProfileButton() {
        // One lambda is shared by the button in each layout, so both give the same result
        // whichever layout is showing. The listener is called before dismiss.
        val buttonListener = {
            listener?.onViewProfileClicked()
            dismiss()
        }

        binding.currentView.viewProfileButton.setSafeOnClickListener {
            buttonListener()
        }

        binding.legacyView.buttonChatRoomActionViewProfile.setSafeOnClickListener {
            buttonListener()
        }
    }

    private fun initUnMatchButton() {
        val buttonListener = {
            listener?.onUnMatchClicked()
            dismiss()
        }

        binding.currentView.unmatchButton.setSafeOnClickListener {
            buttonListener()
        }

        binding.legacyView.buttonChatRoomActionUnMatch.setSafeOnClickListener {
            buttonListener()
        }
    }

    private fun initReportButton() {
        val buttonListener = {
            listener?.onReportClicked()
            dismiss()
        }

        binding.currentView.reportButton.setSafeOnClickListener {
            buttonListener()
        }

        binding.legacyView.buttonChatRoomActionReport.setSafeOnClickListener {
            buttonListener()
        }
    }

    private fun initBlockButton() {
        val buttonListener = {
            listener?.onBlockClicked()
            dismiss()
        }

        binding.currentView.blockButton.setSafeOnClickListener {
            buttonListener()
        }

        binding.legacyView.buttonChatRoomActionBlock.setSafeOnClickListener {
            buttonListener()
        }
    }

    /**
     * Cancel sends no callback to the listener, so the caller cannot tell it apart from a
     * swipe-away.
     */
    private fun initCancelButton() {
        val buttonListener = {
            dismiss()
        }

        binding.legacyView.buttonChatRoomActionCancel.setSafeOnClickListener {
            buttonListener()
        }

        binding.currentView.cancelButton.setSafeOnClickListener {
            buttonListener()
        }
    }

    companion object {
        /**
         * Makes a new sheet on every call.
         */
        fun show(
            activity: Activity?,
            listener: ChatRoomBottomSheetListener
        ) {
            val dialog = MessageThreadMoreActionSheetFragment()
            // The listener lives only in this field and is not saved in the fragment arguments, so
            // a sheet the system recreates has a null listener and closes at once.
            dialog.listener = listener
            dialog.show(activity)
        }
    }
}
