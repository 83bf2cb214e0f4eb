/*
 * Opens a bare screen whose only button shows FlirtsPaywallReturningPurchaseDialogFragment. The
 * layout is drawn edge to edge, with bottom-inset padding so content is not hidden behind the
 * navigation bar.
 */
package com.dorvotia.common.feature_test

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.dorvotia.common.databinding.ActivityTestBinding
import com.dorvotia.common.feature_flirt.ui.paywall.ui.returning_purchase_offer.FlirtsPaywallReturningPurchaseDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestActivity : Hilt_TestActivity() {

    private val binding by lazy { ActivityTestBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the window draws behind the system bars. That is why
        // the inset listener below is needed.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only the bottom inset is requested here; the top inset is not.
        binding.root.listenWindowInsetsApplied(updateBottomPadding = true)

        // Each tap builds a new dialog instance, so repeated taps can stack dialogs if the click
        // guard lets them through.
        binding.button.setSafeOnClickListener {
            FlirtsPaywallReturningPurchaseDialogFragment().show(this)
        }
    }
}
