package com.dorvotia.common.feature_flirt.ui.paywall.ui.regular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.DialogFragmentFlirtsPaywallBinding
import com.dorvotia.common.feature_flirt.ui.generateFlirtsRefreshExplanationOnPaywall
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallModel
import com.dorvotia.common.feature_flirt.ui.paywall.ui.FlirtsPaywallParentDialogFragment
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

/**
 * A dialog fragment for the Flirts paywall UI.
 * This fragment displays a paywall with a title, body text, product group, and various buttons.
 * It extends [FlirtsPaywallParentDialogFragment] to reuse common paywall dialog logic.
 */
class FlirtsPaywallDialogFragment : FlirtsPaywallParentDialogFragment() {

    private lateinit var binding: DialogFragmentFlirtsPaywallBinding

    private lateinit var model: FlirtsPaywallModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentFlirtsPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so model is already initialized if the parent calls
        // the overrides below during its own setup; reading an unset lateinit throws
        // UninitializedPropertyAccessException.
        model = FlagrConfig.getFlirtsPaywall() // Data source for this paywall

        super.onViewCreated(view, savedInstanceState)

        // Once window insets are applied, slide the layout and background in from the bottom
        binding.layout.listenWindowInsetsApplied(updateBottomPadding = true) {
            // One Animation instance drives both views, so the layout and background slide in
            // together.
            val slideAnimation = AnimationUtils.loadAnimation(view.context, R.anim.slide_from_bottom)
            binding.layout.startAnimation(slideAnimation)
            binding.background.startAnimation(slideAnimation)
        }

        // Initialize UI components
        initEmptyArea(binding.emptyArea)
        initTitleText(binding.title, model.getTitleText())
        initBodyText(binding.body, model.generateFlirtsRefreshExplanationOnPaywall())
        initFlirtsProductGroup()
        initCtaButton(binding.ctaButton, model.getCtaText())
        initCancelButton()
        initLegalText(binding.legalTextLabel, model.getLegalText())
        
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, so a view recreated by a configuration change is counted
        // again.
        mainViewModel.pref.addFlirtsPaywallShownCount() // Increment paywall shown count when the view is destroyed
    }

    /**
     * Initializes the product group UI with dynamic data from [FlagrConfig].
     */
    private fun initFlirtsProductGroup() {
        val productList = model.getProductList()
        // The list is already filtered by isValid and may be empty if every product failed that
        // check.
        binding.productGroup.initial(productList, model.getHighlightText())
    }

    /**
     * Retrieves the currently selected Flirt product from the product group.
     */
    private fun getCurrentSelectedProduct(): FlirtProductModel? {
        return binding.productGroup.getSelectedFlirtsProductModel()
    }

    /**
     * Initializes the cancel button, setting its text and click listener.
     */
    private fun initCancelButton() {
        val cancelBtn = binding.cancelButton
        cancelBtn.text = model.getCancelText()
        cancelBtn.setSafeOnClickListener { performCancelAction() }
    }
    
    // --- Overrides from FlirtsPaywallParentDialogFragment ---

    override fun providePaywallUiVariant(): String = model.getUiVariant()

    /**
     * Read at call time, so this returns the product the user has selected most recently, not the
     * one selected first.
     */
    override fun provideSelectedProduct(): FlirtProductModel? = getCurrentSelectedProduct()

    override fun provideLoadingView(): View = binding.loading
    // --- End of overrides ---
}
