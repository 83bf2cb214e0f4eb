/*
 * Lets the user choose any number of intention keys to filter visitors by, shown in a list driven
 * by AccountIntentionAdapter. The adapter is seeded with the keys saved in VisitorsDataManager. It
 * must be built before the list is set up, since initIntentionList attaches whatever
 * intentionAdapter holds. On save, the adapter's selected keys are read, an empty selection is
 * turned into null, and the result is stored, logged and passed on through the callback before
 * dismiss.
 */
package com.dorvotia.common.feature_visitors.filters.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.R
import com.dorvotia.common.component_intentions.AccountIntentionAdapter
import com.dorvotia.common.databinding.SelectionSheetVisitorsIntentionsBinding
import com.dorvotia.common.feature_visitors.logFilterApplied
import com.dorvotia.common.feature_visitors.VisitorsFilterAnalyticsPropertyName
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class VisitorsFilterIntentionsSelectionSheet :
    Hilt_VisitorsFilterIntentionsSelectionSheet(R.color.DarkBlue50) {

    companion object {

        fun show(activity: Activity?, listener: () -> Unit) {
            VisitorsFilterIntentionsSelectionSheet().apply { this.listener = listener }
                .show(activity)
        }
    }

    private lateinit var binding: SelectionSheetVisitorsIntentionsBinding
    private var listener: (() -> Unit)? = null

    @Inject
    lateinit var dataManager: VisitorsDataManager

    /**
     * Null until initIntentionAdapter runs; it owns the current selection until save.
     */
    private var intentionAdapter: AccountIntentionAdapter? = null

    // Top level

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return SelectionSheetVisitorsIntentionsBinding.inflate(inflater, container, false)
            .apply { binding = this }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(updateBottomPadding = true)
        initIntentionAdapter()
        initIntentionList()
        initSaveButton()
    }

    // Intentions RecyclerView

    private fun initIntentionAdapter() {
        // Its listeners do nothing because the selection is only read from the adapter when save
        // is pressed.
        intentionAdapter = AccountIntentionAdapter(
            selectedIntentionKeys = dataManager.selectedIntentionKeys,
            dataSourceSubmitCompleteListener = { },
            intentionSelectedListener = { _ -> }
        )
    }

    /**
     * Returns null if the adapter was never created.
     */
    private fun getSelectedIntentions() = intentionAdapter?.getSelectedIntentionKeyList()

    private fun initIntentionList() {
        // Would attach null if initIntentionAdapter had not run first, which is why onViewCreated
        // calls it first.
        binding.intentionList.adapter = intentionAdapter
    }

    // Save button

    private fun initSaveButton() {
        binding.ctaButton.setSafeOnClickListener {
            // An empty selection is stored as null, the same as no filter: [] becomes null, while
            // ["a"] is kept.
            val selectedIntentions = getSelectedIntentions()?.takeUnless { it.isEmpty() }
            dataManager.selectedIntentionKeys = selectedIntentions
            logFilterApplied(VisitorsFilterAnalyticsPropertyName.INTENTIONS, selectedIntentions)
            // Called after the store, so the caller reads the new keys.
            listener?.invoke()
            dismiss()
        }
    }
}
