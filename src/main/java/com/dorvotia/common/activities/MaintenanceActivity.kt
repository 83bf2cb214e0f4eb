/*
 * Shows a maintenance screen whose text, button label and link come from a MaintenanceRs passed in
 * by navigate. While the screen is resumed, a coroutine polls the repository. It opens
 * LaunchActivity once the server reports that maintenance is over. onResume starts a fresh polling
 * job and onPause cancels it, so polling runs only while the screen is in the foreground.
 */
package com.dorvotia.common.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorvotia.common.R
import com.dorvotia.common.api.repository.BwfNewRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ActivityMaintenanceBinding
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.model.MaintenanceRs
import com.dorvotia.common.view_extensions.updateMargins
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MaintenanceActivity : Hilt_MaintenanceActivity() {

    @Inject
    lateinit var repository: BwfNewRepository

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityMaintenanceBinding.inflate(layoutInflater)
    }

    /**
     * Holds the polling coroutine for the current resumed period; each onResume replaces it and
     * each onPause cancels it.
     */
    private var maintenanceJob: Job? = null

    private fun fetchData(): MaintenanceRs? {
        // Returns null when there are no extras or nothing is stored under KEY_DATA; onCreate then
        // skips the text and button setup, so both keep their layout state.
        return intent.extras?.let { BundleCompat.getParcelable(it, KEY_DATA, MaintenanceRs::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        fetchData()?.let {
            initDescriptionText(it)
            initVisitOurBlogButton(it)
        }
    }

    override fun onResume() {
        super.onResume()

        requestApi()
    }

    override fun onPause() {
        super.onPause()

        stopApiRequest()
    }

    private fun initDescriptionText(data: MaintenanceRs) {
        with(binding.maintenanceDescription) {
            // Server text takes priority; a null description falls back to the bundled string
            // resource.
            setText(data.description ?: getString(R.string.maintenance__description))
        }
    }

    private fun initVisitOurBlogButton(data: MaintenanceRs) {
        with(binding.buttonVisitBlog) {
            setText(data.buttonText ?: getString(R.string.maintenance__cta))
            // Keep the button above the system bars
            val baseBottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            // The base margin is read once, outside the listener, so repeated inset dispatches do
            // not add up: with a base of 16 and a bottom inset of 48, every dispatch sets 64, not
            // 16+48+48.
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Adds the system-bar bottom inset to the original bottom margin; without
                // MarginLayoutParams the margin counts as 0.
                view.updateMargins(bottom = baseBottomMargin + insets.bottom)
                // Consuming the insets keeps them from being dispatched further down to the
                // button's children.
                WindowInsetsCompat.CONSUMED
            }
            setSafeOnClickListener {
                // A null link is passed on as an empty string.
                AppWebViewActivity.navigate(it.context, url = data.link ?: "")
            }
        }
    }

    private fun requestApi() {
        // Each round waits maintenanceCheckFrequency before asking the server, then either leaves
        // or runs the next round within the same maintenanceJob.
        maintenanceJob = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                // The first request comes only after a full delay, so resuming never triggers an
                // immediate check.
                delay(FlagrConfig.maintenanceCheckFrequency)
                val rs = repository.requestMaintenance()

                // Only an explicit false ends the loop; a null response gives rs?.maintenance ==
                // null, null == false is false, and polling continues.
                if (rs?.maintenance == false) {
                    LaunchActivity.navigate(this@MaintenanceActivity)
                    break
                }
            }
        }
    }

    /**
     * Cancellation takes effect at the coroutine's next suspension point, typically inside delay.
     */
    private fun stopApiRequest() {
        maintenanceJob?.cancel()
    }

    companion object {
        private const val KEY_DATA = "data"

        /**
         * Parcels the data under KEY_DATA, the key that fetchData reads back in onCreate.
         */
        fun navigate(context: Context, data: MaintenanceRs) {
            val intent = Intent(context, MaintenanceActivity::class.java).apply {
                putExtra(KEY_DATA, data)
            }
            context.startActivity(intent)
        }
    }
}
