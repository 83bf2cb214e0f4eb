/*
 * Marks the application as being in safe mode while this screen is shown, and hands the launch
 * extras to SafeModeViewModel. When the view model's navigation trigger fires, it clears the flag,
 * opens the main activity with any forwarded bundle and finishes itself. Other code starts it
 * through navigate.
 */
package com.dorvotia.common.feature_safe_mode

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.dorvotia.common.R
import com.dorvotia.common.activities.MainActivity_
import com.dorvotia.common.app.ApplicationMain
import com.dorvotia.common.databinding.ActivitySafeModeBinding

class SafeModeActivity : AppCompatActivity() {
    private val binding by lazy { ActivitySafeModeBinding.inflate(layoutInflater) }
    private val viewModel: SafeModeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (application as ApplicationMain).underSafeMode = true

        // The extras are null when navigate was called without a bundle.
        viewModel.initial(this, intent.extras)
        initNavigation()
    }

    private fun initNavigation() {
        viewModel.navigationTrigger.observe(this@SafeModeActivity) {
            (application as ApplicationMain).underSafeMode = false
            val i = Intent(this, MainActivity_::class.java)
            // The bundle is attached only when it is non-null and not empty.
            viewModel.forwardBundle?.takeIf { !it.isEmpty() }?.let { i.putExtras(it) }
            startActivity(i)
            overridePendingTransition(R.anim.act_fade_in, R.anim.act_fade_out)
            // Finishing takes this screen off the back stack.
            finish()
        }
    }

    companion object {
        fun navigate(context: Context,bundle: Bundle? = null) {
            val intent = Intent(context, SafeModeActivity::class.java)
            bundle?.let { intent.putExtras(bundle) }
            context.startActivity(intent)
        }
    }
}
