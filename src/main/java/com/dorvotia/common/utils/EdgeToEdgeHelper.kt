package com.dorvotia.common.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.dorvotia.common.view_helper.getDp

/**
 * Sets the content of the window [behind][WindowInsetsCompat.Type.systemBars()] the start and top edges and the
 * end and the bottom of an activity.
 */
fun DialogFragment.enableDialogFragmentEdgeToEdge() {
	// Does nothing if the dialog or its window is still null.
	dialog?.window?.let { window ->
		WindowCompat.setDecorFitsSystemWindows(window, false)
	}
}

/**
 * Call this function before [View.onAttachedToWindow()][View.onAttachedToWindow] (eg. in
 * [Fragment.onViewCreated()][Fragment.onViewCreated]) to enable the status bar and add the top inset to the [View]'s top
 * or bottom margin/ padding
 *
 * ---
 *
 * NOTE: [Window][android.view.Window] must be [made not to fit the system windows][WindowCompat.setDecorFitsSystemWindows]
 * in the current calling  [Activity] before calling this function, if the where this [listenWindowInsetsApplied]function is called is
 * being a member of the calling [Activity]
 *
 * ---
 *
 * @param updateTopMargin If true, [View.getTop()][View.getTop] margins will be extended to the top [insets][Insets]
 * @param updateTopPadding If true, [View.getTop()][View.getTop] padding will be extended to the top [insets][Insets]
 * @param updateBottomMargin If true, [View.getTop()][View.getTop]  margins will be extended to the bottom
 * [insets][Insets]
 * @param updateBottomPadding If true, [View.getTop()][View.getTop] padding will be extended to the bottom
 * [insets][Insets]
 *  @param completeCallback Invoked when the top/ bottom margin/ padding have been updated
 */
fun View.listenWindowInsetsApplied(
	updateTopMargin: Boolean = false,
	updateTopPadding: Boolean = false,
	updateBottomMargin: Boolean = false,
	updateBottomPadding: Boolean = false,
	completeCallback: (() -> Unit)? = null
) {
	// The spacing is added only on the first inset pass, because the listener removes itself.
	listenWindowInsetsApplied { insets ->
		updateSpacingAfterWindowInsetsApplied(
			insets = insets,
			updateTopMargin = updateTopMargin,
			updateTopPadding = updateTopPadding,
			updateBottomMargin = updateBottomMargin,
			updateBottomPadding = updateBottomPadding,
			completeCallback = completeCallback
		)
	}
}

/**
 * Call this function before [View.onAttachedToWindow()][View.onAttachedToWindow] (eg. in
 * [Fragment.onViewCreated()][Fragment.onViewCreated]) to enable the status bar edge to edge the top inset to the
 * [View]'s margin
 *
 * NOTE: [Window][android.view.Window] must be [made not to fit the system windows][WindowCompat.setDecorFitsSystemWindows]
 * before calling this function
 *
 * ---
 *
 * @param callback Get the begin [insets][Insets]
 */

fun View.listenWindowInsetsApplied(callback: (Insets) -> Unit) {
	// This replaces any apply-insets listener already set on this view.
	ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
		callback(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
		
		// ONLY ONCE
		ViewCompat.setOnApplyWindowInsetsListener(v, null)
		
		// The insets are returned unconsumed, so child views still receive them.
		windowInsets
	}
}

/**
 *  Update the spacing after the window [insets][Insets] have been applied.
 *
 * ---
 *
 * @param updateTopMargin If true, [View.getTop()][View.getTop] margins will be extended to the top [insets][Insets]
 * @param updateTopPadding If true, [View.getTop()][View.getTop] padding will be extended to the top [insets][Insets]
 */
fun View.updateSpacingAfterWindowInsetsApplied(
	insets: Insets,
	updateTopMargin: Boolean = false,
	updateTopPadding: Boolean = false,
	updateBottomMargin: Boolean = false,
	updateBottomPadding: Boolean = false,
	completeCallback: (() -> Unit)? = null
) {
	if(updateTopPadding)
		// Padding is added to the current value, so applying it twice doubles the inset.
		setPadding(paddingLeft, paddingTop + insets.getAppInsetTop(), paddingRight, paddingBottom)
	
	if(updateBottomPadding)
		setPadding(paddingLeft,  paddingTop, paddingRight, paddingBottom + insets.getAppInsetBottom())
	
	if(!updateTopMargin && !updateBottomMargin) {
		completeCallback?.invoke()
		return
	}
	
	// Update the layout margins
	val params = layoutParams as ViewGroup.MarginLayoutParams
	
	if(updateTopMargin)
		params.topMargin += insets.getAppInsetTop()

	if(updateBottomMargin)
		params.bottomMargin += insets.getAppInsetBottom()
	
	completeCallback?.invoke()
	
	// Assigning layoutParams again requests a layout. Changing the margin fields alone would not.
	layoutParams = params
}

/**
 * The top inset is never less than 40.getDp(), even when the system reports 0.
 */
fun Insets.getAppInsetTop(): Int = top.coerceAtLeast(40.getDp())

/**
 * The bottom inset is never less than 34.getDp().
 */
fun Insets.getAppInsetBottom(): Int = bottom.coerceAtLeast(34.getDp())
