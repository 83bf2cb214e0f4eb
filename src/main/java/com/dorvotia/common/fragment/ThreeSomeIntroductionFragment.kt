/*
 * Shows the ThreeSome introduction dialog and reports each way it closes through
 * ThreeSomeIntroductionPv. onCreateView inflates the binding, then onViewCreated fills the image,
 * title and two buttons, so binding must not be touched before onCreateView runs. Start now sends
 * CONTINUE, asks a MainTabActivity host to open picks preferences and dismisses. No thanks sends
 * LEAVE with NO_THANKS and dismisses, and cancelling the dialog sends LEAVE with HARDWARE_BUTTON.
 */
package com.dorvotia.common.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentThreeSomeIntroductionBinding
import com.dorvotia.common.feature_picks_preferences.util.PicksPreferencesSource
import com.dorvotia.common.pv.PvSharedProperty
import com.dorvotia.common.pv.ThreeSomeIntroductionPv
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setSafeOnClickListener

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThreeSomeIntroductionFragment: Hilt_ThreeSomeIntroductionFragment() {

    companion object {
        fun show(activity: Activity) {
            show(
                dialogFragment = ThreeSomeIntroductionFragment(),
                activity = activity
            )
        }
    }

    private lateinit var binding: FragmentThreeSomeIntroductionBinding

    /**
     * Only cancellation reaches here; both buttons close through dismiss, which does not call
     * onCancel, so each close is reported once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ThreeSomeIntroductionPv.sendEvent(
            action = ThreeSomeIntroductionPv.Action.LEAVE,
            leaveType = PvSharedProperty.LeaveType.HARDWARE_BUTTON
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog places the returned root view itself.
        binding = FragmentThreeSomeIntroductionBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initIntroductionImage()

        initTitleText()

        initStartNowButton()

        initNoThanksButton()
    }

    private fun initIntroductionImage() {
        // AccountManager.isFemale() returning true selects img_3some_intro_male; false selects
        // img_3some_intro_female.
        binding.image.setImageResource(
            if (AccountManager.isFemale()) {
                R.drawable.img_3some_intro_male
            } else {
                R.drawable.img_3some_intro_female
            }
        )
    }

    private fun initTitleText() {
        binding.title.setHtml(R.string.three_some__introduction_modal__title)
    }

    private fun initStartNowButton() {
        binding.startNowButton.setSafeOnClickListener {
            // The event is sent before navigating; if the host is not a MainTabActivity the safe
            // cast gives null and navigation is skipped, yet the dialog still dismisses.
            ThreeSomeIntroductionPv.sendEvent(
                action = ThreeSomeIntroductionPv.Action.CONTINUE
            )
            (activity as? MainTabActivity)?.navigateToPicksPreferences(
                source = PicksPreferencesSource.ACCOUNT_PROFILE
            )
            dismiss()
        }
    }

    private fun initNoThanksButton() {
        // The label comes from a string resource rendered through setHtml, the same way as the
        // title.
        binding.noThanksButton.setHtml(R.string.three_some__introduction_modal__no_thanks_android)
        binding.noThanksButton.setSafeOnClickListener {
            ThreeSomeIntroductionPv.sendEvent(
                action = ThreeSomeIntroductionPv.Action.LEAVE,
                leaveType = PvSharedProperty.LeaveType.NO_THANKS
            )
            dismiss()
        }
    }
}
