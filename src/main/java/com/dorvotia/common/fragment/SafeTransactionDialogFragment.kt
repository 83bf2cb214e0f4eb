/*
 * Base dialog fragment set up through its constructor: style, window animation, cancelability, and
 * a full-screen or bottom-anchored layout. After its view is created it goes edge to edge and can
 * pad the root view from window insets, then call a hook. Show and dismiss tolerate state loss.
 * The top-level show extension shows any DialogFragment from an AppCompatActivity. It can first
 * dismiss a SafeTransactionDialogFragment that is already registered under the same tag.
 */
package com.dorvotia.common.fragment

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dorvotia.common.R
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.utils.enableDialogFragmentEdgeToEdge
import com.dorvotia.common.utils.listenWindowInsetsApplied
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class SafeTransactionDialogFragment @JvmOverloads constructor(
    @StyleRes private val style: Int = R.style.DialogFragmentStyle,
    @StyleRes private val animationStyle: Int = R.style.DialogDefaultAnimation,
    private val updateRootViewVerticalPaddingWhenWindowInsetsApplied: Boolean = true,
    protected var isFullScreen: Boolean = true,
    private val cancelable: Boolean = true,
) : Hilt_SafeTransactionDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called in onCreate.
        setStyle(STYLE_NO_FRAME, style)
        isCancelable = cancelable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDialogFragmentEdgeToEdge()
        if (updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
            // Pads the bottom of the root view from the window insets, then calls the hook below.
            view.listenWindowInsetsApplied(updateBottomPadding = true) {
                updateRootViewVerticalPaddingCompleted()
            }
        }
    }

    /**
     * No-op by default; subclasses override it to act once the inset padding has been applied.
     */
    open fun updateRootViewVerticalPaddingCompleted() {}

    override fun onStart() {
        super.onStart()
        // The window attributes are applied in onStart, when the dialog and its window exist.
        dialog?.window?.apply {
            setWindowAnimations(animationStyle)
            // A dialog that is not full screen sits at the bottom with the height of its content.
            if (!isFullScreen) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        // The same guarded add-and-commit is used as in the bottom sheet variant, logging any
        // IllegalStateException under the tag or the class name.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            LogUtil.e(tag ?: "SafeTransactionDialogFragment", "show", e)
        }
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }
}

/**
 * Does nothing when activity is null or is not an AppCompatActivity.
 */
fun DialogFragment.show(
    activity: Activity?,
    tag: String? = null,
    dismissCurrent: Boolean = true,
    allowStateLoss: Boolean = true,
) {
    if (activity is AppCompatActivity) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager != null) {
            // Without allowStateLoss nothing is shown once the activity's state is saved.
            if (!allowStateLoss && fragmentManager.isStateSaved) return
            // Without a tag, the runtime class's simple name is used, so each dialog class has one
            // default slot.
            val tagName = tag ?: this::class.simpleName
            if (dismissCurrent) {
                (fragmentManager.findFragmentByTag(tagName) as? SafeTransactionDialogFragment)?.dismiss()
            }
            // This resolves to the member show, so SafeTransactionDialogFragment subclasses take
            // their guarded override.
            this.show(fragmentManager, tagName)
        }
    }
}
