/*
 * Shows a bottom sheet where the partner filter is picked from three radio buttons and saved into
 * VisitorsDataManager.hasPartner. On open, the stored nullable value decides which button is
 * checked. On the CTA click, the checked button is mapped back to true, false or null, then
 * stored, logged to analytics and reported to the listener, and the sheet is dismissed. The two
 * mappings must stay inverse of each other so that a saved choice reopens checked.
 */
package com.dorvotia.common.feature_visitors.filters.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.R
import com.dorvotia.common.databinding.SelectionSheetVisitorsPartnerBinding
import com.dorvotia.common.feature_visitors.VisitorsFilterAnalyticsPropertyName
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.feature_visitors.logFilterApplied
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VisitorsFilterPartnerSelectionSheet :
    Hilt_VisitorsFilterPartnerSelectionSheet(R.color.DarkBlue50) {

    companion object {
        /**
         * Builds a new sheet and sets the listener before showing it, so the listener is in place
         * when the CTA is tapped.
         */
        fun show(activity: Activity?, listener: () -> Unit) {
            VisitorsFilterPartnerSelectionSheet()
                .apply { this.listener = listener }
                .show(activity)
        }
    }

    @Inject
    lateinit var dataManager: VisitorsDataManager

    private var listener: (() -> Unit)? = null

    private lateinit var binding: SelectionSheetVisitorsPartnerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SelectionSheetVisitorsPartnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(updateBottomPadding = true)
        initRadioGroup()
        initSaveButton()
    }

    private fun initRadioGroup() = with(binding) {
        // A null value, meaning no stored partner filter, falls to the else branch and checks
        // allRadioButton.
        val checkedButton: Int = when(dataManager.hasPartner) {
            true -> R.id.coupleRadioButton
            false -> R.id.unicornRadioButton
            else -> R.id.allRadioButton
        }
        partnerGroup.check(checkedButton)
    }

    /**
     * Any id other than the two named buttons, including -1 when no button is checked, yields
     * null.
     */
    private fun getSelectedPartner() = when (binding.partnerGroup.checkedRadioButtonId) {
        R.id.coupleRadioButton -> true
        R.id.unicornRadioButton -> false
        else -> null
    }

    private fun initSaveButton() = with(binding) {
        // The value is saved before the listener runs, so anything the listener triggers already
        // sees the new hasPartner value.
        ctaButton.setSafeOnClickListener {
            val hasPartner = getSelectedPartner()
            dataManager.hasPartner = hasPartner
            logFilterApplied(VisitorsFilterAnalyticsPropertyName.HAS_PARTNER, hasPartner)
            listener?.invoke()
            dismiss()
        }
    }
}
