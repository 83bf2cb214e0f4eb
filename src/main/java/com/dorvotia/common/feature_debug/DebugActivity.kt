/*
 * Hosts a tabbed debug screen. onCreate draws edge to edge, applies window insets to the root
 * view, wires the close button and binds a tab strip to a pager that DebugPagerAdapter fills. The
 * activity stays registered with the shared event bus from onCreate to onDestroy, and onDestroy
 * also asks the view model's visitors data manager to preload visitors.
 */
package com.dorvotia.common.feature_debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dorvotia.common.databinding.ActivityDebugBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugActivity : Hilt_DebugActivity() {

    private val viewModel: DebugViewModel by viewModels()

    private val binding: ActivityDebugBinding by lazy {
        ActivityDebugBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is set up for edge-to-edge drawing before any
        // content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.listenWindowInsetsApplied(false, true, false, true)
        initToolbar()
        initTabLayoutWithViewPager()
        BusProvider.get().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so the bus keeps no reference to a destroyed
        // activity.
        BusProvider.get().unregister(this)
        viewModel.visitorsDataManager.preloadVisitors()
    }

    private fun initToolbar() {
        binding.closeButton.setSafeOnClickListener {
            finish()
        }
    }

    private fun initTabLayoutWithViewPager() {
        with(binding) {
            val adapter = DebugPagerAdapter(this@DebugActivity)
            viewPager.adapter = adapter

            // The pager's adapter must be set before attach, which throws otherwise. A position
            // with no entry gets null tab text.
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position ->
                tab.text = adapter.getTabName(position)
            }.attach()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, DebugActivity::class.java)

        fun navigate(context: Context) {
            context.startActivity(createIntent(context))
        }
    }
}
