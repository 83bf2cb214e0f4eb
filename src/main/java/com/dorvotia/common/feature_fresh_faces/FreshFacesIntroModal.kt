/*
 * Shows a translucent dialog that introduces the fresh faces feature. Its title, subtitle and
 * button text come from FlagrConfig rather than fixed string resources. onCreateView assigns the
 * lateinit binding, and only then does onViewCreated send the "ff_tutorial_shown" event and fill
 * each view, so the init helpers must not run earlier. The button's only job is to dismiss the
 * dialog.
 */
package com.dorvotia.common.feature_fresh_faces

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ModalFreshFacesIntroBinding
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.assignImageDelegate

class FreshFacesIntroModal : SafeTransactionDialogFragment(R.style.DialogFragmentStyle_Translucent) {

    private lateinit var binding: ModalFreshFacesIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModalFreshFacesIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This fires each time the dialog's view is created, not once per show call, so a
        // recreated view logs the event again.
        AnalyticsManager.sendAnalyticsEvent("ff_tutorial_shown")
        initLottieAnim()
        initTitle()
        initSubtitle()
        initCtaButton()
    }

    private fun initLottieAnim() {
        binding.lottieAnim.assignImageDelegate("images/fresh_faces/")
    }

    private fun initTitle() {
        binding.titleLabel.text = FlagrConfig.freshFacesIntroScreenTitle
    }

    private fun initSubtitle() {
        binding.subtitleLabel.text = FlagrConfig.freshFacesIntroScreenSubtitle
    }

    private fun initCtaButton() {
        binding.ctaButton.apply {
            setText(FlagrConfig.freshFacesIntroScreenCta)
            setSafeOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Each call builds a new instance and does not check whether one is already showing.
         */
        fun show(activity: Activity) {
            FreshFacesIntroModal().show(activity)
        }
    }
}
