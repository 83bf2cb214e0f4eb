/*
 * Shows the Facebook photo selection screen. onCreate lays the content out edge to edge and pads
 * it by the window insets. onStart asks the view model to log in to Facebook. On success it
 * requests the album list, and if the user cancels the activity finishes. On failure an error
 * dialog appears through a delayed UI-thread call, and confirming it finishes the activity. The
 * companion builds the launch intent and holds the selected-photo URL key.
 */
package com.dorvotia.common.feature_select_facebook_photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.dorvotia.common.R
import com.dorvotia.common.databinding.ActivityFacebookPhotoSelectionBinding
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FacebookPhotoSelectionActivity : Hilt_FacebookPhotoSelectionActivity() {

    private val binding by lazy { ActivityFacebookPhotoSelectionBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<FacebookPhotoSelectionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The app bar takes the top inset and the root takes the bottom inset, so content clears
        // the status and navigation bars.
        binding.root.listenWindowInsetsApplied { windowInsets ->
            binding.appBarLayout.updateSpacingAfterWindowInsetsApplied(
                windowInsets,
                updateTopPadding = true,
            )
            binding.root.updateSpacingAfterWindowInsetsApplied(
                windowInsets,
                updateBottomPadding = true,
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the login check repeats each time the activity becomes visible
        // again.
        viewModel.loginToFacebookIfNeeded(
            activity = this,
            userCanceledCallback = { finish() },
            signInSucceedCallback = { viewModel.requestAlbumList() },
            failedCallback = {
                performActionOnUiThreadWithDelay {
                    showSimpleAppStyleDialog(
                        titleStringRes = R.string.general_error_alert__title,
                        messageStringRes = R.string.login__facebook_login_failed_alert__message,
                    ) {
                        // Confirming the error dialog closes the screen.
                        finish()
                    }
                }
            },
        )
    }

    //  ACTIONS - ENTRY POINTS
    companion object {
        const val KEY_SELECTED_PHOTO_URL = "KEY_SELECTED_PHOTO_URL"
        fun createIntent(context: Context): Intent {
            return Intent(context, FacebookPhotoSelectionActivity::class.java)
        }
    }
}
