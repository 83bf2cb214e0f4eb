/*
 * Base for profile-editing screens: after view creation it applies the subclass's choice for the
 * top progress bar and, when a user is loaded, passes that user's profile strength to it.
 */
package com.dorvotia.common.feature_edit_user_profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.data_source_account.profileStrength

abstract class EditUserProfileAbstractFragment : Fragment() {

    /**
     * Activity-scoped, so screens hosted by the same activity share one model instance.
     */
    protected val viewModel: EditUserProfileViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            changeTopProgressIndicatorVisibility(changeTopProgressIndicatorVisibility())
            user?.let { updateTopProgressIndicatorProgress(it.profileStrength) }
        }
    }

    abstract fun changeTopProgressIndicatorVisibility(): Boolean
}
