/*
 * Shows the account profile as a dialog that slides in from the bottom, and hands all rendering
 * work to an AccountProfileUiHelper. The helper is built once the view exists, from the binding,
 * the activity-scoped MainViewModel and the fragment's own AccountProfileViewModel. While the view
 * is alive, the fragment is registered on the Otto bus. VIP upgrade, location update and
 * discount-offer events each trigger a delayed refresh through the helper. Every helper call is a
 * safe call, so it does nothing until onViewCreated has run.
 */
package com.dorvotia.common.feature_account_profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.dorvotia.common.R
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.databinding.FragmentAccountProfileBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.events.VipUpgradeSucceedBroadcastEvent
import com.dorvotia.common.feature_paywall.event_bus.DiscountOfferActivatedBroadcastEvent
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.squareup.otto.Subscribe

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountProfileDialogFragment : Hilt_AccountProfileDialogFragment() {
    companion object {
        /**
         * Builds a fresh instance with no arguments and displays it over the given activity, using
         * the project's show extension.
         */
        fun show(activity: Activity) {
            AccountProfileDialogFragment().show(activity)
        }
    }

    private lateinit var binding: FragmentAccountProfileBinding
    private val viewModel: AccountProfileViewModel by viewModels()
    /**
     * Nullable because it can only be built after the binding exists in onViewCreated.
     */
    private var uiHelper: AccountProfileUiHelper? = null
    /**
     * Scoped to the host activity, so this dialog shares the instance with the activity and its
     * other fragments.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The helper is created before bus registration, so any event delivered after registering
        // already finds a helper.
        uiHelper = AccountProfileUiHelper(this, binding, mainViewModel, viewModel)
        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the helper's countdown observer together with the bus registration, so neither
        // keeps calling into a view that is gone.
        uiHelper?.removeDiscountPaywallCountdownObserver()
        BusProvider.get().unregister(this)
    }

    override fun getTheme(): Int = R.style.DialogSlideFromBottomAnimation

    fun updateProfileView() {
        uiHelper?.updateProfileView()
    }

    @Subscribe
    fun receiveVipUpgradeSucceedEvent(event: VipUpgradeSucceedBroadcastEvent) {
        // Unlike the other two handlers, this one uses performActionWithDelay rather than the
        // UI-thread variant.
        performActionWithDelay {
            uiHelper?.updateBottomViewFlipper()
        }
    }

    @Subscribe
    fun receiveLocationUpdatedEvent(event: LocationUpdatedEvent) {
        performActionOnUiThreadWithDelay {
            updateProfileView()
        }
    }

    @Subscribe
    fun receiveDiscountOfferActivatedEventEvent(event: DiscountOfferActivatedBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            uiHelper?.logicOfDiscountPaywallActivated()
        }
    }
}
