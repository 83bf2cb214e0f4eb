/*
 * Picks one of three flirt paywall dialogs, shows it, and gives those dialogs the behaviour they
 * share. The companion show reads purchase history, remote config and preferences to choose the
 * first-purchase offer, the returning-purchase offer or the regular paywall, then attaches the
 * screen, profile, visitors type and trigger as arguments. Subclasses supply the UI variant, the
 * selected product and a loading view. The base class passes the arguments to
 * FlirtsPaywallViewModel, starts purchases from the CTA, and sends back presses and empty-area
 * taps through performCancelAction. Closing the regular paywall calls show again, so a returning
 * offer can take its place.
 */
package com.dorvotia.common.feature_flirt.ui.paywall.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_flirt.analytics.FlirtsPaywallAnalytics
import com.dorvotia.common.feature_flirt.ui.setFlirtsPaywallLegalText
import com.dorvotia.common.feature_flirt.ui.paywall.FlirtsPaywallViewModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.getShownCountModulo
import com.dorvotia.common.feature_flirt.ui.paywall.model.isEnabled
import com.dorvotia.common.feature_flirt.ui.paywall.model.getLifetimePurchaseCountEquals
import com.dorvotia.common.feature_flirt.ui.paywall.model.getFlirtBalanceExhaustedHoursThreshold
import com.dorvotia.common.feature_flirt.ui.paywall.ui.first_purchase_offer.FlirtsPaywallFirstPurchaseDialogFragment
import com.dorvotia.common.feature_flirt.ui.paywall.ui.regular.FlirtsPaywallDialogFragment
import com.dorvotia.common.feature_flirt.ui.paywall.ui.returning_purchase_offer.FlirtsPaywallReturningPurchaseDialogFragment
import com.dorvotia.common.feature_flirt.ui.paywall.ui.returning_purchase_offer.getUiVariant
import com.dorvotia.common.feature_flirt.ui.paywall.ui.returning_purchase_offer.getOfferDurationMinutes
import com.dorvotia.common.feature_flirt.ui.send_flirt.logicOfSendFlirtShowsAgainFromFlirtsPaywallCanceled
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.fragment.show
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class FlirtsPaywallParentDialogFragment : Hilt_FlirtsPaywallParentDialogFragment(
    R.style.DialogFragmentStyle_Transparent
) {
    /**
     * The framework can never cancel the dialog, so every close goes through performCancelAction
     * or an explicit dismiss. onCreateDialog sets the flag again.
     */
    init { isCancelable = false }

    companion object {
        /**
         * Returns true when a dialog was shown. It returns false only when
         * showReturningOfferAfterRegularOfferClosed is true and neither offer variant qualified.
         */
        fun show(
            activity: Activity?,
            screen: Screen,
            profile: Profile?,
            visitorsType: VisitorsDataManager.VisitorsType?,
            trigger: FlirtsPaywallAnalytics.PaywallTrigger,
            pref: AppPref,
            showReturningOfferAfterRegularOfferClosed: Boolean = false,
        ): Boolean {
            val purchases = VirtualGoodsHelper.getFlirtsPurchaseUnixTimesSnapshot()
            val flirtPurchaseCount = purchases.size
            val firstOffer = FlagrConfig.getFlirtsPaywallFirstPurchaseOffer()
            val returningOffer = FlagrConfig.flirtsPaywallReturningPurchaseOffer

            // The when takes the first branch whose condition holds. With the first-purchase offer
            // enabled and no purchases, the returning branch is never checked, even if this branch
            // yields null.
            val fragment = when {
                firstOffer.isEnabled() && flirtPurchaseCount <= 0 -> {
                    val shownCountModulo = firstOffer.getShownCountModulo()
                    val flirtsPaywallShownCount = pref.flirtsPaywallShownCount
                    // For example, with a modulo of 3 and a stored shown count of 2, the result is
                    // null and the regular paywall appears. Counts of 3 or more show the
                    // first-purchase offer.
                    if (flirtsPaywallShownCount >= shownCountModulo) {
                        FlirtsPaywallFirstPurchaseDialogFragment()
                    } else {
                        null
                    }
                }

                // This branch needs a lifetime purchase count at or above the configured value.
                returningOffer.isEnabled() && flirtPurchaseCount >= returningOffer.getLifetimePurchaseCountEquals() -> {
                    val flirtBalanceExhaustedHoursThreshold =
                        returningOffer.getFlirtBalanceExhaustedHoursThreshold()
                    val mostRecentFlirtPurchaseUnixTime = purchases.first()
                    // The threshold is in hours. A threshold of 2 gives 2 × 3,600,000 = 7,200,000
                    // ms, so the balance counts as exhausted two hours after the latest purchase.
                    val exhaustionLeewayMs = (flirtBalanceExhaustedHoursThreshold * (60 * 60 * 1000)).toLong()
                    val flirtBalanceExhaustedTimeMs =
                        mostRecentFlirtPurchaseUnixTime + exhaustionLeewayMs
                    val isFlirtBalanceExhausted =
                        System.currentTimeMillis() > flirtBalanceExhaustedTimeMs
                    val uiVariant = returningOffer.getUiVariant()
                    val hasReturningOfferAlreadyBeenPurchased =
                        pref.hasFlirtsReturningOfferPurchased(uiVariant)
                    // The offer works in two stages for each uiVariant. The first qualifying open
                    // only records that the regular paywall was opened. Later opens start the
                    // countdown and show the offer until it expires.
                    if (isFlirtBalanceExhausted && !hasReturningOfferAlreadyBeenPurchased) {
                        val hasReturningOfferRegularPaywallOpened =
                            pref.hasFlirtsReturningOfferRegularPaywallOpened(uiVariant)
                        if (hasReturningOfferRegularPaywallOpened) {
                            val duration = returningOffer.getOfferDurationMinutes()
                            // This runs before the expiry is read, so the lookup below finds a
                            // countdown for this uiVariant. Once the current time passes the
                            // expiry, this branch yields null.
                            pref.ensureFlirtsReturningPurchaseOfferCountdownStarted(
                                uiVariant,
                                duration
                            )
                            val offerExpiresAtMillis =
                                pref.getFlirtsReturningPurchaseOfferExpiresAtMillis(uiVariant)
                            if (offerExpiresAtMillis != null
                                && System.currentTimeMillis() < offerExpiresAtMillis
                            ) {
                                FlirtsPaywallReturningPurchaseDialogFragment()
                            } else {
                                null
                            }
                        } else {
                            // This is not a retention screen, only flirts paywall
                            // Now we set the current uiVariant as opened
                            // The next time, the paywall will be shown with the retention offer
                            pref.setFlirtsReturningOfferRegularPaywallOpened(uiVariant)
                            null
                        }
                    } else {
                        null
                    }
                }

                else -> null
            }

            // On the re-entry from performCancelAction, the regular paywall must not open again
            // right after it was closed.
            if (showReturningOfferAfterRegularOfferClosed && fragment == null) {
                return false
            }

            // Any null from the offer branches falls back to the regular paywall.
            val finalFragment = fragment ?: FlirtsPaywallDialogFragment()

            // viewModel.initial receives this bundle in onViewCreated, so these keys must match
            // what it reads.
            val args = Bundle().apply {
                putSerializable("screen", screen)
                putParcelable("profile", profile)
                putSerializable("visitorsType", visitorsType)
                putSerializable("trigger", trigger)
            }

            finalFragment.arguments = args
            // allowStateLoss lets the show go ahead even after the activity has saved its state.
            finalFragment.show(activity, allowStateLoss = true)
            return true
        }
    }

    protected val mainViewModel: MainViewModel by activityViewModels()
    protected val viewModel: FlirtsPaywallViewModel by viewModels()
    abstract fun providePaywallUiVariant(): String
    abstract fun provideSelectedProduct(): FlirtProductModel?
    abstract fun provideLoadingView(): View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        // Only ACTION_UP of the back key is handled. While the loading view is visible, the event
        // is not consumed, and because the dialog is not cancelable, back does nothing during a
        // purchase.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (isLoading()) {
                    return@setOnKeyListener false
                }
                performCancelAction()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        return dialog
    }

    protected fun performCancelAction() {
        viewModel.analytics?.logPaywallClosedTappedEvent()
        // This is captured before dismiss, so only closing the regular variant leads to the
        // re-entry below.
        val wasRegularPaywallShown = this is FlirtsPaywallDialogFragment
        dismiss()
        if (wasRegularPaywallShown) {
            val screen = viewModel.screen
            val trigger = viewModel.trigger
            if (screen != null && trigger != null) {
                // Trace: the first show() with an exhausted balance set the regular-opened flag.
                // This call now starts the countdown and shows the returning offer, and a true
                // result skips the send-flirt follow-up.
                val isReturningShown = Companion.show(
                    activity = activity,
                    screen = screen,
                    profile = viewModel.profile,
                    visitorsType = viewModel.visitorsType,
                    trigger = trigger,
                    pref = mainViewModel.pref,
                    showReturningOfferAfterRegularOfferClosed = true
                )
                if (isReturningShown) {
                    return
                }
            }
        }
        (activity as? AppCompatActivity)?.let {
            // This runs when no returning offer replaced the closed paywall, including when the
            // screen or trigger in the view model is null.
            it.logicOfSendFlirtShowsAgainFromFlirtsPaywallCanceled()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The variant passed here is the same one the CTA later hands to proceedPurchase.
        viewModel.initial(arguments, providePaywallUiVariant())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This runs every time the dialog's view is destroyed, including the dismiss in
        // performCancelAction.
        mainViewModel.coreExpSurveyHelper.checkWhenPaywallDismissed(activity as? AppCompatActivity)
    }

    protected fun initEmptyArea(view: View){
        view.setSafeOnClickListener {
            performCancelAction()
        }
    }

    protected fun initTitleText(view: TextView, titleText: String){
        view.text = titleText
    }

    protected fun initBodyText(view: TextView, bodyText: String) {
        view.text = bodyText
    }

    protected fun initCtaButton(view: Button, ctaText: String) {
        view.text = ctaText
        // Taps do nothing when no product is selected. showLoading makes the back key ignored
        // until hideLoading is called.
        view.setSafeOnClickListener {
            val product = provideSelectedProduct()
            if (product != null) {
                showLoading()
                viewModel.proceedPurchase(providePaywallUiVariant(), product)
            }
        }
    }

    protected fun initLegalText(view: TextView, legalText: String) {
        view.setFlirtsPaywallLegalText(
            legalText,
            hyperLinkClickedCallback = { _, url ->
                when {
                    // URLs are matched by substring, and terms is checked first, so a URL
                    // containing both words logs only the terms event. Other URLs log nothing.
                    url.contains("terms") -> {
                        viewModel.analytics?.logPaywallTermsTappedEvent()
                    }
                    url.contains("privacy") -> {
                        viewModel.analytics?.logPaywallPrivacyTappedEvent()
                    }
                }
            }
        )
    }

    private fun isLoading(): Boolean {
        return provideLoadingView().isVisible
    }

    private fun showLoading() {
        provideLoadingView().isVisible = true
    }

    /**
     * hideLoading is public so the loading state can be cleared from outside the dialog, which
     * lets the back key work again.
     */
    fun hideLoading() {
        provideLoadingView().isGone = true
    }
}
