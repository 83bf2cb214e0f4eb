/*
 * Handles a config-presets deep link. onCreate hands the launching intent to the view model, which
 * reports success or an error message through a callback. On success the task is cleared and
 * LaunchActivity is started. On failure a dialog is shown, and its OK button does the same.
 * Dialogs are tracked so onDestroy can dismiss any still open.
 */
package com.dorvotia.common.feature_config_presets

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dorvotia.common.databinding.ActivityConfigPresetsBinding
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfigPresetsActivity: Hilt_ConfigPresetsActivity()  {
    private val binding: ActivityConfigPresetsBinding by lazy {
        ActivityConfigPresetsBinding.inflate(layoutInflater)
    }

    private val viewModel: ConfigPresetsViewModel by viewModels()

    private val alertList: MutableList<AlertDialog?> = mutableListOf() // dialogs shown here, dismissed in onDestroy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.performDeepLink(intent) { success: Boolean, errorMsg: String? ->
            if (!success) {
                // A null error message is shown as an empty dialog text.
                showAlert(errorMsg ?: "", false)
            } else {
                finishActivity()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        alertList.forEach { alertDialog: AlertDialog? ->
            alertDialog?.dismiss()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The new intent's data is ignored. Passing true makes OK only close the dialog, so the
        // deep link already running can still finish.
        showAlert("The previous deep link is currently in progress. Please wait and then try again later.", true)
    }

    /**
     * Every activity in the task is closed first, then LaunchActivity takes over.
     */
    private fun finishActivity() {
        finishAffinity()
        LaunchActivity.navigate(this)
    }

    private fun showAlert(message: String, isCalledFromNewIntent: Boolean) {
        // The dialog is only created, and added to alertList, when this delayed action runs.
        performActionOnUiThreadWithDelay {
            val dialog = showAppStyleDialog(
                message = message,
                positiveButtonText = "OK",
                positiveButtonListener = {
                    if (!isCalledFromNewIntent) {
                        finishActivity()
                    }
                }
            )

            alertList += dialog
        }
    }
}
