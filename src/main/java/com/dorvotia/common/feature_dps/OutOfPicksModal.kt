/*
 * Inflates a bottom sheet whose only wired control, the positive button, dismisses it. Tearing
 * down its view then asks a hosting MainTabActivity to run its main screen launch check. The
 * companion show builds a fresh instance and displays it on the given activity.
 */
package com.dorvotia.common.feature_dps

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.databinding.ModalOutOfPicksBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show

class OutOfPicksModal: SafeTransactionBottomSheetDialogFragment() {

    private lateinit var binding: ModalOutOfPicksBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModalOutOfPicksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPositiveButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? MainTabActivity)?.runMainScreenLaunchCheck()
    }

    private fun initPositiveButton() {
        binding.positiveButton.setSafeOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(
            activity: Activity
        ) {
            OutOfPicksModal().show(activity)
        }
    }
}
