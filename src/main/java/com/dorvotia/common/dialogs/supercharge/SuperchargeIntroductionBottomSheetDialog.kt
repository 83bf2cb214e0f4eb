/*
 * Shows a bottom sheet introducing Supercharge, logs analytics when it appears and when its
 * purchase button is tapped, and requests the purchase by posting an event on the shared bus
 * rather than buying directly. It registers with the bus once its view exists and unregisters when
 * the view is destroyed, so purchase results reach it only while the view is alive. A success
 * event closes the sheet through a delayed action. The binding must be inflated in onCreateView
 * before any init helper runs.
 */
package com.dorvotia.common.dialogs.supercharge

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.BottomSheetDialogSuperchargeIntroductionBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.PurchaseBroadcastEvent
import com.dorvotia.common.events.SuperchargePurchaseSucceedBroadcastEvent
import com.dorvotia.common.feature_paywall.analytics.PaywallAnalytics
import com.dorvotia.common.feature_paywall.location.SubscribeSuperchargeFrom
import com.dorvotia.common.fragment.show
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.view_extensions.setHtml
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SuperchargeIntroductionBottomSheetDialog : Hilt_SuperchargeIntroductionBottomSheetDialog() {

    /**
     * Scoped to the hosting activity, so the price text comes from the activity's shared view
     * model rather than one owned by this sheet.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetDialogSuperchargeIntroductionBinding

    companion object {
        /**
         * Builds a new sheet on every call and passes it to the show extension with the given
         * activity.
         */
        fun show(activity: Activity) {
            val sheet = SuperchargeIntroductionBottomSheetDialog()
            sheet.show(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = BottomSheetDialogSuperchargeIntroductionBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.listenWindowInsetsApplied(updateBottomPadding = true)
        // Runs on every view creation, so a recreated view logs the shown event again.
        SuperchargeEvent.superchargeModalShown()

        // Paired with the unregister in onDestroyView, which limits purchase-success delivery to
        // the view's lifetime.
        BusProvider.get().register(this)

        initCloseButton()
        initDescriptionText()
        initBoostMeButton()
        initPriceInformation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)
    }

    private fun initCloseButton() {
        binding.closeButton.setSafeOnClickListener { dismiss() }
    }

    private fun initDescriptionText() {
        binding.description.setHtml(R.string.supercharge__introduction__description_android)
    }

    private fun initBoostMeButton() {
        // Tags the click with Screen.DPS but uses PICKS as the location. The same properties
        // object goes to analytics and into the posted request, and a bus subscriber carries out
        // the purchase.
        binding.boostMeButton.setSafeOnClickListener {
            SuperchargeEvent.superchargePurchaseClicked(Screen.DPS)
            val event = PaywallAnalytics.createSuperchargeEventProperties(SubscribeSuperchargeFrom.PICKS)
            AnalyticsManager.sendAnalyticsEvent("supercharge_cta_tapped", event)
            BusProvider.get().post(
                PurchaseBroadcastEvent.SubscribeSuperchargeBroadcastEvent(
                    SubscribeSuperchargeFrom.PICKS,
                    FlagrConfig.superchargeSku,
                    event,
                )
            )
        }
    }

    private fun initPriceInformation() {
        binding.priceInfo.text = mainViewModel.getSuperchargePriceDisplay(binding.priceInfo.context)
    }

    /**
     * Invoked by the bus on purchase success; dismissal is deferred through
     * performActionOnUiThreadWithDelay rather than done at once.
     */
    @Subscribe
    fun receiveSuperchargePurchaseSucceedEvent(event: SuperchargePurchaseSucceedBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            dismiss()
        }
    }
}
