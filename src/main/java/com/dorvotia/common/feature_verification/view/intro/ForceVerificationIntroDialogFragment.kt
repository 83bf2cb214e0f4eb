/*
 * Shows a non-cancelable intro dialog that asks the user to start identity verification for a
 * given Source. show() stores the Source in the arguments bundle under "source", and getSource()
 * reads it back each time it is needed. When the view is created, the dialog logs an intro-shown
 * event and loads the account avatar with a circle crop. Clicking the button logs a CTA event,
 * asks MainTabActivity to open liveness verification and closes the dialog.
 */
package com.dorvotia.common.feature_verification.view.intro

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.DialogFragmentForceVerificationIntroBinding
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.feature_verification.VerificationEvent.Source
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.glide.load

class ForceVerificationIntroDialogFragment : SafeTransactionDialogFragment() {

    companion object {

        fun show(activity: Activity?, source: Source) {
            val dialog = ForceVerificationIntroDialogFragment()
            // With this off, back presses and outside taps do not close the dialog, so only the
            // button's dismiss() closes it.
            dialog.isCancelable = false
            // Keeping the Source in arguments lets it survive fragment recreation; the key must
            // match the one getSource() reads.
            dialog.arguments = bundleOf("source" to source)
            dialog.show(activity)
        }
    }

    private lateinit var binding: DialogFragmentForceVerificationIntroBinding

    /**
     * Returns null when there are no arguments or no Source under "source"; callers then skip
     * their event and navigation.
     */
    private fun getSource(): Source? =
        arguments?.let { BundleCompat.getSerializable(it, "source", Source::class.java) }

    // region Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentForceVerificationIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view logs the intro event again.
        getSource()?.let { VerificationEvent.sendIntroShows(view.context, it) }

        initAvatar()
        initPositiveButton()
    }

    private fun initAvatar() = with(binding) {
        avatar.load(this@ForceVerificationIntroDialogFragment, AccountManager.getAvatar(), circleCrop = true)
    }

    private fun initPositiveButton() = with(binding) {
        startVerificationButton.setSafeOnClickListener {
            // With no Source, the click is ignored and the dialog stays open.
            val source = getSource() ?: return@setSafeOnClickListener
            VerificationEvent.sendIntroCta(source = source)
            (activity as? MainTabActivity)?.navigateToLivenessVerification(source = source)
            dismiss()
        }
    }

    // endregion
}
