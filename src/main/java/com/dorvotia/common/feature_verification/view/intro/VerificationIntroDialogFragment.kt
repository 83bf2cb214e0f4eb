/*
 * Shows the verification intro as a dialog, started through the companion show method. That method
 * stores the source in the arguments and the CTA callback in a field. It also makes the dialog
 * non-cancelable for the two forced-login sources. When the view is created, it hands the intro
 * view and the account avatar to VerificationIntroUiHelper, which does all the binding. Its CTA
 * path runs the callback and then dismisses. The source also decides, through reskin flags,
 * whether the root background is forced to black.
 */
package com.dorvotia.common.feature_verification.view.intro

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.DialogFragmentVerificationIntroBinding
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.listenWindowInsetsApplied

class VerificationIntroDialogFragment : SafeTransactionDialogFragment() {
    private lateinit var binding: DialogFragmentVerificationIntroBinding

    /**
     * Held only in memory, not in the arguments, so a recreated instance has null here and its CTA
     * only dismisses.
     */
    private var listener: (() -> Unit)? = null

    /**
     * Read back from the arguments on every access; it is null when no arguments or no "source"
     * entry exist.
     */
    private val source: VerificationEvent.Source?
        get() {
            return arguments?.let {
                BundleCompat.getSerializable(
                    it,
                    "source",
                    VerificationEvent.Source::class.java,
                )
            }
        }

    companion object {
        fun show(
            activity: Activity,
            source: VerificationEvent.Source,
            ctaTappedCallback: () -> Unit,
        ) {
            VerificationIntroDialogFragment().apply {
                // For example, with FORCE_ON_COLD_LAUNCH_LOGGED_IN, isCancelable becomes false, so
                // back or an outside tap cannot close the dialog and only the CTA path dismisses
                // it; every other source leaves it cancelable.
                isCancelable = source !in setOf(
                    VerificationEvent.Source.FORCE_ON_COLD_LAUNCH_LOGGED_IN,
                    VerificationEvent.Source.FORCE_ON_EXISTING_ACCOUNT_LOGIN,
                )
                listener = { ctaTappedCallback() }
                arguments = Bundle().apply {
                    putSerializable("source", source)
                }
            }.show(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogFragmentVerificationIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.listenWindowInsetsApplied(updateTopPadding = true, updateBottomPadding = true)

        // Read once into a local because each access of the property deserializes from the
        // arguments again.
        val source = source
        // The helper does its work in its init block, so building it is enough and the instance is
        // not kept; a null source is treated as ONBOARDING inside it.
        VerificationIntroUiHelper(
            source,
            binding.verificationIntroView,
            AccountManager.getAvatar()
        ) {
            listener?.invoke()
            dismiss()
        }

        // For example, EDIT_PROFILE with the account-profile reskin off gives false, so the
        // background turns black; sources not listed, and null, give true and keep the layout's
        // own background.
        val shouldResetIntroBackground = when (source) {
            VerificationEvent.Source.EDIT_PROFILE,
            VerificationEvent.Source.PROFILE_COMPLETION -> FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE)

            VerificationEvent.Source.FORCE_ON_EXISTING_ACCOUNT_LOGIN,
            VerificationEvent.Source.FORCE_ON_COLD_LAUNCH_LOGGED_IN -> FlagrConfig.shouldReskin(Screen.DPS)

            else -> true
        }

        if (!shouldResetIntroBackground) {
            binding.root.setBackgroundColor(Color.BLACK)
        }
    }
}
