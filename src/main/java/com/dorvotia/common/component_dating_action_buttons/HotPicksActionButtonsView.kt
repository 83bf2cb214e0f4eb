/*
 * Shows up to four hot-picks buttons (skip, date, down, flirt), each shown or hidden by its own
 * flag, and passes the clicked View to a callback. initial sets visibility, stores the callbacks
 * and then runs updateStatus for the given profile. updateStatus can be called again for later
 * profiles; when a flirt was sent it dims and disables the date, down and flirt buttons.
 */
package com.dorvotia.common.component_dating_action_buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorvotia.common.databinding.ComponentHotPicksActionButtonsBinding
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class HotPicksActionButtonsView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ComponentHotPicksActionButtonsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val binding: ComponentHotPicksActionButtonsBinding

    /**
     * These fields are lateinit, so calling updateStatus before initial has assigned them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dateListener: (View) -> Unit
    private lateinit var downListener: (View) -> Unit
    private lateinit var skipListener: (View) -> Unit
    private lateinit var flirtListener: (View) -> Unit

    fun initial(
        profile: Profile,
        enableSkipButton: Boolean,
        skipListener: (View) -> Unit,
        enableDateButton: Boolean,
        dateListener: (View) -> Unit,
        enableDownButton: Boolean,
        downListener: (View) -> Unit,
        enableFlirtButton: Boolean,
        flirtListener: (View) -> Unit
    ) {
        updateSkipButtonVisibility(enableSkipButton)
        updateDateButtonVisibility(enableDateButton)
        updateDownButtonVisibility(enableDownButton)
        updateFlirtButtonVisibility(enableFlirtButton)

        // The listeners must be assigned before updateStatus below reads them.
        this@HotPicksActionButtonsView.dateListener = dateListener
        this@HotPicksActionButtonsView.downListener = downListener
        this@HotPicksActionButtonsView.skipListener = skipListener
        this@HotPicksActionButtonsView.flirtListener = flirtListener

        updateStatus(profile)
    }

    private fun updateSkipButtonVisibility(visible: Boolean) = with(binding) {
        // A hidden button uses GONE, so it takes no space in the layout.
        skipButton.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    private fun updateDateButtonVisibility(visible: Boolean) = with(binding) {
        dateButton.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    private fun updateDownButtonVisibility(visible: Boolean) = with(binding) {
        downButton.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    private fun updateFlirtButtonVisibility(visible: Boolean) = with(binding) {
        flirtButton.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    fun updateStatus(profile: Profile) {
        val didUserSentFlirt = profile.didUserSentFlirtToUser()

        // The skip button stays enabled and opaque whatever the flirt state; only its click
        // handler is refreshed.
        binding.skipButton.setSafeOnClickListener(onClick = skipListener)
        binding.dateButton.updateActionButtonStatus(didUserSentFlirt, dateListener)
        binding.downButton.updateActionButtonStatus(didUserSentFlirt, downListener)
        binding.flirtButton.updateActionButtonStatus(didUserSentFlirt, flirtListener)
    }

    private fun View.updateActionButtonStatus(
        didUserSentFlirt: Boolean,
        function: ((View) -> Unit)
    ) {
        // After a flirt was sent, the button is disabled and shown at 0.5 alpha; otherwise it is
        // enabled at 1.
        isEnabled = !didUserSentFlirt
        alpha = if (didUserSentFlirt) 0.5f else 1f
        setSafeOnClickListener(onClick = function)
    }
}
