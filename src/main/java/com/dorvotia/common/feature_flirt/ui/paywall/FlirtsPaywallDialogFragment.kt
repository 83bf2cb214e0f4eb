/*
 * Shows the flirts paywall as a non-cancelable dialog that slides up from the bottom. The
 * companion show packs the screen, profile, visitors type and trigger into the fragment arguments,
 * and onViewCreated passes them to viewModel.initial. Only after that call do the init steps read
 * viewModel.flirtsPaywallModel to fill the title, body, product list, button texts and legal text.
 * The back key, a tap on the empty area and the cancel button all lead to performCancelAction.
 * Tapping the CTA shows the loading view and starts the purchase with the selected product. While
 * the loading view is visible, the back key is ignored.
 */
package com.dorvotia.common.feature_flirt.ui.paywall

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.dorvotia.common.R
import com.dorvotia.common.databinding.DialogFragmentFlirtsPaywallBinding
import com.dorvotia.common.feature_flirt.analytics.FlirtsPaywallAnalytics
import com.dorvotia.common.feature_flirt.ui.generateFlirtsRefreshExplanationOnPaywall
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.feature_flirt.ui.paywall.ui.getCancelText
import com.dorvotia.common.feature_flirt.ui.paywall.ui.getCtaText
import com.dorvotia.common.feature_flirt.ui.paywall.ui.getHighlightText
import com.dorvotia.common.feature_flirt.ui.paywall.ui.getLegalText
import com.dorvotia.common.feature_flirt.ui.paywall.ui.getProductList
import com.dorvotia.common.feature_flirt.ui.paywall.ui.getTitleText
import com.dorvotia.common.feature_flirt.ui.paywall.ui.setFlirtsPaywallLegalText
import com.dorvotia.common.feature_flirt.ui.send_flirt.logicOfSendFlirtShowsAgainFromFlirtsPaywallCanceled
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.setSafeOnClickListener

internal class FlirtsPaywallDialogFragment : SafeTransactionDialogFragment(
    R.style.DialogFragmentStyle_Transparent,
    isFullScreen = false
) {
    /**
     * Assigned in onCreateView, so any access before the view exists, including through
     * updateLoadingVisibility or isLoading, throws because the property is still uninitialized.
     */
    private lateinit var binding: DialogFragmentFlirtsPaywallBinding

    private val viewModel by viewModels<FlirtsPaywallViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Stops the platform from closing the dialog on its own when back is pressed or
            // outside is touched, so every way of closing it goes through performCancelAction.
            this@FlirtsPaywallDialogFragment.isCancelable = false

            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Leaving the event unconsumed while loading does not close the dialog,
                    // because the dialog is not cancelable, so back has no effect during a
                    // purchase.
                    if (isLoading()) return@setOnKeyListener false

                    performCancelAction()
                    return@setOnKeyListener true
                }

                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogFragmentFlirtsPaywallBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the init calls below, since each of them reads
        // viewModel.flirtsPaywallModel.
        viewModel.initial(arguments)

        binding.layout.listenWindowInsetsApplied(refresh = true) {
            // One Animation instance runs on both the layout and the background, so the two slide
            // in together.
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_from_bottom)
            binding.layout.startAnimation(animation)
            binding.background.startAnimation(animation)
        }

        initEmptyArea()
        initTitle()
        initBody()
        initFlirtsProductGroup()
        initCtaButton()
        initCancelButton()
        initLegalText()
    }

    /**
     * Covers the outside-touch dismissal that isCancelable = false turns off.
     */
    private fun initEmptyArea() {
        binding.emptyArea.setSafeOnClickListener {
            performCancelAction()
        }
    }

    private fun initTitle() {
        binding.title.setText(
            getTitleText(viewModel.flirtsPaywallModel)
        )
    }

    private fun initBody() {
        binding.body.setText(
            generateFlirtsRefreshExplanationOnPaywall(
                flirtsPaywallModel = viewModel.flirtsPaywallModel
            )
        )
    }

    private fun initFlirtsProductGroup() {
        binding.productGroup.initial(
            products = getProductList(
                flirtsPaywallModel = viewModel.flirtsPaywallModel
            ),
            highlightText = getHighlightText(
                flirtsPaywallModel = viewModel.flirtsPaywallModel
            )
        )
    }

    /**
     * Returns null when no product is selected, and the CTA then ignores the tap.
     */
    private fun getCurrentSelectedProduct(): FlirtProductModel? {
        return binding.productGroup.getSelectedFlirtsProductModel()
    }

    private fun initCtaButton() {
        binding.ctaButton.setText(getCtaText(viewModel.flirtsPaywallModel))
        binding.ctaButton.setSafeOnClickListener {
            val product = getCurrentSelectedProduct() ?: return@setSafeOnClickListener
            // Shown before the purchase starts, so the back key is already ignored when
            // proceedPurchase runs.
            updateLoadingVisibility(visible = true)
            viewModel.proceedPurchase(product = product)
        }
    }

    private fun initCancelButton() {
        binding.cancelButton.setText(getCancelText(viewModel.flirtsPaywallModel))
        binding.cancelButton.setSafeOnClickListener {
            performCancelAction()
        }
    }

    private fun performCancelAction() {
        // Skipped when analytics is null. The dialog is dismissed in any case.
        viewModel.analytics?.logPaywallClosedTappedEvent()
        dismiss()
        (activity as? AppCompatActivity)?.run {
            logicOfSendFlirtShowsAgainFromFlirtsPaywallCanceled()
        }
    }

    private fun initLegalText() {
        val legalText = getLegalText(flirtsPaywallModel = viewModel.flirtsPaywallModel)

        binding.legalTextLabel.setFlirtsPaywallLegalText(legalText) { _, url ->
            when {
                url.contains(other = "terms") -> {
                    viewModel.analytics?.logPaywallTermsTappedEvent()
                }

                url.contains(other = "privacy") -> {
                    viewModel.analytics?.logPaywallPrivacyTappedEvent()
                }
            }
        }
    }

    /**
     * Besides the spinner, this flag decides whether the back key is ignored.
     */
    fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.isVisible = visible
    }

    fun isLoading(): Boolean = binding.loading.isVisible

    companion object {
        /**
         * Stores the values as fragment arguments, so they are kept if the fragment is recreated.
         * visitorsType may be null.
         */
        fun show(
            activity: Activity?,
            screen: Screen,
            profile: Profile,
            visitorsType: VisitorsDataManager.VisitorsType?,
            trigger: FlirtsPaywallAnalytics.PaywallTrigger
        ) {
            FlirtsPaywallDialogFragment()
                .apply {
                    arguments = bundleOf(
                        "screen" to screen,
                        "profile" to profile,
                        "visitorsType" to visitorsType,
                        "trigger" to trigger,
                    )
                }
                .show(fragmentActivity = activity, requireActivity = true)
        }
    }
}
