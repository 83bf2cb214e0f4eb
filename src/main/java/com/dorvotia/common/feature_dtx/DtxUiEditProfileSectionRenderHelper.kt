/*
 * Shows a profile's saved tags as read-only views in two flows, meet and try, resolving each tag
 * against a model list for its label. Each render call first strips earlier tag text views from
 * the frame while keeping the three fixed labels, then adds fresh views, so render can be called
 * again with new lists.
 */
package com.dorvotia.common.feature_dtx

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator

import com.dorvotia.common.R
import com.dorvotia.common.databinding.SubViewDtxEditBinding
import com.dorvotia.common.databinding.SubViewEditProfileDtxBinding

class DtxUiEditProfileSectionRenderHelper(
    private val binding: SubViewEditProfileDtxBinding
) {

    /**
     * Ids of the fixed labels that survive clearing; any other TextView in the frame counts as an
     * earlier tag.
     */
    private val idList = listOf(
        R.id.emptyDtxLabel,
        R.id.downToMeetLabel,
        R.id.downToTryLabel
    )

    fun render(
        selectedDownToMeetList: List<String>,
        selectedDownToTryList: List<String>
    ) {
        // Drop previously added tag views, keeping the fixed labels and non-text views
        binding.frame2.iterator().let {
            // Removing through the iterator shrinks the child list without skipping the next
            // child.
            while (it.hasNext()) {
                val removableView = it.next()
                if(removableView is TextView && removableView.id !in idList) it.remove()
            }
        }

        // Meet tags resolve against the meet models; a tag with no matching model still shows, as
        // its raw or swapped text.
        selectedDownToMeetList.forEach {
            val dtxSubViewBinding = createDtxViewOnEditProfile(
                context = binding.root.context,
                dtxModelList = DtxDataSourceHelper.downToMeetModelList,
                tag = it
            )
            binding.frame2.addView(dtxSubViewBinding.root)
            binding.downToMeetFlow.addView(dtxSubViewBinding.root)
        }

        selectedDownToTryList.forEachIndexed { index, value ->
            // Only the first six entries are shown
            if(index > 5) return@forEachIndexed
            val dtxSubViewBinding = createDtxViewOnEditProfile(
                context = binding.root.context,
                dtxModelList = DtxDataSourceHelper.downToTryModelList,
                tag = value
            )
            binding.frame2.addView(dtxSubViewBinding.root)
            binding.downToTryFlow.addView(dtxSubViewBinding.root)
        }
    }

    private fun createDtxViewOnEditProfile(
        context: Context,
        dtxModelList: List<DtxModel>,
        tag: String
    ): SubViewDtxEditBinding {
        val dtxBinding = SubViewDtxEditBinding.inflate(LayoutInflater.from(context), null, false).also {binding ->
            binding.root.id = View.generateViewId()
            binding.root.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            // Text is label then emoji, the reverse of the selection screen's emoji-first order.
            binding.dtx.text = dtxModelList.getDtxTagDisplay(context, tag)
        }

        return dtxBinding
    }
}
