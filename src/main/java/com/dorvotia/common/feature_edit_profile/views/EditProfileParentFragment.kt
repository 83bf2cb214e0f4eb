/*
 * Base class for edit-profile screens. After the view is created, if the host is
 * EditProfileActivity, it shows or hides the completion progress as each subclass chooses. It then
 * updates that progress with the account's profile strength.
 */
package com.dorvotia.common.feature_edit_profile.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.data_source_account.profileStrength
import com.dorvotia.common.feature_edit_profile.EditProfileActivity
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel

abstract class EditProfileParentFragment : Fragment() {

    protected val viewModel: EditProfileViewModel by activityViewModels()

    /**
     * Each subclass decides whether its screen shows the completion progress.
     */
    abstract fun shouldShowProfileCompletionProgress(): Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? EditProfileActivity)?.let {
            it.updateProfileCompletionProgressVisibility(shouldShowProfileCompletionProgress())
            // With no account loaded, the progress value is left unchanged.
            viewModel.getAccount()?.let { account -> it.updateProfileCompletionProgress(account.profileStrength) }
        }
    }
}
