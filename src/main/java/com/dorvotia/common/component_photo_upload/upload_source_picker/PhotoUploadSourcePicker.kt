/*
 * Shows a bottom sheet where the user picks where a photo comes from, hands the choice back
 * through a callback and then closes. The companion show puts the scenario and Facebook flag in
 * the fragment arguments and keeps the callback on the instance. onCreateView inflates the
 * binding, and onViewCreated then styles the card and list from the scenario and attaches the
 * source adapter. Taps in the adapter arrive at logicOfSourceClicked.
 */
package com.dorvotia.common.component_photo_upload.upload_source_picker

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.setUpListOnPhotoUploadModal
import com.dorvotia.common.component_photo_upload.ui_helper.setupCardOnPhotoUploadModal
import com.dorvotia.common.databinding.BottomSheetPhotoUploadSourcePickerBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied

class PhotoUploadSourcePicker : SafeTransactionBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetPhotoUploadSourcePickerBinding
    private var listener: ((source: PhotoUploadSource) -> Unit)? = null

    private fun getScenarioFromBundle(): PhotoUploadScenario {
        // Falls back to EDIT_PROFILE when there are no arguments or no PhotoUploadScenario is
        // stored under "scenario".
        return arguments?.let { bundle ->
            BundleCompat.getSerializable(bundle, "scenario", PhotoUploadScenario::class.java)
        } ?: PhotoUploadScenario.EDIT_PROFILE
    }

    private fun shouldShowFb(): Boolean {
        // Missing arguments or a missing key read as false, which hides the Facebook row.
        return arguments?.getBoolean("showFb") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPhotoUploadSourcePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.listenWindowInsetsApplied(updateBottomPadding = true)
        initCard()
        initSourceList()
    }

    private fun initCard() {
        binding.card.setupCardOnPhotoUploadModal(getScenarioFromBundle())
    }

    private fun initSourceList() {
        binding.sourceList.apply {
            setUpListOnPhotoUploadModal(getScenarioFromBundle())
            // The adapter builds its rows once here, so the arguments are read when the view is
            // created.
            adapter = PhotoUploadSourceAdapter(getScenarioFromBundle(), shouldShowFb(), ::logicOfSourceClicked)
        }
    }

    private fun logicOfSourceClicked(source: PhotoUploadSource) {
        // On every tap the listener is called first, and the sheet is closed afterwards.
        listener?.invoke(source)
        dismiss()
    }

    companion object {
        fun show(
            activity: Activity?,
            scenario: PhotoUploadScenario,
            showFb: Boolean,
            listener: (source: PhotoUploadSource) -> Unit,
        ) {
            PhotoUploadSourcePicker().run {
                // The arguments are set before show, so getScenarioFromBundle and shouldShowFb can
                // find them when the view is created.
                arguments = Bundle().apply {
                    putSerializable("scenario", scenario)
                    putBoolean("showFb", showFb)
                }
                this.listener = listener
                show(activity = activity)
            }
        }
    }
}
