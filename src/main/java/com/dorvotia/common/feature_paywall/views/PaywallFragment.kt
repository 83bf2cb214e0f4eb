/*
 * Base class for the paywall dialogs. The companion factory picks a concrete subclass from the
 * configured offer, stores the entry source in its arguments and shows it. When the view is
 * created, that source is read back and passed to the view model, and a discount countdown may be
 * started on the activity-scoped view model. Subclasses then fill in their UI through four hooks,
 * called in a fixed order. Both close paths report a close event and run the survey check, and
 * every view teardown runs the launch-step check.
 */
package com.dorvotia.common.feature_paywall.views

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.feature_paywall.PaywallViewModel
import com.dorvotia.common.feature_paywall.helper.getCtaText
import com.dorvotia.common.feature_paywall.helper.getLegalTextLabel
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.isNewUserDiscountOffer
import com.dorvotia.common.feature_paywall.model.isNightTimeDiscountOfferRotatingTitleVersion
import com.dorvotia.common.feature_paywall.model.isNightTimeDiscountOfferVideoVersion
import com.dorvotia.common.feature_paywall.model.isReturningDiscountOffer
import com.dorvotia.common.feature_paywall.views.default_offer.HighlightsBigButtonPaywall
import com.dorvotia.common.feature_paywall.views.discount_offer.NewUserDiscountPaywallFragment
import com.dorvotia.common.feature_paywall.views.discount_offer.ReturningUserDiscountPaywallFragment
import com.dorvotia.common.feature_paywall.views.discount_offer.night_time.NightTimeOfferRotatingTitlePaywallFragment
import com.dorvotia.common.feature_paywall.views.discount_offer.night_time.NightTimeOfferVideoPaywallFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.setHtml
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class PaywallFragment : Hilt_PaywallFragment() {

    protected val viewModel: PaywallViewModel by viewModels()
    /**
     * Activity-scoped, so the discount countdown started here lives in a view model shared with
     * the host activity rather than dying with this dialog.
     */
    protected val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Returns null when there are no arguments or the key is absent. The key must match the one
     * written in show.
     */
    private fun getShowPaywallFromBundle(): SubscribeVipFrom? = this.arguments?.let {
        BundleCompat.getSerializable(
            it,
            "showPaywallFrom",
            SubscribeVipFrom::class.java,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the countdown check and the init hooks, so both work from a view model
        // already set up for this entry source.
        viewModel.initial(getShowPaywallFromBundle())
        if (viewModel.isCountdownTypeDiscountPaywall()) {
            mainViewModel.startADiscountCountdown(viewModel.paywallModel)
        }

        this.initCloseButton()
        this.initPricingTiers()
        this.initContinueButton()
        this.initLegalText()
    }

    /**
     * Each hook is called once from onViewCreated, in the declared order.
     */
    abstract fun initCloseButton()
    abstract fun initPricingTiers()
    abstract fun initContinueButton()
    abstract fun initLegalText()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or outside touch reports true. The close button reports false and uses
        // dismiss, which does not go through onCancel, so each path reports once.
        performCancelAction(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, whichever way the dialog was closed.
        viewModel.checkAppLaunchStepWhenPaywallClosed(this.activity)
    }

    protected fun setUpCloseButton(view: View) {
        view.setSafeOnClickListener {
            performCancelAction(false)
            dismiss()
        }
    }

    private fun performCancelAction(isBackButtonClick: Boolean) {
        viewModel.sendPaywallCloseEvent(isBackButtonClick)
        // The safe cast passes null when the fragment is detached or the host is not an
        // AppCompatActivity.
        mainViewModel.coreExpSurveyHelper.checkWhenPaywallDismissed(this.activity as? AppCompatActivity)
    }

    protected fun setTitleText(textView: TextView) {
        // A null title becomes an empty string, so the view is cleared rather than keeping its
        // layout text.
        textView.setHtml(viewModel.paywallUi.title ?: "")
    }

    protected fun TextView.setLegalTextLabel() {
        text = viewModel.paywallUi.getLegalTextLabel()
    }

    protected fun TextView.setCtaText() {
        text = viewModel.paywallUi.getCtaText()
    }

    protected fun setHeaderText(textView: TextView) {
        // Set as plain text, unlike the title and subtitle, which go through setHtml.
        textView.text = viewModel.paywallUi.headerTitle ?: ""
    }

    protected fun setSubtitleText(textView: TextView) {
        textView.setHtml(viewModel.paywallUi.subtitle ?: "")
    }

    companion object {
        fun show(activity: Activity?, subscribeVipFrom: SubscribeVipFrom) {
            val paywall = FlagrConfig.getPaywall(subscribeVipFrom)

            // Pick the paywall variant for the configured offer
            val paywallView = if (SensitiveFeatureController.useReviewModePaywall()) {
                ReviewModePaywall()
            } else if (paywall.isNewUserDiscountOffer()) {
                NewUserDiscountPaywallFragment()
            } else if (paywall.isReturningDiscountOffer()) {
                ReturningUserDiscountPaywallFragment()
            } else if (paywall.isNightTimeDiscountOfferVideoVersion()) {
                NightTimeOfferVideoPaywallFragment()
            } else if (paywall.isNightTimeDiscountOfferRotatingTitleVersion()) {
                NightTimeOfferRotatingTitlePaywallFragment()
            } else {
                HighlightsBigButtonPaywall()
            }

            val arguments = Bundle().apply {
                // Same key that getShowPaywallFromBundle reads back.
                putSerializable("showPaywallFrom", subscribeVipFrom)
            }
            paywallView.arguments = arguments

            // Every variant shares the same tag, the base class's simple name.
            paywallView.show(activity, PaywallFragment::class.simpleName, true)
        }
    }
}
