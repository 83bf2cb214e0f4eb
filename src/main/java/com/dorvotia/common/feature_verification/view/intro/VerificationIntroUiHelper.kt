/*
 * Binds the verification intro view and enforces consent before continuing. Everything runs from
 * the init block: it sends the intro-shown event, loads the avatar, fills the title, text and
 * checkbox label from FlagrConfig, and wires the listeners. The CTA checks the agreement checkbox.
 * When unchecked, it logs the attempt, shows the consent tooltip and stops. When checked, it calls
 * ctaTappedCallback. Every event is tagged with the source, falling back to ONBOARDING.
 */
package com.dorvotia.common.feature_verification.view.intro

import android.view.View
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ViewVerificationIntroBinding
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.setUpVerificationConsentText2

class VerificationIntroUiHelper(
    private val source: VerificationEvent.Source? = VerificationEvent.Source.ONBOARDING,
    private val binding: ViewVerificationIntroBinding,
    val accountAvatar: ProfilePicture,
    private val ctaTappedCallback: () -> Unit,
) {
    /**
     * The default parameter applies only when the argument is omitted, so an explicit null is
     * mapped to ONBOARDING here.
     */
    private fun getSource() = source ?: VerificationEvent.Source.ONBOARDING

    init {
        // Sent on every construction, so each new dialog or view binding logs another intro view.
        VerificationEvent.sendIntroShows(binding.root.context, getSource())

        initAccountAvatar(accountAvatar)
        initConsentTitle()
        initConsentContent()
        initConsentCheckBox()
        initCtaButton()
    }

    private fun initAccountAvatar(avatar: ProfilePicture) {
        // Passes the low-resolution picture as the thumbnail shown while the origin image loads.
        binding.accountAvatar.load(url = avatar.origin, thumbnailUrl = avatar.low)
    }

    private fun initConsentTitle() {
        binding.consentTitle.text = FlagrConfig.getVerificationConsentTitle()
    }

    private fun initConsentContent() {
        binding.consentText1.text = FlagrConfig.getVerificationConsentText1()
        binding.consentText2.setUpVerificationConsentText2(getSource())
    }

    private fun updateConsentTooltipVisibility(isVisible: Boolean) {
        binding.consentTooltipLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun initConsentCheckBox() {
        binding.agreementCheckBox.apply {
            text = FlagrConfig.getVerificationCheckboxText()
            // Unchecking shows the tooltip again, even if it was never shown before.
            setOnCheckedChangeListener { _, isChecked ->
                VerificationEvent.sendConsentCheckboxTappedEvent(getSource(), isChecked)

                // Checking the checkbox would hide the consent tooltip
                updateConsentTooltipVisibility(!isChecked)
            }
        }
    }

    private fun isConsentCheckBoxChecked(): Boolean {
        return binding.agreementCheckBox.isChecked
    }

    private fun initCtaButton() {
        // For example, a tap while unchecked logs the CTA event with false plus a tooltip-viewed
        // event and shows the tooltip; a tap while checked logs true and continues.
        binding.ctaButton.setSafeOnClickListener {
            val isConsentCheckBoxChecked = isConsentCheckBoxChecked()
            VerificationEvent.sendIntroCtaTappedEvent(getSource(), isConsentCheckBoxChecked)
            if (!isConsentCheckBoxChecked) {
                VerificationEvent.sendConsentTooltipViewedEvent(getSource())
                updateConsentTooltipVisibility(true)
                return@setSafeOnClickListener
            }

            ctaTappedCallback()
        }
    }
}
