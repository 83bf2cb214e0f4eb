/*
 * Inflates a panel with three action buttons (flirt, date, down) and sets the date and down labels
 * at construction. A host can enable or disable all three buttons together and attach a click
 * handler to each through setSafeOnClickListener. enableView also swaps the background image
 * between its enabled and disabled drawables.
 */
package com.dorvotia.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorvotia.common.R
import com.dorvotia.common.databinding.ViewDatingActionsBinding
import com.dorvotia.common.model.Friend
import com.dorvotia.common.utils.setSafeOnClickListener

class DatingActionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val binding = ViewDatingActionsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Disables all three buttons and the background together, so enableView(false) leaves no
     * action clickable; handlers set earlier stay attached and work again once re-enabled.
     */
    fun enableView(enabled: Boolean) {
        binding.imageViewBg.setImageResource(if (enabled) R.drawable.indicator else R.drawable.indicator_disable)
        binding.buttonFlirt.isEnabled = enabled
        binding.buttonDate.isEnabled = enabled
        binding.buttonDown.isEnabled = enabled
    }

    init {
        // Skipped in the layout editor preview, so the labels there are not built from string
        // resources and emojis.
        if (!isInEditMode) {
            initDateButton()
            initDownButton()
        }
    }

    private fun initDateButton() {
        // The emoji is passed as a format argument to the string resource, so the resource decides
        // where it appears.
        binding.buttonDate.text = context.getString(R.string.action_date_button, Friend.swipeUpEmoji)
    }

    fun setDateOnClickListener(listener: (View) -> Unit) = binding.buttonDate.setSafeOnClickListener(listener)
    fun setFlirtOnClickListener(listener: (View) -> Unit) = binding.buttonFlirt.setSafeOnClickListener(listener)

    private fun initDownButton() {
        // This label is built by concatenation instead, so the emoji always comes last after a
        // single space.
        binding.buttonDown.text = context.getString(R.string.get_down) + " " + Friend.swipeDownEmoji
    }

    fun setDownOnClickListener(listener: (View) -> Unit) = binding.buttonDown.setSafeOnClickListener(listener)

}
