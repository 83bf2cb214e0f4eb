/*
 * Shows a screen with a terms-of-use button and a support button, and it has no way back into the
 * app. Callers reach it through navigate, which replaces the calling activity. Pressing back
 * closes the whole task instead of returning. On creation it logs a viewed event and then wires
 * both buttons. Each button logs its own tap event before opening a web view or a Zendesk page
 * tagged ONBOARDING_UNDERAGE.
 */
package com.dorvotia.common.feature_age_policy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dorvotia.common.R
import com.dorvotia.common.activities.AppWebViewActivity
import com.dorvotia.common.databinding.ActivityAgeLockBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.third_party_service.ZendeskHelper
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AgeLockActivity: Hilt_AgeLockActivity()  {
    @Inject lateinit var zendeskHelper: ZendeskHelper
    companion object {

        /**
         * A null activity makes this a no-op. Otherwise the caller is finished right after
         * starting this screen, so it is not left on the back stack.
         */
        fun navigate(activity: Activity?) {

            if (activity == null)
                return

            val intent = Intent(activity, AgeLockActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityAgeLockBinding by lazy {
        ActivityAgeLockBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        binding.root.listenWindowInsetsApplied(false, true, false, true)

        // This callback replaces the default back handling. finishAffinity closes this activity
        // and those below it in the task, so back exits instead of revealing earlier screens.
        onBackPressedDispatcher.addCallback(this) {
            finishAffinity()
        }

        AccountCreationAnalytics.logAgePolicyViewedEvent()

        initPositiveButton()
        initNegativeButton()
    }

    private fun initPositiveButton() {
        binding.positiveButton.setSafeOnClickListener {
            AccountCreationAnalytics.logAgePolicyTosTappedEvent()
            val url = it.context.getString(R.string.url_terms)
            AppWebViewActivity.navigate(it.context, getString(R.string.settings__support_section__terms_of_use), url)
        }
    }

    private fun initNegativeButton() {
        binding.negativeButton.setSafeOnClickListener {
            AccountCreationAnalytics.logAgePolicySupportTappedEvent()
            // The Zendesk call runs in lifecycleScope, so the coroutine is cancelled if the
            // activity is destroyed first.
            lifecycleScope.launch {
                zendeskHelper.launchZendeskPage(this@AgeLockActivity, ZendeskHelper.ZendeskTag.ONBOARDING_UNDERAGE)
            }
        }
    }

}
