/*
 * Shows the account profile screen by inflating a binding and handing it, with a fragment-scoped
 * view model and the activity-shared MainViewModel, to AccountProfileUiHelper, which does the
 * drawing. The fragment is registered on the Otto bus only from onViewCreated to onDestroyView. It
 * forwards VIP upgrade, location and discount offer events to the helper after a delay.
 */
package com.dorvotia.common.feature_account_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.databinding.FragmentAccountProfileBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.events.VipUpgradeSucceedBroadcastEvent
import com.dorvotia.common.feature_paywall.event_bus.DiscountOfferActivatedBroadcastEvent
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MeFragment : Hilt_MeFragment() {

    private val viewModel: AccountProfileViewModel by viewModels()
    /**
     * Obtained from the host activity, so this instance is shared with other users of that
     * activity's view models.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Null until onViewCreated; every caller uses a safe call, so nothing runs before the helper
     * exists.
     */
    private var uiHelper: AccountProfileUiHelper? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccountProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(updateTopPadding = true)
        uiHelper = AccountProfileUiHelper(
            fragment = this,
            binding = binding,
            mainViewModel = mainViewModel,
            viewModel = viewModel
        )
        // Registered after the helper is built, so delivered events find uiHelper set.
        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the helper's countdown observer, then leaves the bus so no further events reach
        // this fragment.
        uiHelper?.removeDiscountPaywallCountdownObserver()
        BusProvider.get().unregister(this)
    }

    /**
     * Also called by the location event handler; does nothing before onViewCreated.
     */
    fun updateProfileView() {
        uiHelper?.updateProfileView()
    }

    //region========================================= EVENTS =================================================

    @Subscribe
    fun receiveVipUpgradeSucceedEvent(event: VipUpgradeSucceedBroadcastEvent) {
        // uiHelper is read when the delayed action runs, not when the event arrives.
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
        performActionOnUiThreadWithDelay() {
            uiHelper?.logicOfDiscountPaywallActivated()
        }
    }

    //endregion
}
