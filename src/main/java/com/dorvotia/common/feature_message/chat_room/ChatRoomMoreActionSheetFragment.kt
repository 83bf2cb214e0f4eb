/*
 * Shows a chat room bottom sheet with view profile, unmatch, report, block and cancel actions. It
 * is opened through the companion show, which sets the listener first. The root is a flipper
 * holding two layout variants, and a flag picks which one is displayed. The buttons in both
 * variants are wired the same way: they call the matching listener method and then dismiss. The
 * listener is held only in a field, so a sheet recreated from saved state has none and closes
 * itself instead of offering actions.
 */
package com.dorvotia.common.feature_message.chat_room

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentChatRoomMoreActionSheetBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.setSafeOnClickListener

class ChatRoomMoreActionSheetFragment : SafeTransactionBottomSheetDialogFragment() {

    interface ChatRoomBottomSheetListener {
        fun onViewProfileClicked()

        fun onUnMatchClicked()

        fun onReportClicked()

        fun onBlockClicked()
    }

    private lateinit var binding: FragmentChatRoomMoreActionSheetBinding
    /**
     * Set only by show and never written to the bundle, so it is null in an instance the system
     * restores.
     */
    private var listener: ChatRoomBottomSheetListener? = null

    companion object {
        /**
         * Assigns the listener before the fragment is shown, because onViewCreated reads it to
         * decide whether the sheet may stay open.
         */
        fun show(activity: Activity?, listener: ChatRoomBottomSheetListener) {
            val fragment = ChatRoomMoreActionSheetFragment()
            fragment.listener = listener
            fragment.show(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatRoomMoreActionSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored instance has lost its listener, so its taps could not reach the chat room and
        // it is closed at once. A first showing with a null listener still proceeds, and its
        // buttons then only dismiss.
        if (listener == null && savedInstanceState != null) {
            dismiss()
            return
        }
        // Both variants are wired below whichever child the flipper displays, so switching the
        // flag needs no change to the button setup.
        initFlipper()
        initViewProfileButton()
        initUnMatchButton()
        initReportButton()
        initBlockButton()
        initCancelButton()
    }

    private fun initFlipper() {
        // Child 0 is the reskinned layout, child 1 the legacy one.
        binding.root.displayedChild = if (FlagrConfig.shouldReskin(Screen.CHAT)) 0 else 1
    }

    private fun initViewProfileButton() {
        // The callback runs before dismiss so the listener acts while the sheet still exists. The
        // safe call means a missing listener just closes the sheet.
        binding.currentView.viewProfileButton.setSafeOnClickListener {
            listener?.onViewProfileClicked()
            dismiss()
        }
        // The legacy button mirrors the reskinned one, so both layouts produce the same callback.
        binding.legacyView.buttonChatRoomActionViewProfile.setSafeOnClickListener {
            listener?.onViewProfileClicked()
            dismiss()
        }
    }

    private fun initUnMatchButton() {
        binding.currentView.unmatchButton.setSafeOnClickListener {
            listener?.onUnMatchClicked()
            dismiss()
        }
        binding.legacyView.buttonChatRoomActionUnMatch.setSafeOnClickListener {
            listener?.onUnMatchClicked()
            dismiss()
        }
    }

    private fun initReportButton() {
        binding.currentView.reportButton.setSafeOnClickListener {
            listener?.onReportClicked()
            dismiss()
        }
        binding.legacyView.buttonChatRoomActionReport.setSafeOnClickListener {
            listener?.onReportClicked()
            dismiss()
        }
    }

    private fun initBlockButton() {
        binding.currentView.blockButton.setSafeOnClickListener {
            listener?.onBlockClicked()
            dismiss()
        }
        binding.legacyView.buttonChatRoomActionBlock.setSafeOnClickListener {
            listener?.onBlockClicked()
            dismiss()
        }
    }

    private fun initCancelButton() {
        // Cancel only dismisses and sends no callback, in either layout.
        binding.legacyView.buttonChatRoomActionCancel.setSafeOnClickListener {
            dismiss()
        }
        binding.currentView.cancelButton.setSafeOnClickListener {
            dismiss()
        }
    }
}
