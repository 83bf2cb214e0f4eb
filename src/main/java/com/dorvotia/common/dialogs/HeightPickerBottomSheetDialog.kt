/*
 * Shows a bottom sheet with a feet picker (3 to 8) and an inch picker (0 to 11), and reports the
 * chosen height back as total inches. The companion's show() creates the sheet, puts an optional
 * starting height into its arguments, stores the callback and displays it. When the view is
 * created, both buttons are wired and the pickers are seeded from the arguments, or from 5 ft 5 in
 * if there are none. Cancel reports (true, 0), Done reports (false, feet * 12 + inch), and both
 * then dismiss. The companion also splits inches into feet and inches for display.
 */
package com.dorvotia.common.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import com.dorvotia.common.databinding.BottomSheetDialogHeightPickerBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.setSafeOnClickListener

class HeightPickerBottomSheetDialog : SafeTransactionBottomSheetDialogFragment() {

    /**
     * Only show() sets it. It is not restored when the sheet is recreated, so the buttons then only
     * dismiss the sheet.
     */
    private lateinit var listener: (isCancelled: Boolean, heightInInch: Int) -> Unit
    private lateinit var binding: BottomSheetDialogHeightPickerBinding

    companion object {
        private const val HEIGHT_IN_INCH = "height"

        /**
         * Uses integer division and remainder, so 70 gives (5, 10). Negative input yields negative
         * parts because both operators truncate toward zero, so -14 gives (-1, -2).
         */
        fun calculateInchToFeetAndInch(heightInInch: Int): Pair<Int, Int> {
            return Pair(
                heightInInch / 12, // feet
                heightInInch % 12  // inch
            )
        }

        /**
         * Null gives an empty string, and 70 gives "5 ft 10 in".
         */
        fun formatHeightInInchForDisplay(heightInInch: Int?): String {
            if (heightInInch == null) return ""

            val feetAndInch = calculateInchToFeetAndInch(heightInInch)
            return "${feetAndInch.first} ft ${feetAndInch.second} in"
        }

        fun show(
            activity: Activity?,
            heightInInch: Int? = null,
            listener: (isCancelled: Boolean, heightInInch: Int) -> Unit,
        ) {
            val dialog = HeightPickerBottomSheetDialog()
            // A bundle is made only when a height is passed, so with no height getHeightFromBundle
            // falls through to its default.
            if (heightInInch != null) {
                dialog.arguments = bundleOf(HEIGHT_IN_INCH to heightInInch)
            }
            dialog.listener = listener
            dialog.show(activity)
        }
    }

    private fun getHeightFromBundle(): Pair<Int, Int> {
        arguments?.also {
            val heightInInch = it.getInt(HEIGHT_IN_INCH)
            return calculateInchToFeetAndInch(heightInInch)
        }

        // 5 ft 5 in, which is 65 inches, is used when the sheet has no arguments.
        return Pair(5, 5)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDialogHeightPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCancelButton()
        initDoneButton()
        initFeetAndInchPickers()
    }

    private fun initCancelButton() {
        binding.cancelButton.setSafeOnClickListener {
            // The 0 carries no chosen height; isCancelled = true is what marks this result. The
            // sheet dismisses even when no callback is set.
            if (::listener.isInitialized) listener(true, 0)
            dismiss()
        }
    }

    private fun initDoneButton() {
        binding.doneButton.setSafeOnClickListener {
            // Picker values are read at click time, so the result reflects whatever the user last
            // scrolled to.
            if (::listener.isInitialized) listener(false, calculateFeetAndInchToInch(getFeet(), getInch()))
            dismiss()
        }
    }

    private fun initFeetAndInchPickers() {
        val (feet, inch) = getHeightFromBundle()
        // Together the two ranges span 36 to 107 inches.
        initPicker(binding.feetPicker, 3..8, feet)
        initPicker(binding.inchPicker, 0..11, inch)
    }

    private fun initPicker(
        picker: NumberPicker,
        valueRange: IntRange,
        currentValue: Int
    ) {
        picker.minValue = valueRange.first
        picker.maxValue = valueRange.last
        // The value is assigned last so that it is applied against the bounds just set.
        picker.value = currentValue
    }

    private fun getFeet() = binding.feetPicker.value

    private fun getInch() = binding.inchPicker.value

    private fun calculateFeetAndInchToInch(
        feet: Int,
        inch: Int,
    ): Int {
        // The inverse of calculateInchToFeetAndInch for inch values 0 to 11: 5 ft 10 in gives 70.
        return feet * 12 + inch
    }
}
