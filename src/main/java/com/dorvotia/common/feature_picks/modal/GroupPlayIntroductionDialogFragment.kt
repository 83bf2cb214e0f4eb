/*
 * Shows a translucent introduction dialog for group play and reports how the user leaves it. Once
 * the view exists, onViewCreated fills in the image, title and buttons, then checkReskin adjusts
 * the layout. Each of these steps reads the reskin flag for Screen.DPS again. Start now sends a
 * CONTINUE event, asks a MainTabActivity host to open the picks preferences modal, and then
 * dismisses the dialog.
 */
package com.dorvotia.common.feature_picks.modal

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.DialogFragmentGroupPlayIntroductionBinding
import com.dorvotia.common.feature_picks_preferences.util.PicksPreferencesSource
import com.dorvotia.common.fragment.show
import com.dorvotia.common.pv.ThreeSomeIntroductionPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setHtml
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupPlayIntroductionDialogFragment() : Hilt_GroupPlayIntroductionDialogFragment(R.style.DialogFragmentStyle_Translucent) {

    companion object {
        /**
         * Creates a fresh instance with no arguments, so there is no state to restore from a
         * bundle.
         */
        fun show(activity: Activity) {
            GroupPlayIntroductionDialogFragment().show(activity)
        }
    }

    /**
     * Assigned in onCreateView, and every init method reads it, so those methods must run only
     * from onViewCreated onward.
     */
    private lateinit var binding: DialogFragmentGroupPlayIntroductionBinding


    /**
     * Only system cancels, such as a back press or a touch outside, arrive here. The start and
     * no-thanks buttons call dismiss(), which does not invoke onCancel, so they send no LEAVE
     * event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ThreeSomeIntroductionPv.sendEvent(ThreeSomeIntroductionPv.Action.LEAVE, "hardware_button")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentGroupPlayIntroductionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initIntroductionImage()
        initTitleText()
        initStartNowButton()
        initNegativeButton()
        checkReskin()
    }

    /**
     * The picture shows the gender opposite to the account's, so a female account gets a male
     * image. The reskin flag then picks the current or the legacy drawable for that gender.
     */
    private fun initIntroductionImage() {
        binding.image.setImageResource(if (AccountManager.isFemale()) {
            if (reskin()) {
                R.drawable.img_3some_intro_male
            } else {
                R.drawable.img_3some_intro_male_legacy
            }
        } else {
            if (reskin()) {
                R.drawable.img_3some_intro_female
            } else {
                R.drawable.img_3some_intro_female_legacy
            }
        })
    }

    private fun initTitleText() {
        binding.title.setHtml(R.string.three_some__introduction_modal__title)
    }

    private fun initStartNowButton() {
        // One listener serves both the legacy and the reskinned start button, so both behave the
        // same. Under any host other than MainTabActivity the safe cast skips the preferences
        // step, but the event is still sent and the dialog still dismisses.
        val onClickListener: (View) -> Unit = {
            ThreeSomeIntroductionPv.sendEvent(ThreeSomeIntroductionPv.Action.CONTINUE)
            (activity as? MainTabActivity)?.showPicksPreferencesModal(PicksPreferencesSource.ACCOUNT_PROFILE)
            dismiss()
        }
        binding.startNowButtonLegacy.setSafeOnClickListener(onClickListener)
        binding.startNowButton.setSafeOnClickListener(onClick = onClickListener)
    }

    private fun initNegativeButton() {
        binding.noThanksButton.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun reskin(): Boolean {
        return FlagrConfig.shouldReskin(Screen.DPS)
    }

    /**
     * When reskin is on, the inflated layout is left as it is. When it is off, the background
     * turns black and the flipper shows child 1.
     */
    private fun checkReskin() {
        if (reskin()) {
            return
        } else {
            binding.layout.setBackgroundColor(Color.BLACK)
            binding.flipper.displayedChild = 1
        }

    }
}
