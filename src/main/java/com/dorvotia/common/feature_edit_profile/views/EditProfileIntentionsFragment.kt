/*
 * Lets the user change which intention keys are on their account and save them. In onViewCreated
 * the current keys are read from the view model shared with the activity and passed to the
 * adapter, so they must be read before the adapter is built. Each selection change re-checks
 * whether the selection differs from those keys, which sets whether save is enabled. Save sends
 * the selected keys and watches the returned status: loading toggles a spinner, failure shows an
 * API error, and success stores the returned account in the view model and goes back.
 */
package com.dorvotia.common.feature_edit_profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.component_intentions.AccountIntentionAdapter
import com.dorvotia.common.databinding.FragmentEditProfileIntentionsBinding
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class EditProfileIntentionsFragment : Fragment() {

    /**
     * Scoped to the activity, so an account stored here on success is seen by the other edit
     * screens in that activity.
     */
    private val viewModel: EditProfileViewModel by activityViewModels()

    private var intentionAdapter: AccountIntentionAdapter? = null

    private lateinit var binding: FragmentEditProfileIntentionsBinding

    /**
     * Keys held when the view was created, used as the baseline that save compares against.
     */
    private var currentIntentionList: List<String> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileIntentionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.listenWindowInsetsApplied { insets ->
            binding.apply {
                header.updateSpacingAfterWindowInsetsApplied(insets, updateTopPadding = true)
                saveButton.updateSpacingAfterWindowInsetsApplied(insets, updateBottomPadding = true)
            }
        }

        // Must run before initAdapter, which passes this list to the adapter.
        currentIntentionList = viewModel.getIntentionKeyList()

        initBackButton()
        initAdapter()
        initIntentionList()
        initSaveButton()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener { performLeave() }
    }

    private fun performLeave() {
        findNavController().navigateUp()
    }

    private fun initAdapter() {
        // Selection changes re-evaluate whether the save button can be used
        intentionAdapter = AccountIntentionAdapter(currentIntentionList, {}) {
            enableSaveButton()
        }
    }

    /**
     * Gives an empty list while the adapter is still null.
     */
    private fun getSelectedIntentions() = intentionAdapter?.getSelectedIntentionKeyList().orEmpty()

    private fun initIntentionList() {
        binding.intentionList.adapter = intentionAdapter
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.isVisible = visible
    }

    private fun initSaveButton() {
        binding.saveButton.setSafeOnClickListener { requestUpdateIntentions() }
    }

    private fun enableSaveButton() {
        val selectedIntentions = getSelectedIntentions()
        // Comparing sets ignores order and repeats: with stored [a, b], a selection of [b, a]
        // disables save, while [a] enables it.
        val enable = selectedIntentions.toSet() != currentIntentionList.toSet()
        binding.saveButton.isEnabled = enable
    }

    private fun requestUpdateIntentions() {
        // Every tap starts a new request with its own observer, bound to the view lifecycle so it
        // stops when the view is destroyed.
        viewModel.requestUpdateIntentions(intentionKeyList = getSelectedIntentions()).observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Fail -> {
                    // Context is null once the fragment is detached, and then no error is shown.
                    if (context != null) {
                        context!!.showApiError(viewModel.reskin)
                    }
                }
                is IoStatus.Loading -> updateLoadingVisibility(visible = it.loading)
                is IoStatus.Success -> {
                    // The account is stored before leaving, so the screen navigated back to reads
                    // the updated profile.
                    val account = it.data
                    viewModel.updateAccountProfile(account = account)
                    performLeave()
                }
            }
        }
    }
}
