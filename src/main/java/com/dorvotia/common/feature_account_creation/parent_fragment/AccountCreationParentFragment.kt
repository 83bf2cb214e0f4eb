/*
 * Base for account creation step fragments: it shares the activity-scoped
 * AccountCreationViewModel, gives typed access to the host AccountCreationActivity, and declares
 * the back and skip handlers each step implements. Helpers slide views in from the right edge and
 * pass account creation to the activity.
 */
package com.dorvotia.common.feature_account_creation.parent_fragment

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.feature_account_creation.AccountCreationActivity
import com.dorvotia.common.feature_account_creation.AccountCreationViewModel
import com.dorvotia.common.utils.getScreenWidth
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class AccountCreationParentFragment : Hilt_AccountCreationParentFragment() {

    /**
     * activityViewModels gives every step fragment in the same activity one shared instance.
     */
    protected val viewModel: AccountCreationViewModel by activityViewModels()

    protected fun getAccountCreationActivity(): AccountCreationActivity? {
        // Null when the fragment is detached or hosted by another activity.
        return activity as? AccountCreationActivity
    }

    abstract fun backButtonTapped(backType: AccountCreationActivity.BackType)

    abstract fun skipButtonTapped()

    protected fun performEnterAnimation(vararg views: View) {

        val width = getScreenWidth().toFloat()

        views.forEach { v ->
            v.run {
                // With a 1080 px screen each view starts at translationX 1080 and animates by
                // -1080 to 0, slightly overshooting before settling.
                translationX = width
                animate()
                    .translationXBy(-width)
                    .setDuration(800L)
                    .setInterpolator(OvershootInterpolator(0.8f))
                    .start()
            }
        }
    }

    protected fun createAccount() {
        // Does nothing when the host is not an AccountCreationActivity.
        getAccountCreationActivity()?.createAccount()
    }
}
