/*
 * A bottom sheet that shows a card and a list of update actions for a photo, then reports the
 * chosen action and closes. show is the entry point: it stores the scenario and showDelete in the
 * fragment arguments and keeps the callback in a field. The view setup reads those arguments back
 * when the view is created.
 */
package com.dorvotia.common.component_photo_upload.update_modal

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.setUpListOnPhotoUploadModal
import com.dorvotia.common.component_photo_upload.ui_helper.setupCardOnPhotoUploadModal
import com.dorvotia.common.databinding.BottomSheetPhotoUploadUpdateModalBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied

class PhotoUploadUpdateModal : SafeTransactionBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetPhotoUploadUpdateModalBinding
    private var listener: ((PhotoUploadUpdateAction) -> Unit)? = null
    /**
     * With no arguments the scenario falls back to EDIT_PROFILE, and it is read afresh from the
     * bundle on each call.
     */
    private fun getScenarioFromBundle() = arguments?.let {
        BundleCompat.getSerializable(it, "scenario", PhotoUploadScenario::class.java)
    } ?: PhotoUploadScenario.EDIT_PROFILE

    /**
     * This is true only when arguments are absent; a bundle that lacks the key gives false.
     */
    private fun shouldShowDelete() = arguments?.getBoolean("showDelete") ?: true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetPhotoUploadUpdateModalBinding.inflate(inflater, container, false).also {
        // binding is set here before onViewCreated uses it, so views must not be touched any
        // earlier.
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.listenWindowInsetsApplied(updateBottomPadding = true)
        initCard()
        initActionList()
    }

    private fun initCard() {
        binding.card.setupCardOnPhotoUploadModal(getScenarioFromBundle())
    }

    private fun initActionList() {
        binding.actionList.run {
            setUpListOnPhotoUploadModal(getScenarioFromBundle())
            adapter = PhotoUploadUpdateActionAdapter(
                getScenarioFromBundle(),
                shouldShowDelete(),
            ) { logicOfActionClicked(it) }
        }
    }

    private fun logicOfActionClicked(action: PhotoUploadUpdateAction) {
        // The listener runs before dismiss. It is null unless set through show, in which case a
        // click only closes the sheet.
        listener?.invoke(action)
        dismiss()
    }

    companion object {
        fun show(
            activity: Activity?,
            scenario: PhotoUploadScenario,
            showDelete: Boolean,
            listener: (PhotoUploadUpdateAction) -> Unit
        ) {
            PhotoUploadUpdateModal().also {
                it.arguments = Bundle().apply {
                    putSerializable("scenario", scenario)
                    putBoolean("showDelete", showDelete)
                }
                it.listener = listener
            }.show(activity)
        }
    }
}
