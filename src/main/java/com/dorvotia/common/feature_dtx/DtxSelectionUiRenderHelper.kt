/*
 * Builds two groups of checkable tag views from model lists, "meet" and "try", checking any whose
 * key is in the caller's preselected lists. Each view's check listener refreshes that group's
 * header state and then invokes the shared callback. The "try" group is capped: once the checked
 * count reaches the configured maximum, unchecked boxes stop being clickable. render() must run
 * before the getters, which read checked boxes and return the keys stored as view tags; destroy()
 * only forgets the views.
 */
package com.dorvotia.common.feature_dtx

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.SubViewDtxBinding
import com.dorvotia.common.databinding.ViewDtxBinding
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.setSafeOnClickListener

import java.util.Locale

class DtxSelectionUiRenderHelper(
    private val binding: ViewDtxBinding,
    private val selectedDownToMeetList: List<String>,
    private val selectedDownToTryList: List<String>,
    private val dtxSelectedCallback: () -> Unit
) {

    /**
     * Filled by render() in model order; getSelectedDownToMeetList() returns keys in this order,
     * not in the caller's order.
     */
    private val dtxMeetBindingList = ArrayList<SubViewDtxBinding>()
    private val dtxTryBindingList = ArrayList<SubViewDtxBinding>()

    fun render() {

        dtxMeetBindingList.clear()
        // Each model yields one inflated view, added to the frame and then registered with the
        // meet flow that positions it.
        DtxDataSourceHelper.downToMeetModelList.forEach {dtxModel ->
            val dtxSubViewBinding = createDtxTagView(
                context = binding.root.context,
                dtxModel = dtxModel,
                selectedDtxTagList = selectedDownToMeetList,
                checkedChangeCallback = {
                    updateTopRightButtonText(
                        binding = binding,
                        bindingList = dtxMeetBindingList
                    )
                    dtxSelectedCallback()
                }
            )

            dtxMeetBindingList.add(dtxSubViewBinding)
            binding.frame.addView(dtxSubViewBinding.root)
            binding.downToMeetFlow.addView(dtxSubViewBinding.root)
        }

        // The button's current text decides the action: "select all" checks every meet box,
        // otherwise all are cleared; each box whose state changes fires its own listener, updating
        // the text and the callback.
        binding.selectAllDownToMeetButton.setSafeOnClickListener { clearAllButton ->
            val selectAllFlag = binding.selectAllDownToMeetButton.text == clearAllButton.context.getString(R.string.dtx__select_all)
            dtxMeetBindingList.forEach {
               it.dtx.isChecked = selectAllFlag
            }
        }

        // Needed because initial checks are set before listeners are attached, so preselection
        // alone never updates the button.
        updateTopRightButtonText(
            binding = binding,
            bindingList = dtxMeetBindingList
        )

        dtxTryBindingList.clear()
        // The try list comes from a language-dependent source, unlike the fixed meet list.
        DtxDataSourceHelper.getDownToTryListByLanguage(binding.root.context).forEach {dtxModel ->
            val dtxSubViewBinding = createDtxTagView(
                context = binding.root.context,
                dtxModel = dtxModel,
                selectedDtxTagList = selectedDownToTryList,
                checkedChangeCallback = {
                    updateSelectedDtxTryCount(
                        binding = binding,
                        bindingList = dtxTryBindingList
                    )
                    disableDtxTry(dtxTryBindingList)
                    dtxSelectedCallback()
                }
            )

            dtxTryBindingList.add(dtxSubViewBinding)
            binding.frame.addView(dtxSubViewBinding.root)
            binding.downToTryFlow.addView(dtxSubViewBinding.root)
        }

        // Uses the preselected list's size, not the checked count; for example, with a maximum of
        // 3 and 3 keys preselected, every unchecked try box starts non-clickable.
        if(selectedDownToTryList.size >= FlagrConfig.maxDownToTrySelectionCount) {
            disableDtxTry(dtxTryBindingList)
        }

        // Shows the cap next to the live counter, for example "2" and "/5".
        binding.maxDownToTryCounterLabel.text = "/${FlagrConfig.maxDownToTrySelectionCount}"
        updateSelectedDtxTryCount(
            binding = binding,
            bindingList = dtxTryBindingList
        )
    }

    private fun createDtxTagView(
        context: Context,
        dtxModel: DtxModel,
        selectedDtxTagList: List<String>,
        checkedChangeCallback: () -> Unit
    ): SubViewDtxBinding {
        // Inflated detached; the generated id and fixed 32dp height let the flow lay it out, and
        // the model key kept as the view tag is what the getters return.
        val dtxBinding = SubViewDtxBinding.inflate(LayoutInflater.from(context), null, false).also { binding ->
            binding.root.id = View.generateViewId()
            binding.root.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                32.convertDpToPx(context)
            )

            binding.dtx.tag = dtxModel.key
            binding.dtx.isChecked =
                selectedDtxTagList.any { it.lowercase(Locale.ENGLISH) == dtxModel.key.lowercase(Locale.ENGLISH) }
            binding.dtx.text = dtxModel.emoji + " " + context.getString(dtxModel.localizedStringResId)
            // Attached after isChecked is set so that restoring the preselection does not trigger
            // callbacks.
            binding.dtx.setOnCheckedChangeListener { _, _ ->
                checkedChangeCallback.invoke()
            }
        }

        return dtxBinding
    }

    private fun updateTopRightButtonText(binding: ViewDtxBinding, bindingList: List<SubViewDtxBinding>) {
        binding.selectAllDownToMeetButton.setText(
            if(bindingList.anyChecked()) R.string.dtx__clear_all else R.string.dtx__select_all
        )
    }

    private fun updateSelectedDtxTryCount(binding: ViewDtxBinding, bindingList: List<SubViewDtxBinding>) {
        binding.currentSelectDownToTryCounterLabel.text = bindingList.getCheckedCount().toString()
    }

    /**
     * Checked boxes stay clickable so they can be unchecked; for example, with a maximum of 5,
     * five checked boxes lock the rest, and unchecking one drops the count to 4, unlocking all.
     */
    private fun disableDtxTry(bindingList: List<SubViewDtxBinding>) {
        val disableTryTag = bindingList.getCheckedCount() >= FlagrConfig.maxDownToTrySelectionCount
        bindingList.forEach {
            it.dtx.isClickable = it.dtx.isChecked || !disableTryTag
        }
    }

    fun getSelectedDownToMeetList(): List<String> {
        return dtxMeetBindingList.filter { it.dtx.isChecked }.map { it.dtx.tag as String }
    }

    fun getSelectedDownToTryList(): List<String> {
        return dtxTryBindingList.filter { it.dtx.isChecked }.map { it.dtx.tag as String }
    }

    fun anySelected(): Boolean {
        return dtxMeetBindingList.anyChecked() || dtxTryBindingList.anyChecked()
    }

    /**
     * Views stay attached to the layout; after this the getters return empty lists and
     * anySelected() is false.
     */
    fun destroy() {
        dtxMeetBindingList.clear()
        dtxTryBindingList.clear()
    }
}
