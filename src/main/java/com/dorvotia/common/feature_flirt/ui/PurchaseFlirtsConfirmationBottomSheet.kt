/*
 * Bottom sheet that confirms a flirts purchase and shows how many flirts were unlocked. The
 * companion show puts the count into the fragment arguments and displays the sheet. onViewCreated
 * reads the count back to build the title and wires the CTA button to dismiss the sheet.
 */
package com.dorvotia.common.feature_flirt.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.R
import com.dorvotia.common.databinding.BottomSheetPurchaseFlirtsConfirmationBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class PurchaseFlirtsConfirmationBottomSheet : SafeTransactionBottomSheetDialogFragment(R.color.DarkBlue50){

    private lateinit var binding: BottomSheetPurchaseFlirtsConfirmationBinding

    /**
     * Falls back to 1 only when there are no arguments at all; Bundle.getInt gives 0 if arguments
     * exist without the key. show always sets the key.
     */
    private fun getPurchasedFlirtCountFromBundle() = this.arguments?.getInt("purchasedFlirtCount")?:1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetPurchaseFlirtsConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.layout.listenWindowInsetsApplied(updateBottomPadding = true)

        initTitle()
        initCtaButton()
    }

    private fun initTitle() {
        binding.title.apply {
            val purchasedFlirtCount = getPurchasedFlirtCountFromBundle()
            val flirtUnit = context.getQuantityStringWithDefaultFallback(
                R.plurals.flirts__unit,
                purchasedFlirtCount
            )
            // trimIndent drops the first and last blank lines and the shared indent, so a count of
            // 5 gives two lines: "You’ve just unlocked" and "5" followed by the plural unit.
            text = """
                    You’ve just unlocked
                    ${purchasedFlirtCount.toString() + " " + flirtUnit}
                    """.trimIndent()
        }
    }

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            dismiss()
        }
    }

    companion object{

        fun show(
            activity: Activity?,
            purchasedFlirtCount:Int
        ){
            // The count goes through the arguments rather than a field, so it survives the system
            // recreating the fragment.
            PurchaseFlirtsConfirmationBottomSheet().also {sheet->
                sheet.arguments = Bundle().also {
                    it.putInt("purchasedFlirtCount",purchasedFlirtCount)
                }
                sheet.show(activity)
            }
        }
    }
}
