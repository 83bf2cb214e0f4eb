/*
 * Shows a bottom sheet that counts down to the supercharge end time read from VirtualGoodsHelper.
 * onCreateView inflates the binding. onViewCreated then pads for window insets, wires the close
 * button and starts a one-second CountDownTimer whose ticks format the remaining time into the
 * display. The timer field is shared by start, stop, onFinish and onDestroyView. Each start first
 * cancels any earlier timer, so at most one runs at a time.
 */
package com.dorvotia.common.dialogs.supercharge

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.databinding.BottomSheetDialogSuperchargeCountdownBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.utils.formatToDays
import com.dorvotia.common.utils.formatToHours
import com.dorvotia.common.utils.formatToMinutes
import com.dorvotia.common.utils.formatToSeconds
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import java.util.concurrent.TimeUnit

class SuperchargeCountdownBottomSheetDialog : SafeTransactionBottomSheetDialogFragment() {

    companion object {
        /**
         * Creates a fresh instance on each call and hands the activity, which may be null, to the
         * show extension.
         */
        fun show(activity: Activity?) {
            SuperchargeCountdownBottomSheetDialog().show(activity)
        }
    }

    private lateinit var binding: BottomSheetDialogSuperchargeCountdownBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetDialogSuperchargeCountdownBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.listenWindowInsetsApplied(updateBottomPadding = true)

        initCloseButton()

        startSuperchargedCountDownTimer()
    }

    private var timer: CountDownTimer? = null
    /**
     * Cancelling here stops ticks from writing into a view that has been destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopSuperchargedCountDownTimer()
    }

    private fun stopSuperchargedCountDownTimer() {
        timer?.cancel()
        timer = null
    }

    private fun startSuperchargedCountDownTimer() {
        stopSuperchargedCountDownTimer()
        // With no end time set, no timer starts and the display keeps its layout text. The end
        // time is subtracted from System.currentTimeMillis, so the code treats it as milliseconds.
        VirtualGoodsHelper.superchargeValidUntilUnixTime?.let { endTime ->
            val timeInFuture = endTime - System.currentTimeMillis()

            timer = object : CountDownTimer(timeInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val days = millisUntilFinished.formatToDays("%d")
                    val hours = millisUntilFinished.formatToHours()
                    val minutes = millisUntilFinished.formatToMinutes()
                    val seconds = millisUntilFinished.formatToSeconds()
                    // With more than one day left the display shows days, hours and minutes; with
                    // one day or less it shows hours, minutes and seconds. For example, 90,000,000
                    // ms (25 hours) exceeds 86,400,000 and takes the days form.
                    val formattedText = if (millisUntilFinished > TimeUnit.DAYS.toMillis(1)) {
                        "$days  :  $hours  :  $minutes"
                    } else {
                        "$hours  :  $minutes  :  $seconds"
                    }
                    updateCountdownDisplay(formattedText)
                }

                // On finish the timer field is cleared, and the display keeps the text from the
                // last tick.
                override fun onFinish() {
                    stopSuperchargedCountDownTimer()
                }
            }.start()
        }
    }

    private fun initCloseButton() {
        binding.closeButton.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun updateCountdownDisplay(time: String) {
        binding.countdownDisplay.text = time
    }
}
