/*
 * Debug screen for account state: two switches mirror and toggle the VIP and supercharge flags
 * held by VirtualGoodsHelper, and two buttons start server requests through a DebugViewModel
 * scoped to the host activity. Each request returns an IoStatus stream that the fragment observes.
 * The fragment shows the spinner while loading, a snackbar on success and the API error on
 * failure. The binding is created in onCreateView and must exist before onViewCreated wires the
 * controls.
 */
package com.dorvotia.common.feature_debug.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.databinding.FragmentDebugAccountBinding
import com.dorvotia.common.feature_debug.DebugViewModel
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.google.android.material.snackbar.Snackbar

class DebugAccountFragment : Fragment() {

    /**
     * Assigned in onCreateView; every init method and status handler reads it, so none may run
     * before the view exists.
     */
    private lateinit var binding: FragmentDebugAccountBinding
    /**
     * Scoped to the activity, so this instance is shared with anything else obtaining
     * DebugViewModel from the same activity.
     */
    private val viewModel by activityViewModels<DebugViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDebugAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVipSwitch()
        initSuperchargeSwitch()
        initResetMatchesButton()
        initAddRandomVisitorsButton()
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun initVipSwitch() {
        binding.vipSwitch.apply {
            // The checked state is set before the listener is attached, so the initial sync does
            // not call enableVipForDebug.
            isChecked = VirtualGoodsHelper.isVip()
            setOnCheckedChangeListener { _, isChecked ->
                VirtualGoodsHelper.enableVipForDebug(isChecked)
            }
        }
    }

    private fun initSuperchargeSwitch() {
        binding.superchargeSwitch.apply {
            // Same order as the VIP switch, so syncing the state does not trigger
            // enableSuperchargeForDebug.
            isChecked = VirtualGoodsHelper.supercharged
            setOnCheckedChangeListener { _, isChecked ->
                VirtualGoodsHelper.enableSuperchargeForDebug(isChecked)
            }
        }
    }

    private fun initResetMatchesButton() {
        binding.resetMatchedButton.setSafeOnClickListener {
            requestResetMatches()
        }
    }

    private fun initAddRandomVisitorsButton() {
        binding.addRandomVisitorsButton.setSafeOnClickListener {
            requestAddRandomVisitors()
        }
    }

    private fun requestResetMatches() {
        // Each click starts a new request with its own observer, bound to viewLifecycleOwner so
        // updates stop once the view is destroyed. Loading carries its own flag, so this one
        // branch both shows and hides the spinner.
        viewModel.requestResetMatches().observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Loading -> updateLoadingVisibility(status.loading)
                is IoStatus.Success -> showApiSucceed()
                is IoStatus.Fail -> context?.showApiError()
            }
        }
    }

    private fun requestAddRandomVisitors() {
        // Handled exactly like requestResetMatches; on Fail, context?. skips the error message if
        // the fragment is no longer attached.
        viewModel.addRandomVisitors().observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Loading -> updateLoadingVisibility(status.loading)
                is IoStatus.Success -> showApiSucceed()
                is IoStatus.Fail -> context?.showApiError()
            }
        }
    }

    private fun showApiSucceed() {
        Snackbar.make(binding.root, "API request succeed", Snackbar.LENGTH_SHORT).show()
    }
}
