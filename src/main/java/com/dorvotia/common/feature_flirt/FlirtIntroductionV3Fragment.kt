/*
 * A bottom sheet that introduces flirting with one profile. The companion show() puts the profile
 * into the arguments, stores the callback in a field and shows the sheet. onViewCreated then logs
 * an analytics event, fills the title and subtitle from the profile, and wires both buttons. Each
 * button reports its choice to the callback when one is set, then dismisses the sheet.
 */
package com.dorvotia.common.feature_flirt

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.databinding.FragmentFlirtIntroductionV3Binding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.Friend
import com.dorvotia.common.utils.setSafeOnClickListener

class FlirtIntroductionV3Fragment : SafeTransactionBottomSheetDialogFragment() {

    private lateinit var binding: FragmentFlirtIntroductionV3Binding
    /**
     * Only show() assigns this. It is not kept in arguments, so a recreated dialog has none and its
     * buttons only dismiss. true means cancel, false means the CTA.
     */
    private lateinit var listener: (cancel: Boolean) -> Unit

    /**
     * Reads the "profile" key written by show(); returns null when there are no arguments or no
     * Friend under that key.
     */
    private fun getProfileFromBundle(): Friend? {
        val bundle = arguments
        val parcelable = bundle?.let { BundleCompat.getParcelable(it, "profile", Friend::class.java) }
        return if (parcelable is Friend) parcelable else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFlirtIntroductionV3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent each time the view is created, so a recreated sheet logs it again.
        AnalyticsManager.sendAnalyticsEvent("flirt_intro_modal_shown")

        // Without a profile, the title and subtitle keep whatever text the layout gives them.
        getProfileFromBundle()?.let {
            initTitle(it)
            initSubTitle(it)
        }

        initCtaButton()
        initCancelButton()
    }

    private fun initTitle(profile: Friend) {
        // The friend's name fills the format placeholder of the title resource.
        binding.title.text = String.format(
            getString(R.string.flirts__intro_modal__title),
            profile.friendName
        )
    }

    private fun initSubTitle(profile: Friend) {
        binding.subtitle.text = String.format(
            getString(R.string.flirts__intro_modal__body),
            profile.friendName
        )
    }

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            // The isInitialized check keeps a recreated sheet, which has no listener, from
            // throwing; the sheet still dismisses.
            if (::listener.isInitialized) listener.invoke(false)
            dismiss()
        }
    }
    
    private fun initCancelButton() {
        binding.cancelButton.setSafeOnClickListener {
            if (::listener.isInitialized) listener.invoke(true)
            dismiss()
        }
    }

    companion object {
        fun show(
            activity: Activity?,
            profile: Friend,
            listener: (cancel: Boolean) -> Unit
        ) {
            FlirtIntroductionV3Fragment().apply {
                arguments = bundleOf(
                    "profile" to profile
                )
                // Assigned before show() so the buttons can reach it once the view exists.
                this.listener = listener
                show(activity = activity)
            }
        }
    }
}
