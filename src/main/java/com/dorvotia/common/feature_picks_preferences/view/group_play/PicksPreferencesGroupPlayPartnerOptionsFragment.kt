/*
 * Lets the user pick group-play partner options for the partner passed in the navigation
 * arguments, then saves them through the activity-scoped view model and returns to the overview
 * screen. On view creation it reads the stored options from the view model, builds the adapter
 * from the partner and those options, binds the adapter to the list, and wires the back and save
 * buttons. Saving collects the adapter's selections and observes the update result. Loading
 * toggles a spinner, success logs analytics and navigates to a fresh overview, and failure shows a
 * dialog.
 */
package com.dorvotia.common.feature_picks_preferences.view.group_play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentPicksPreferencesGroupPlayPartnerOptionsBinding
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesAnalytics
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesViewModel
import com.dorvotia.common.feature_picks_preferences.view.group_play.adapter.GroupPlayPartnerOptionAdapter
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PicksPreferencesGroupPlayPartnerOptionsFragment : Hilt_PicksPreferencesGroupPlayPartnerOptionsFragment() {

    /**
     * Scoped to the host activity, so this state is shared with other fragments in the same
     * activity that request this view model class.
     */
    private val viewModel: PicksPreferencesViewModel by activityViewModels()
    private val args by navArgs<PicksPreferencesGroupPlayPartnerOptionsFragmentArgs>()
    /**
     * Snapshot of the stored options taken at view creation and handed to the adapter as its
     * starting data.
     */
    private var tempPartnerOptions: List<String> = emptyList()
    private var partnerOptionAdapter: GroupPlayPartnerOptionAdapter? = null
    private lateinit var binding: FragmentPicksPreferencesGroupPlayPartnerOptionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPicksPreferencesGroupPlayPartnerOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initAdapter, because the adapter is built from this list.
        tempPartnerOptions = viewModel.getGroupPlayPartnerOptions()
        reskin()
        initBackButton()
        // The adapter has to exist before the list binding on the next line, or the list would
        // receive a null adapter.
        initAdapter()
        initGroupPlayPartnerOptionList()
        initSaveButton()
    }

    /**
     * A null partner argument becomes an empty string, both for the adapter and for the save
     * request.
     */
    private fun getPartnerFromArgs() = args.currentPartner.orEmpty()

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initAdapter() {
        partnerOptionAdapter = GroupPlayPartnerOptionAdapter(getPartnerFromArgs(), tempPartnerOptions)
    }

    /**
     * Returns an empty list while the adapter has not been built yet.
     */
    fun getSelectedPartnerOptions(): List<String> = partnerOptionAdapter?.getSelectedPartnerOptions().orEmpty()

    private fun initGroupPlayPartnerOptionList() {
        binding.groupPlayPartnerOptionsList.adapter = partnerOptionAdapter
    }

    private fun initSaveButton() {
        // Both save buttons share this one lambda, so either button sends the same request.
        val onSaveClickListener: (View) -> Unit = {
            requestUpdateGroupPlaySettings()
        }
        binding.saveButton.setSafeOnClickListener(onClick = onSaveClickListener)
        binding.saveButtonLegacy.setSafeOnClickListener(onSaveClickListener)
    }

    private fun updateLoadingVisibility(isLoading: Boolean) {
        binding.loading.isVisible = isLoading
    }

    private fun requestUpdateGroupPlaySettings() {
        val partner = getPartnerFromArgs()
        val partnerOptions = getSelectedPartnerOptions()
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Each save click starts a new observed request.
        viewModel.requestUpdateGroupPlaySettings(true, partner, partnerOptions).observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Loading -> updateLoadingVisibility(it.loading)
                is IoStatus.Success -> {
                    try {
                        // The partner-change event is logged only when the arguments flag it. The
                        // options event below is logged on every success.
                        if (args.hasPartnerChanged) {
                            PicksPreferencesAnalytics.logGroupPlayCurrentPartnerChangedEvent(viewModel.source, partner)
                        }
                        PicksPreferencesAnalytics.logGroupPlayPartnerOptionsChangedEvent(viewModel.source, partnerOptions)
                        // Using popUpTo inclusive on the overview removes the existing overview
                        // entry and everything above it, so the stack ends with a single new
                        // overview instead of a duplicate.
                        val navOptions = navOptions {
                            popUpTo(R.id.picksPreferencesOverviewFragment) {
                                inclusive = true
                            }
                        }
                        findNavController().navigate(R.id.picksPreferencesOverviewFragment, null, navOptions)
                    } catch (e: Exception) {
                    }
                }
                is IoStatus.Fail -> {
                    // The context is null once the fragment is detached, and then no dialog is
                    // shown.
                    context?.let { ctx ->
                        ctx.showSimpleAppStyleDialog(
                            R.string.three_some__update_failed_alert__title,
                            messageStringRes = R.string.three_some__update_failed_alert__message
                        )
                    }
                }
            }
        }
    }

    private fun reskin() {
        // The grey styling below is applied only when the flag check returns false.
        if (FlagrConfig.shouldReskin(Screen.DPS)) return
        val context = context ?: return
        binding.backButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_29))
        binding.backButton.setIconTint(ContextCompat.getColorStateList(context, R.color.grey_17))
        binding.hint.setTextColor(context.toColor(R.color.grey_27))
        // Switches the flipper to its second child, at index 1.
        binding.flipper.displayedChild = 1
        binding.loading.setBackground(R.color.black_50_opac)
    }
}
