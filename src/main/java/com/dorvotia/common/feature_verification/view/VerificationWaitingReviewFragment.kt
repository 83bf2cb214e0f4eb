/*
 * Shows the screen that closes the verification flow while a submission waits for review, using
 * the view model shared with the hosting activity for the avatar thumbnail and the branding
 * choice. Once the view exists, it applies window insets and hides the activity's top buttons. It
 * then picks which of two CTA buttons the flipper shows and loads the avatar. The back press and
 * both CTA buttons all lead to the same exit, leaving the activity with success set to true.
 */
package com.dorvotia.common.feature_verification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.databinding.FragmentVerificationWaitingReviewBinding
import com.dorvotia.common.feature_verification.VerificationActivity
import com.dorvotia.common.feature_verification.VerificationViewModel
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class VerificationWaitingReviewFragment : Fragment() {
    private lateinit var binding: FragmentVerificationWaitingReviewBinding
    /**
     * Scoped to the activity, so the thumbnail and branding flag come from the same instance the
     * earlier verification screens used.
     */
    private val viewModel by activityViewModels<VerificationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentVerificationWaitingReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(updateTopPadding = true, updateBottomPadding = true)
        // Back does not pop to an earlier step; it ends the flow exactly as the CTA does.
        setOnBackPressedListener { navigateBack() }
        (activity as? VerificationActivity)?.updateTopButtonsVisibility(false)
        // When new branding is off, we show a different waiting to review CTA button
        if (!viewModel.useNewBranding()) binding.ctaButtonFlipper.displayedChild = 1

        // onViewCreated runs after onCreateView, so binding is already assigned when these read
        // it.
        initAvatar()
        initCtaButton()
    }

    private fun initAvatar() {
        binding.avatar.setImageBitmap(viewModel.thumbnail)
    }

    private fun initCtaButton() {
        // One handler serves both buttons, so whichever child the flipper shows, a tap has the
        // same result.
        val onClick = { _: View -> navigateBack() }
        binding.ctaButton.setSafeOnClickListener(onClick = onClick)
        binding.ctaButtonLegacy.setSafeOnClickListener(onClick = onClick)
    }

    /**
     * Does nothing when the host is not a VerificationActivity, because of the safe cast.
     */
    private fun navigateBack() {
        (activity as? VerificationActivity)?.leaveWithSucceed(true)
    }
}
