/*
 * Fills the edit-profile summary with the user's Down to meet and Down to try tags as small label
 * views. Each render removes earlier CardView children from dtxContentLayout, then adds one view
 * per Down to meet key and at most five Down to try keys, plus a "..." view when there are more.
 * Every view joins both the parent layout and its Flow helper, which arranges it.
 */
package com.dorvotia.common.component_dtx_selection

import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import com.dorvotia.common.R
import com.dorvotia.common.databinding.SectionEditProfileDtxBinding
import com.dorvotia.common.databinding.SubViewTagEditProfileBinding

class DtxEditProfileOverviewUiRenderHelper constructor(
    private val binding: SectionEditProfileDtxBinding
) {
    /**
     * The two section labels; the cleanup keeps these CardViews and removes every other one.
     */
    private val idList = listOf(
        R.id.downToMeetLabel,
        R.id.downToTryLabel
    )

    fun render(
        selectedDownToMeetList: List<String>,
        selectedDownToTryList: List<String>
    ) {

        binding.dtxContentLayout.let { parentView ->

            val iterator = parentView.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                if (view is CardView && idList.contains(view.id).not()) {
                    // Removing through the iterator lets the loop keep walking the children while
                    // the list shrinks.
                    iterator.remove()
                }
            }

            selectedDownToMeetList.forEach { downToMeet ->
                val view = createDtxView(
                    DtxDataSourceHelper.getDownToMeetModelList(), downToMeet
                ).root
                parentView.addView(view)
                // The Flow places views by id, so each view needs both the parent and this
                // reference.
                binding.downToMeetFlow.addView(view)
            }

            selectedDownToTryList.forEachIndexed { index, downToTry ->
                if (index < 5) {
                    //Max display 5
                    val view = createDtxView(
                        DtxDataSourceHelper.getDownToTryModelList(), downToTry
                    ).root
                    parentView.addView(view)
                    binding.downToTryFlow.addView(view)
                }
            }

            // A lastIndex of 5 or more means at least six keys; for example, seven keys show five
            // tags and then "...", while exactly five keys show no dots.
            if (selectedDownToTryList.lastIndex >= 5) {
                val dummy = createDummyView().root
                parentView.addView(dummy)
                binding.downToTryFlow.addView(dummy)
            }
        }

    }

    private fun createView(): SubViewTagEditProfileBinding {
        return SubViewTagEditProfileBinding.inflate(
            LayoutInflater.from(binding.root.context), null, false
        ).apply {
            // A fresh id is needed because Flow and ConstraintLayout refer to children by id.
            root.id = View.generateViewId()
            root.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun createDtxView(dtxModelList: List<DtxModel>, tag: String): SubViewTagEditProfileBinding {
        val view = createView()
        // Known keys match case-insensitively and show the label then the emoji; an unknown "a|b"
        // key shows "b a", and any other key shows as it is.
        view.label.text = dtxModelList.getDtxTagDisplay(binding.root.context, tag)
        return view
    }

    private fun createDummyView(): SubViewTagEditProfileBinding {
        val view = createView()
        view.label.text = "..."
        return view
    }
}
