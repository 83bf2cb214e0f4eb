/*
 * Shows a one-screen intro sheet for hot picks whose picture depends on the account's search
 * preference and whose single button closes it. The intro-shown event is logged in onViewCreated
 * only while the AppPref seen flag is unset. The flag is set in onDestroyView, so for a given view
 * the read comes before the write and only the first display logs.
 */
package com.dorvotia.common.feature_hot_picks.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.R
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.BottomSheetHotPicksIntroBinding
import com.dorvotia.common.feature_hot_picks.logHotPicksIntroShown
import com.dorvotia.common.fragment.show
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HotPicksIntroBottomSheet : Hilt_HotPicksIntroBottomSheet() {

    @Inject
    lateinit var pref: AppPref

    /**
     * Assigned in onCreateView; onViewCreated and the init helpers read it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding: BottomSheetHotPicksIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return BottomSheetHotPicksIntroBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.listenWindowInsetsApplied(
            updateBottomPadding = true
        )
        initImage()
        initCtaButton()
        if (!pref.hasHotPicksTabIntroSeen()) {
            logHotPicksIntroShown()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs whenever the view is torn down, both when the sheet is closed and when its view is
        // recreated, so a recreated sheet no longer logs the intro event.
        pref.setHotPicksTabIntroSeen()
    }

    private fun initImage() {
        binding.image.setImageResource(
            if (AccountManager.isLookingForFemale()) {
                R.drawable.img_hot_picks_intro_female
            } else {
                R.drawable.img_hot_picks_intro_male
            }
        )
    }

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            dismiss()
        }
    }

    companion object {

        fun show(activity: Activity?) {
            HotPicksIntroBottomSheet().show(activity)
        }
    }
}
