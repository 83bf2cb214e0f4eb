package com.dorvotia.common.feature_login

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.currentFragment
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_login.ui.LoginFragment
import com.dorvotia.common.feature_phone_number_verification.ui.PhoneLoginFragment
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Shadows.shadowOf

/** A new install's start, then the user's steps of phone sign-in, as the sign-in and sign-up job tests take them. */
object PhoneSignInSteps {

    /** Starts the app, taps phone login on the login screen and sends the code to a US [number]. */
    fun startAndEnterPhoneNumber(number: String): LaunchActivity {
        val app = AppHost.startApp()
        val launch = AppHost.launch(app)
        val login = waitFor { launch.currentFragment() as? LoginFragment }
        login.requireView().findViewById<View>(R.id.phoneLoginButton).performClick()
        val phone = waitFor { launch.currentFragment() as? PhoneLoginFragment }
        phone.requireView().findViewById<TextInputLayout>(R.id.phoneNumberInputLayout).editText!!.setText(number)
        phone.requireView().findViewById<View>(R.id.verifyPhoneNumberButton).performClick()
        val otp = phone.requireView().findViewById<View>(R.id.enterOtpView)
        waitFor { otp.isShown.takeIf { it } }
        return launch
    }

    /** Types the six digits of [code] into the code page and taps verify. */
    fun LaunchActivity.enterCode(code: String) {
        val otp = findViewById<View>(R.id.enterOtpView)
        listOf(R.id.otpCode1, R.id.otpCode2, R.id.otpCode3, R.id.otpCode4, R.id.otpCode5, R.id.otpCode6)
            .forEachIndexed { i, id -> otp.findViewById<TextInputLayout>(id).editText!!.setText(code[i].toString()) }
        otp.findViewById<View>(R.id.verifyOtpButton).performClick()
    }

    /** The user allows what the system's permission dialog asks. */
    fun Activity.allowRequestedPermissions() {
        val request = waitFor { shadowOf(this).nextStartedActivity?.takeIf { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS } }
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        shadowOf(application).grantPermissions(*names)
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
    }
}
