/*
 * Shows a bottom sheet telling the user they are out of picks, with one button that closes it.
 * onViewCreated pads the layout for window insets, connects both the legacy and reskinned positive
 * buttons to dismiss, and applies the legacy look when reskinning is off for Screen.DPS. Whenever
 * the view is torn down, a MainTabActivity host runs its main screen launch check.
 */
package com.dorvotia.common.feature_picks.modal

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ModalOutOfPicksBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class OutOfPicksModal : SafeTransactionBottomSheetDialogFragment() {

    companion object {
        fun show(activity: Activity) {
            OutOfPicksModal().show(activity)
        }
    }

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
        // Keeps the bottom padding of the sheet in step with the applied window insets.
        binding.layout.listenWindowInsetsApplied(updateBottomPadding = true)
        initPositiveButton()
        reskin()
    }

    /**
     * Runs on any teardown of the view, whether from the button, back or a swipe, because it hooks
     * the view lifecycle rather than a click. Hosts that are not MainTabActivity skip the check.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? MainTabActivity)?.runMainScreenLaunchCheck()
    }

    private fun initPositiveButton() {
        val onClickListener: (View) -> Unit = {
            dismiss()
        }
        binding.positiveButton.setSafeOnClickListener(onClick = onClickListener)
        binding.positiveButtonLegacy.setSafeOnClickListener(onClickListener)
    }

    /**
     * Returns early when reskin is on and keeps the inflated layout. Otherwise it swaps in the
     * grey_23 background and the search icon, and shows flipper child 1.
     */
    private fun reskin() {
        if (FlagrConfig.shouldReskin(Screen.DPS)) {
            return
        } else {
            binding.layout.setBackgroundResource(R.color.grey_23)
            binding.image.setImageResource(R.drawable.ic_search_60dp)
            binding.flipper.displayedChild = 1

        }
    }

}
