/*
 * Shows a notification-permission prompt during onboarding, then hands off to the location request
 * screen. onCreate asks PnPermissionHelper whether to prompt; if not, it forwards at once without
 * setting any layout. Every exit leads to navigateToRequestLocation: a grant or denial, the skip
 * button, or a device below API 33. That method passes this activity's intent extras on and
 * finishes.
 */
package com.dorvotia.common.feature_pn_permission_request

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dorvotia.common.databinding.ActivityPnRequestBinding
import com.dorvotia.common.feature_location_request.RequestLocationActivity
import com.dorvotia.common.preferences.PreferencesUtil
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.pnPermission

class PnPermissionRequestActivity : AppCompatActivity() {

    private val binding by lazy { ActivityPnRequestBinding.inflate(layoutInflater) }
    private val pref by lazy { PreferencesUtil(this) }
    /**
     * Fixed to ONBOARDING and passed to every helper call, so all shown, result and button events
     * carry the same source.
     */
    private val source by lazy { PnPermissionHelper.Source.ONBOARDING }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which the
     * result API requires. The callback logs the outcome and moves on whether or not permission
     * was granted.
     */
    private val pnPermissionResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            PnPermissionHelper.sendPermissionResultEvent(isGranted, this, source)
            navigateToRequestLocation()
        }

    companion object {
        fun navigate(context: Context, extras: Bundle? = null) {
            val intent = Intent(context, PnPermissionRequestActivity::class.java)
            // Extras given here later travel on to RequestLocationActivity through intent.extras.
            extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PnPermissionHelper.shouldAskPnPermission(this)) {
            setContentView(binding.root)
            initText()
            initCtaButton()
            initNotNowButton()
            PnPermissionHelper.sendShownEvent(this, source)
        } else {
            navigateToRequestLocation()
        }
    }

    private fun requestPnPermission() {
        // The notification permission can only be requested at runtime from API 33 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Recorded in preferences before the system dialog is launched.
            pref.setPnPermissionAsked()
            pnPermissionResult.launchWithResult(pnPermission)
        } else {
            navigateToRequestLocation()
        }
    }

    private fun initText() {
        PnPermissionHelper.setUpTitle(binding.text)
    }

    private fun initCtaButton() {
        PnPermissionHelper.setUpCtaButton(source, binding.ctaButton) { requestPnPermission() }
    }

    private fun initNotNowButton() {
        PnPermissionHelper.setUpSkipButton(source, binding.skipButton) { navigateToRequestLocation() }
    }

    private fun navigateToRequestLocation() {
        RequestLocationActivity.navigate(this, intent.extras)
        overridePendingTransition(com.dorvotia.common.R.anim.act_fade_in, com.dorvotia.common.R.anim.act_fade_out)
        // Finishing removes this screen from the back stack, so pressing back on the location
        // screen does not return here.
        finish()
    }
}
