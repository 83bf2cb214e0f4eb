/*
 * Extension functions that inspect and change the fragments held by a FragmentActivity's
 * supportFragmentManager. Most checks scan the current fragment list for an instance of a given
 * type. The others pop the back stack, dismiss dialogs or swap the fragment in a container.
 */
package com.dorvotia.common.activities

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.dorvotia.common.R
import com.dorvotia.common.feature_flirt.ui.paywall.ui.FlirtsPaywallParentDialogFragment
import com.dorvotia.common.feature_flirt_request.ui.FlirtRequestsModal
import com.dorvotia.common.feature_paywall.views.PaywallFragment
import com.dorvotia.common.feature_picks_tutorial.PicksTutorialDialogFragment

/**
 * When the back stack is empty, the task is moved to the background instead of the activity being
 * finished.
 */
fun FragmentActivity.popBackStackOrMoveToBackground() {
    if (this.supportFragmentManager.backStackEntryCount > 0) {
        this.supportFragmentManager.popBackStack()
    } else {
        moveTaskToBack(true)
    }
}

/**
 * Matches only fragments added with T's simple class name as their tag; returns null if there is
 * none or the tagged fragment is of another type.
 */
inline fun <reified T : Fragment> FragmentActivity.getFragmentByTag(): T? {
    return supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as? T
}

/**
 * Searches by type instead of by tag and returns the first match in list order.
 */
inline fun <reified T : Fragment> FragmentActivity.findFragment(): T? {
    return supportFragmentManager.fragments.find { it is T } as? T
}

private val FragmentActivity.currentFragments: List<Fragment>
    get() = supportFragmentManager.fragments

fun FragmentActivity.isAnyDialogFragmentShowing(): Boolean {
    return currentFragments.any { (it is DialogFragment) }
}

fun FragmentActivity.dismissAllDialogFragment() {
    currentFragments.forEach {
        if (it is DialogFragment) it.dismiss()
    }
}

fun FragmentActivity.isFlirtRequestsModalShowing(): Boolean {
    return currentFragments.any { (it is FlirtRequestsModal) }
}

fun FragmentActivity.isAnyPaywallShowing(): Boolean {
    return currentFragments.any {
        it is PaywallFragment || it is FlirtsPaywallParentDialogFragment
    }
}

fun FragmentActivity.isPicksTutorialShowing(): Boolean {
    return currentFragments.any { it is PicksTutorialDialogFragment }
}

fun FragmentActivity.replaceFragment(
    fragmentContainerId: Int, newFragment: Fragment, tag: String
) {
    // A fragment that is already added is left alone, and nothing is popped.
    if (!newFragment.isAdded) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; exceptions are dropped so
        // that the replace below still runs.
        try {
            // remove the backstack before replace it
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: Exception) { /* ignore this */ }
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.act_fade_in,
                R.anim.act_fade_out,
                R.anim.act_fade_in,
                R.anim.act_fade_out
            )
            .replace(fragmentContainerId, newFragment, tag)
        // The replace is not added to the back stack, and commitAllowingStateLoss permits the
        // commit even after state has been saved.
        try {
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) { /* ignore this */ }
    }
}
