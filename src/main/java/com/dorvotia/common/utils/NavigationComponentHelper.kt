/*
 * Extension helpers around Jetpack Navigation: navigation calls that send failures to Crashlytics
 * instead of throwing, shared slide animation options, results passed between back stack entries
 * through SavedStateHandle, and back press handling tied to the fragment view lifecycle.
 */
package com.dorvotia.common.utils

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.R
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

/**
 * Any exception from navigate, such as an action not valid from the current destination, is
 * recorded and swallowed, so the caller gets no sign that navigation did not happen.
 */
fun Fragment.navigateInGraph(navDirections: NavDirections, navOptions: NavOptions? = null) {
    try {
        findNavController().navigate(navDirections, navOptions)
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
    }
}

/**
 * When popUpDestinationId is given, the back stack is popped up to and including that destination
 * before navigating.
 */
fun Fragment.navigateInGraphWithSlideTransition(
    navDirections: NavDirections,
    @IdRes popUpDestinationId: Int? = null
) {
    val optionsBuilder = createSlideNavOptionsBuilder()
    popUpDestinationId?.let {
        optionsBuilder.setPopUpTo(it, true)
    }
    navigateInGraph(navDirections, optionsBuilder.build())
}

/**
 * Finds the controller through the view hierarchy and passes no arguments bundle.
 */
fun View.navigateInGraph(@IdRes actionId: Int, navOptions: NavOptions? = null) {
    try {
        findNavController().navigate(actionId, null, navOptions)
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
    }
}

/**
 * Push and pop use mirrored animation pairs.
 */
private fun createSlideNavOptionsBuilder() = NavOptions.Builder()
    .setEnterAnim(R.anim.right_in)
    .setExitAnim(R.anim.left_out)
    .setPopEnterAnim(R.anim.left_in)
    .setPopExitAnim(R.anim.right_out)

fun createSlideNavOptions(): NavOptions = createSlideNavOptionsBuilder().build()

/**
 * Uses only the pop-style enter and exit pair, for a forward navigation meant to look like going
 * back.
 */
fun createSlideBackNavOptions(): NavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.left_in)
    .setExitAnim(R.anim.right_out)
    .build()

/**
 * Reads from the current entry; returns null when there is none, and T is not checked against the
 * stored value.
 */
fun <T> Fragment.getNavResult(key: String): LiveData<T>? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)
}

/**
 * Writes to the previous entry, which reads it back with getNavResult; returns null when there is
 * no previous entry.
 */
fun <T> Fragment.setNavResult(key: String, result: T): Unit? {
    return findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

fun Fragment.setOnBackPressedListener(listener: (callback: OnBackPressedCallback) -> Unit): OnBackPressedCallback? {
    // Added enabled, so back presses run the listener. It is tied to viewLifecycleOwner, which must
    // exist when this is called. Null if the fragment has no activity.
    return activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true, listener)
}
