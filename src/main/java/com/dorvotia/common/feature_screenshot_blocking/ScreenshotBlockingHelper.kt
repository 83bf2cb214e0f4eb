/*
 * Sets or clears FLAG_SECURE, which blocks screenshots and screen recording, on the host
 * activity's window or on a dialog's window, depending on which app fragments the activity's
 * fragment manager holds. register checks the remote flag, evaluates once right away, then
 * re-evaluates whenever a top-level fragment's view is created. unregister detaches that callback,
 * and destroy also drops the activity so later evaluations return early. The topmost fragment
 * whose tag is a secured main-screen tag secures the activity window, otherwise that flag is
 * cleared; then the last dialog fragment is secured if its tag is one of the listed dialog class
 * names.
 */
package com.dorvotia.common.feature_screenshot_blocking

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_message_thread.MessageThreadFragment
import com.dorvotia.common.feature_profile_details.ProfileDetailsFragment
import com.dorvotia.common.feature_visitors.liked_history.LikedHistoryFragment
import com.dorvotia.common.feature_visitors.profile_pagination.VisitorsProfilePaginationDialogFragment
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.enums.getSecuredMainScreenTags
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Helper class that encapsulates screenshot blocking functionality
 * to prevent screenshots and screen recording by setting the Window Manager flag.
 *
 * It uses AppCompatActivity to listen for fragment lifecycle events to determine
 * when to enable or disable the secure flag.
 */
class ScreenshotBlockingHelper(activity: AppCompatActivity) {
    /**
     * Nullable so destroy can release the activity; every use goes through a safe call and does
     * nothing once it is null.
     */
    private var activity: AppCompatActivity? = activity
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?
        ) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            // Re-evaluates from scratch on each view creation; a fragment being removed does not
            // trigger this.
            updateSecureFlagIfNeeded()
        }
    }

    /**
     * List of tags for the secured fragments
     *
     * If one of these fragments is shown, we need to call enableSecureFlag
     */
    private val securedMainScreenTags = getSecuredMainScreenTags()

    /**
     * Compared with fragment tags, so these dialogs are secured only when shown with their simple
     * class name as the tag.
     */
    private val securedDialogScreenTags = listOf(
        ProfileDetailsFragment::class.simpleName,
        VisitorsProfilePaginationDialogFragment::class.simpleName,
        LikedHistoryFragment::class.simpleName,
        MessageThreadFragment::class.simpleName
    )

    companion object {
        const val TAG = "ScreenshotBlockingHelper"
    }

    fun destroy() {
        unregister()
        activity = null
    }

    private fun updateSecureFlagIfNeeded() {
        LogUtil.d(TAG, "----------")
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        // Keeps only fragments whose classes are under the com.dorvotia. package and drops bottom
        // sheets, so library fragments never affect the result.
        val fragments = supportFragmentManager.fragments.filter { fragment ->
            // Only get our fragments, not third-party fragments
            fragment.javaClass.name.startsWith("com.dorvotia.") && fragment !is BottomSheetDialogFragment
        }
            .also { LogUtil.d(TAG, "Fragments: ${it.map { fragment -> fragment::class.simpleName }}") }

        // Reversed so the most recently added match wins: with fragments [A, B] both carrying
        // secured tags, B is chosen.
        val securedMainScreenFragment = fragments
            .reversed()
            .firstOrNull { securedMainScreenTags.contains(it.tag) }

        // Set or clear the secure flag based on the topmost secured main screen fragment
        if (securedMainScreenFragment != null) {
            enableSecureFlag(securedMainScreenFragment)
        } else {
            // Cleared before the dialog step, so a secured dialog can still set the flag on its
            // own window afterwards.
            disableSecureFlag()
        }
        LogUtil.d(TAG, "Secure main screen: ${securedMainScreenFragment != null}")

        // Only the last DialogFragment is checked, so a secured dialog sitting under an unsecured
        // one is not flagged here.
        val lastDialogFragment = fragments
            .filterIsInstance<DialogFragment>()
            .lastOrNull()
            ?.takeIf { securedDialogScreenTags.contains(it.tag) }
            ?.also { enableSecureFlag(it) }

        LogUtil.d(TAG, "Secure dialog fragment: ${lastDialogFragment != null}")
    }

    private fun enableSecureFlag(fragment: Fragment) {
        // A shown dialog has its own window, so the flag goes there; otherwise it falls back to
        // the activity window.
        val dialogFragment = fragment as? DialogFragment
        (dialogFragment?.dialog?.window ?: fragment.activity?.window)?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    private fun disableSecureFlag() {
        // Clears only the activity window, so a dialog window secured earlier keeps its flag.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun register() {
        // With the remote flag off, the flag is cleared and no callback is registered, so nothing
        // re-secures the window later.
        if (!FlagrConfig.enableScreenshotBlocking()) {
            disableSecureFlag()
            return
        }
        // Evaluated now because the callback only fires for views created after registration.
        updateSecureFlagIfNeeded()
        // Non-recursive: fragments nested inside other fragments do not trigger re-evaluation.
        activity?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(fragmentCallbacks, /* recursive = */false)
    }

    fun unregister() {
        activity?.supportFragmentManager
            ?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }
}
