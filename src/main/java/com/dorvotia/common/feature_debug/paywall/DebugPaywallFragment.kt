/*
 * Debug screen whose buttons open the VIP benefits dialog and two paywall variants. The view
 * binding is inflated in onCreateView, and onViewCreated then wires each button with
 * setSafeOnClickListener. Each paywall gets an arguments bundle marking it as shown from
 * NEW_SESSION. It is then shown through the DialogFragment.show extension, which dismisses a
 * dialog already registered under the same tag.
 */
package com.dorvotia.common.feature_debug.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorvotia.common.databinding.FragmentDebugPaywallBinding
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.views.PaywallFragment
import com.dorvotia.common.feature_paywall.views.ReviewModePaywall
import com.dorvotia.common.feature_paywall.views.default_offer.HighlightsBigButtonPaywall
import com.dorvotia.common.feature_vip_benefits.VipBenefitsFragment
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class DebugPaywallFragment: Fragment() {

    /**
     * Assigned in onCreateView and read by the click setup in onViewCreated; touching it before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDebugPaywallBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDebugPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVipAnimButton()
        initPaywallButtons()
    }

    private fun initVipAnimButton() {
        binding.apply {
            vipAnimButton.setSafeOnClickListener {
                showDialogFragment(VipBenefitsFragment())
            }
        }
    }

    private fun initPaywallButtons() {
        binding.apply {
            reviewModePaywallButton.setSafeOnClickListener {
                showPaywall(ReviewModePaywall())
            }
            highlightsBigButton.setSafeOnClickListener {
                showPaywall(HighlightsBigButtonPaywall())
            }
        }
    }

    /**
     * The arguments are set before show adds the fragment, because a fragment's arguments cannot
     * be replaced once its state is saved.
     */
    private fun showPaywall(paywallFragment: PaywallFragment) {
        paywallFragment.apply {
            val args = Bundle()
            args.putSerializable("showPaywallFrom", SubscribeVipFrom.NEW_SESSION)
            arguments = args
            this.show(
                activity = this@DebugPaywallFragment.activity,
                tag = PaywallFragment::class.simpleName,
                dismissCurrent = true,
            )
        }
    }

    private fun showDialogFragment(dialogFragment: SafeTransactionDialogFragment) {
        // Without a tag the extension uses the class's simple name, here "VipBenefitsFragment".
        dialogFragment.show(
            activity = activity,
        )
    }
}
