package com.dorvotia.common.feature_report

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.BottomSheetDialogReportProfileBinding
import com.dorvotia.common.feature_report.adapter.ReportProfileAdapter
import com.dorvotia.common.feature_report.adapter.ReportProfileVhModel
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener

/**
 * Bottom sheet for reporting a profile: the first page lists the categories, a category opens the
 * page of its reasons, and a final reason goes to the listener before the sheet closes.
 */
class ReportProfileBottomSheetDialog : SafeTransactionBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetDialogReportProfileBinding

    private var fromChat: Boolean = false

    private var listener: ((reason: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetDialogReportProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same reskin flag picks the row layouts in ReportProfileViewHolder.create.
        val reskin = FlagrConfig.shouldReskin(Screen.DPS)
        binding.rootFlipper.displayedChild = if (reskin) 0 else 1

        val reportFlipper =
            if (reskin) binding.currentView.reportFlipper else binding.legacyView.reportFlipper
        initReportPages(reportFlipper)

        binding.currentView.cancelButton.setSafeOnClickListener { dismiss() }
        binding.legacyView.cancelButton.setSafeOnClickListener { dismiss() }
    }

    private fun initReportPages(reportFlipper: ViewFlipper) {
        ReportProfileVhModel.createDataList(requireContext(), fromChat).forEach { page ->
            val pageAdapter = ReportProfileAdapter { model -> onReportItemSelected(reportFlipper, model) }
            reportFlipper.addView(
                RecyclerView(requireContext()).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = pageAdapter
                }
            )
            pageAdapter.submitList(page)
        }
        reportFlipper.displayedChild = 0
    }

    private fun onReportItemSelected(reportFlipper: ViewFlipper, model: ReportProfileVhModel) {
        if (model.indexing) {
            // A category row opens the page of its reasons.
            reportFlipper.displayedChild = model.toPosition
        } else {
            listener?.invoke(model.reasonForApi)
            dismiss()
        }
    }

    companion object {
        fun show(
            activity: Activity?,
            fromChat: Boolean,
            listener: (reason: String) -> Unit,
        ) {
            ReportProfileBottomSheetDialog().apply {
                this.fromChat = fromChat
                // The listener is kept only in this field, so a sheet the system recreates only
                // dismisses.
                this.listener = listener
            }.show(activity)
        }
    }
}
