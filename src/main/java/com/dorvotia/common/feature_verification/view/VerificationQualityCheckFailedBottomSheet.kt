/*
 * Bottom sheet shown when the verification quality check fails. It reports a shown event each time
 * its view is created. When its view is torn down for any reason other than a configuration
 * change, it reports a CTA-tapped event and calls the optional listener. The CTA button only
 * dismisses, so the teardown path is what delivers both the event and the listener call.
 */
package com.dorvotia.common.feature_verification.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.databinding.BottomSheetVerificationQualityCheckFailedBinding
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.feature_verification.VerificationViewModel
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

/**
 * Bottom sheet displayed during verification process when the quality check fails.
 */
class VerificationQualityCheckFailedBottomSheet : SafeTransactionBottomSheetDialogFragment() {

    companion object {

        /**
         * Creates a fresh sheet, stores the listener on it, then shows it through the
         * activity-based show extension.
         */
        fun show(activity: Activity, listener: (() -> Unit)? = null) {
            val dialog = VerificationQualityCheckFailedBottomSheet()
                .apply { this.listener = listener }
            dialog.show(activity)
        }
    }

    private lateinit var binding: BottomSheetVerificationQualityCheckFailedBinding
    private val viewModel by activityViewModels<VerificationViewModel>()

    /**
     * Set only through the companion show; when null, closing the sheet still sends the event but
     * calls nothing.
     */
    private var listener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetVerificationQualityCheckFailedBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.listenWindowInsetsApplied(updateBottomPadding = true)

        // Fires on every onViewCreated, so a configuration change that rebuilds the view sends it
        // again.
        VerificationEvent.sendQualityCheckFailedModalShownEvent(viewModel.eventSource)

        initCtaButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs on every view teardown except a configuration change, so the event and listener
        // follow any way the sheet closes, not only the CTA tap.
        if (activity?.isChangingConfigurations == true) return
        VerificationEvent.sendQualityCheckFailedModalCtaTappedEvent(viewModel.eventSource)
        listener?.invoke()
    }

    private fun initCtaButton() {
        // Dismissing leads to onDestroyView, which sends the tapped event and calls the listener;
        // the click handler does neither itself.
        binding.ctaButton.setSafeOnClickListener {
            dismiss()
        }
    }
}
