/*
 * Bottom sheet that introduces flirts for a given profile. show() puts the profile into the
 * fragment arguments and sets a result listener. When the view is created, it sends an analytics
 * event, fills the title and subtitle with the profile's friend name, wires the buttons and
 * applies the skin chosen by config. Either call-to-action button reports false to the listener
 * and the cancel button reports true; each button then dismisses the sheet.
 */
package com.dorvotia.common.feature_flirt.ui.introduction

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat

import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.BottomSheetFlirtIntroductionBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class FlirtIntroductionBottomSheet : SafeTransactionBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFlirtIntroductionBinding

    /**
     * Assigned only by show(). It is not restored when the sheet is recreated, so the buttons then
     * only dismiss the sheet.
     */
    private lateinit var listener: (Boolean) -> Unit

    /**
     * Returns null when there are no arguments or no profile in them; the title and subtitle then
     * keep whatever the layout inflates with.
     */
    private fun getProfileFromBundle(): Profile? =
        arguments?.let { BundleCompat.getParcelable(it, "profile", Profile::class.java) }

    companion object {
        fun show(activity: Activity?, profile: Profile, listener: (Boolean) -> Unit) {
            val dialog = FlirtIntroductionBottomSheet()

            // The profile is kept in the arguments so that it survives the sheet being recreated,
            // unlike the listener.
            dialog.arguments = Bundle().apply {
                this.putParcelable("profile", profile)
            }
            dialog.listener = listener
            dialog.show(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFlirtIntroductionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.listenWindowInsetsApplied(
            updateBottomPadding = true
        )


        // Sent each time the view is created, so a recreated sheet sends the event again.
        AnalyticsManager.sendAnalyticsEvent("flirt_intro_modal_shown")

        getProfileFromBundle()?.let {
            initTitle(it)
            initSubTitle(it)
        }
        initCtaButton()
        initCancelButton()
        reskin()
    }

    private fun initTitle(profile: Profile) {
        // The friend name fills the format argument of the string resource, formatted with the
        // default locale.
        binding.title.text =
            String.format(getString(R.string.flirts__intro_modal__title), profile.friendName)
    }

    private fun initSubTitle(profile: Profile) {
        binding.subtitle.text =
            String.format(getString(R.string.flirts__intro_modal__body), profile.friendName)
    }

    private fun initCtaButton() {
        // One action is shared by both call-to-action buttons so they report the same result, and
        // the listener runs before the sheet is dismissed.
        val action = { _: View ->
            if (::listener.isInitialized) listener(false)
            dismiss()
        }
        binding.ctaButton.setSafeOnClickListener(onClick = action)
        binding.ctaButtonLegacy.setSafeOnClickListener(onClick = action)
    }

    private fun initCancelButton() {
        binding.cancelButton.setSafeOnClickListener {
            if (::listener.isInitialized) listener(true)
            dismiss()
        }
    }

    private fun reskin() {
        // When the reskin flag is on for this screen, the layout stays as inflated; otherwise it
        // gets the grey background, the new flirt image and the flipper's second child.
        if (FlagrConfig.shouldReskin(Screen.DPS)) {
            return
        }

        binding.layout.setBackgroundResource(R.color.grey_23)
        binding.image.setImageResource(R.drawable.ic_flirt_new)
        binding.flipper.displayedChild = 1
    }
}
