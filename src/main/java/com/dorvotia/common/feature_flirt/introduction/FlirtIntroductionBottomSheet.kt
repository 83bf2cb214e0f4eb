/*
 * Shows a bottom sheet that introduces flirts for one profile and reports which button the user
 * pressed. show() builds the fragment, stores the profile in its arguments under "profile", sets
 * the callback and displays it. When the view is created, it logs an analytics event, fills the
 * title and subtitle with the profile's friendName, wires the buttons and then adjusts the styling
 * according to a config flag. Both CTA buttons report false, the cancel button reports true, and
 * every button dismisses the sheet.
 */
package com.dorvotia.common.feature_flirt.introduction

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.BottomSheetFlirtIntroductionBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.Friend
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.setSafeOnClickListener

class FlirtIntroductionBottomSheet : SafeTransactionBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFlirtIntroductionBinding
    /**
     * Set only by show(). It is not restored when the sheet is recreated, so the buttons then only
     * dismiss the sheet.
     */
    private lateinit var listener: (Boolean) -> Unit

    /**
     * Returns null when there are no arguments or no Friend under "profile". The key must match
     * the one written in show().
     */
    private fun getProfileFromBundle(): Friend? = arguments?.let {
        BundleCompat.getParcelable(it, "profile", Friend::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetFlirtIntroductionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.sendAnalyticsEvent("flirt_intro_modal_shown")
        // Without a profile, the title and subtitle keep whatever text the layout inflates with.
        getProfileFromBundle()?.let {
            initTitle(it)
            initSubTitle(it)
        }
        initCtaButton()
        initCancelButton()
        reskin()
    }

    private fun initTitle(profile: Friend) {
        // The localized string is used as a format pattern, and friendName fills its placeholder.
        binding.title.text = String.format(
            getString(R.string.flirts__intro_modal__title),
            profile.friendName,
        )
    }

    private fun initSubTitle(profile: Friend) {
        binding.subtitle.text = String.format(
            getString(R.string.flirts__intro_modal__body),
            profile.friendName,
        )
    }

    private fun initCtaButton() {
        // Both CTA buttons share this one handler, so either one reports false. The isInitialized
        // check stops an UninitializedPropertyAccessException when the sheet was not created
        // through show().
        val onClicked: (View) -> Unit = {
            if (::listener.isInitialized) listener.invoke(false)
            dismiss()
        }
        binding.ctaButton.setSafeOnClickListener(onClicked)
        binding.ctaButtonLegacy.setSafeOnClickListener(onClicked)
    }

    private fun initCancelButton() {
        binding.cancelButton.setSafeOnClickListener {
            if (::listener.isInitialized) listener.invoke(true) // True = user cancelled modal
            dismiss()
        }
    }

    private fun reskin() {
        // When shouldReskin returns true, the inflated layout is left as it is. Otherwise the
        // background and image are replaced and the flipper switches to its child at index 1.
        if (FlagrConfig.shouldReskin(Screen.DPS)) return
        binding.layout.setBackgroundResource(R.color.grey_23)
        binding.image.setImageResource(R.drawable.ic_flirt_new)
        binding.flipper.displayedChild = 1
    }

    companion object {

        /**
         * @param listener: When triggered, it passes true if the user hit cancel and false if the user hit OK.
         */
        fun show(activity: Activity?, profile: Friend, listener: (Boolean) -> Unit) {
            val bottomSheet = FlirtIntroductionBottomSheet().apply {
                // Friend is read back with BundleCompat.getParcelable, so it goes into the bundle
                // as a Parcelable under the same "profile" key.
                arguments = bundleOf("profile" to profile)
                this.listener = listener
            }
            bottomSheet.show(activity = activity)
        }
    }
}
