/*
 * Builds two groups of checkable tags from the models that DtxDataSourceHelper returns, inflating
 * one view per model and keeping its binding in a per-group list. Those lists are the only state:
 * render fills them, the getters and anySelected read checked state straight from the views, and
 * destroy empties them, so render must run before any query. In the meet group, a toggle button
 * checks or unchecks every tag, and its label follows whether any tag is checked. The try group
 * caps checked tags at FlagrConfig.maxDownToTrySelectionCount and shows a live count. Every check
 * change ends by calling dtxSelectedCallback.
 */
package com.dorvotia.common.component_dtx_selection

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.SubViewDtxBinding
import com.dorvotia.common.databinding.ViewDtxBinding
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor
import java.util.Locale

class DtxSelectionUiRenderHelper(
    private val binding: ViewDtxBinding,
    private val reskin: Boolean,
    private val selectedDownToMeetList: List<String>,
    private val selectedDownToTryList: List<String>,
    private val dtxSelectedCallback : () -> Unit
) {

    /**
     * Bindings are kept in data-source order, and their views' isChecked is the only record of
     * selection.
     */
    private val dtxMeetBindingList = arrayListOf<SubViewDtxBinding>()
    private val dtxTryBindingList = arrayListOf<SubViewDtxBinding>()

    fun render() {
        if (!reskin) {
            binding.selectAllDownToMeetButton.setTextColor(
                binding.root.context.toColor(R.color.pink)
            )
        }

        // DownToMeet
        dtxMeetBindingList.clear()
        // Each meet tag's change first refreshes the toggle label, then notifies the caller.
        DtxDataSourceHelper.getDownToMeetModelList().forEach {
            val dtxTagBinding = createDtxTagView(it,
                selectedDownToMeetList) {
                updateTopRightButtonText(binding,dtxMeetBindingList)
                dtxSelectedCallback()
            }
            dtxMeetBindingList.add(dtxTagBinding)
            // The same root goes into frame and into the flow; createDtxTagView gives it a
            // generated id and wrap-content ConstraintLayout params for this.
            binding.frame.addView(dtxTagBinding.root)
            binding.downToMeetFlow.addView(dtxTagBinding.root)
        }
        binding.selectAllDownToMeetButton.setSafeOnClickListener {
            // The current label picks the direction: if it reads select-all, every tag is checked,
            // otherwise every tag is unchecked. Each isChecked change fires that tag's listener,
            // so the label and the callback update per tag.
            val buttonState = binding.selectAllDownToMeetButton.text ==
                    it.context.getString(R.string.dtx__select_all)
            dtxMeetBindingList.forEach { dtxMeetTag ->
                dtxMeetTag.dtx.isChecked = buttonState
            }
        }
        // Sets the starting label from the preselected states.
        updateTopRightButtonText(binding,dtxMeetBindingList)

        // DownToTry
        dtxTryBindingList.clear()
        DtxDataSourceHelper.getDownToTryListByLanguage(binding.root.context).forEach {
            val dtxTagBinding = createDtxTagView(it,
            selectedDownToTryList) {
                updateSelectedDtxTryCount(binding,dtxTryBindingList)
                // Clickability is recomputed after every change, so once the cap is hit, only
                // checked tags can still be toggled to free a slot.
                disableDtxTry(dtxTryBindingList)
                dtxSelectedCallback()
            }
            dtxTryBindingList.add(dtxTagBinding)
            binding.frame.addView(dtxTagBinding.root)
            binding.downToTryFlow.addView(dtxTagBinding.root)
        }

        // Applies the lock up front when the incoming selection already meets the cap.
        if (selectedDownToTryList.size >= FlagrConfig.maxDownToTrySelectionCount) {
            disableDtxTry(dtxTryBindingList)
        }
        // With a cap of 5 this shows "/5" next to the checked count, e.g. "3".
        binding.maxDownToTryCounterLabel.text = "/${FlagrConfig.maxDownToTrySelectionCount}"
        updateSelectedDtxTryCount(binding,dtxTryBindingList)
    }

    private fun createDtxTagView(
        dtxModel: DtxModel,
        selectedDtxTagList: List<String>,
        checkedChangeCallback: () -> Unit
    ): SubViewDtxBinding {
        return SubViewDtxBinding.inflate(LayoutInflater.from(binding.root.context), null, false).apply {
            root.id = View.generateViewId()
            root.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            dtx.tag = dtxModel.key
            // The match ignores case under a fixed English locale, so "Coffee" checks key "coffee"
            // whatever the device locale's lowercasing rules.
            dtx.isChecked = selectedDtxTagList.firstOrNull {
                it.lowercase(Locale.ENGLISH) == dtxModel.key.lowercase(Locale.ENGLISH)
            } != null
            dtx.text = dtxModel.emoji + " " + dtx.context.getString(dtxModel.localizedStringResId)
            if (!reskin) {
                dtx.setBackgroundResource(R.drawable.check_dtx_legacy)
            }
            // The listener is attached after the initial isChecked, so preselection fires no
            // callback.
            dtx.setOnCheckedChangeListener { _, _ ->
                checkedChangeCallback.invoke()
            }
        }
    }

    private fun updateTopRightButtonText(binding: ViewDtxBinding, bindingList : List<SubViewDtxBinding>) {
        binding.selectAllDownToMeetButton.setText(
            if (bindingList.anyChecked()) {
                R.string.dtx__clear_all
            } else {
                R.string.dtx__select_all
            }
        )
    }
    
    private fun updateSelectedDtxTryCount(binding: ViewDtxBinding, bindingList : List<SubViewDtxBinding>) {
        binding.currentSelectDownToTryCounterLabel.text = "${bindingList.getCheckedCount()}"
    }
    
    private fun disableDtxTry(bindingList : List<SubViewDtxBinding>) {
        // With a cap of 3 and 3 checked, unchecked tags become unclickable; below the cap every
        // tag is clickable again.
        val maxed = bindingList.getCheckedCount() >= FlagrConfig.maxDownToTrySelectionCount
        bindingList.forEach { dtxTag ->
            dtxTag.dtx.isClickable = if (dtxTag.dtx.isChecked) true else !maxed
        }
    }

    fun getSelectedDownToMeetList(): List<String> {
        // The tag was set to the model key in createDtxTagView, so the cast holds.
        return dtxMeetBindingList.filter { it.dtx.isChecked }.map{ it.dtx.tag as String}
    }

    fun getSelectedDownToTryList(): List<String> {
        return dtxTryBindingList.filter { it.dtx.isChecked }.map{ it.dtx.tag as String}
    }

    fun anySelected(): Boolean {
        // any one list that have selection -> true
        return dtxMeetBindingList.anyChecked() || dtxTryBindingList.anyChecked()
    }


    fun destroy() {
        dtxMeetBindingList.clear()
        dtxTryBindingList.clear()
    }
}

fun List<SubViewDtxBinding>.anyChecked(): Boolean {
    return this.any { it.dtx.isChecked }
}

fun List<SubViewDtxBinding>.getCheckedCount() : Int {
    return this.count { it.dtx.isChecked }
}
