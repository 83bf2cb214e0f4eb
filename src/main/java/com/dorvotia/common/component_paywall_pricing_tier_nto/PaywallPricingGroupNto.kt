/*
 * Shows an offer end time label above a stack of tier cards inside a constraint layout, plus a
 * highlight card pinned to the preselected tier. initial fills the label, builds one card per
 * PaywallPricing chained below the label or the card before it, wires single-choice clicks, and
 * then positions the highlight card. That last step must come after the cards exist, because its
 * constraints use their generated ids. On each click the highlight card fades in only while the
 * preselected tier is the checked one, and checkedTier reports whichever card is checked.
 */
package com.dorvotia.common.component_paywall_pricing_tier_nto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dorvotia.common.databinding.ViewPaywallPrcingGroupNtoBinding
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.model.settings.PaywallSettings
import com.dorvotia.common.feature_paywall.model.ui.PaywallUi
import com.dorvotia.common.feature_paywall.model.ui.getOfferEndTimeDisplay
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class PaywallPricingGroupNto : FrameLayout {

    private val binding: ViewPaywallPrcingGroupNtoBinding
    private val pricingTierCompoundButtonList: MutableList<PaywallPricingTierNtoCompoundButton> =
        arrayListOf()

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        binding = ViewPaywallPrcingGroupNtoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // The layout editor preview uses the default night-time offer data for ui, settings and
        // tiers.
        if (isInEditMode) {
            initial(
                PaywallUi.defaultNightTimeOffer(),
                PaywallSettings.defaultNightTimeOffer(),
                PaywallPricing.defaultNightTimeOffer()
            )
        }
    }

    fun initial(
        ui: PaywallUi?,
        settings: PaywallSettings?,
        pricingTiers: List<PaywallPricing>
    ) {
        initOfferEndTime(ui, settings)

        pricingTierCompoundButtonList.clear()
        pricingTiers.forEachIndexed { index, pricing ->
            val tier = this.createAndAddPricingTierView(index)
            // The last tier is flagged so its card can take a different shape.
            tier.initial(pricing, index == pricingTiers.lastIndex)

            tier.setSafeOnClickListener {
                pricingTierCompoundButtonList.forEach { it.isChecked = it == tier }

                // The position of the clicked card in the list, which matches the index used when
                // it was built.
                val checkedIndex = pricingTierCompoundButtonList.indexOfFirst { it == tier }
                updateHighlightLabelVisibility(checkedIndex)
            }
        }
        initHighlightLabel(pricingTiers)
    }

    /**
     * Null when no card is checked.
     */
    val checkedTier: PaywallPricing?
        get() = pricingTierCompoundButtonList.firstOrNull { it.isChecked }?.tier

    private fun initOfferEndTime(
        ui: PaywallUi?,
        settings: PaywallSettings?
    ) {
        binding.offerEndTimeLabel.text = settings.getOfferEndTimeDisplay(ui)
    }

    private fun createAndAddPricingTierView(index: Int): PaywallPricingTierNtoCompoundButton {
        val view = PaywallPricingTierNtoCompoundButton(context)
        // ConstraintLayout links views by id, so each card needs a unique id before anything can
        // be constrained to it.
        view.id = generateViewId()
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Index 0 sits below the end time label, and later cards sit below the card added just
            // before. When called from initial, the list was cleared and filled in order, so index
            // - 1 finds that card; if it does not, the topToTop fallback aligns the card with the
            // label's top.
            if (index == 0) topToBottom = binding.offerEndTimeLabel.id
            else {
                val prev = pricingTierCompoundButtonList.getOrNull(index - 1)
                if (prev != null) topToBottom = prev.id
                else topToTop = binding.offerEndTimeLabel.id
            }
        }
        binding.layout.addView(view)
        pricingTierCompoundButtonList.add(view)

        return view
    }

    private fun initHighlightLabel(pricingTiers: List<PaywallPricing>) {
        // Raises the card above the tier cards, which were added after it, so they don't cover it.
        binding.highlightCard.bringToFront()

        // Only the first tier whose preselected is exactly true counts, so null and false are
        // skipped; -1 means no tier qualifies, and the card is hidden.
        val preselectedIndex = pricingTiers.indexOfFirst { it.preselected == true }
        if (preselectedIndex != -1) {
            // Example: for tiers A, B (preselected), C the index is 1, so B's highlightText is
            // shown (empty if null) and the card is anchored to B.
            binding.highlightLabel.text = pricingTiers[preselectedIndex].highlightText.orEmpty()

            pricingTierCompoundButtonList.getOrNull(preselectedIndex)?.let { preselectedTier ->
                val set = ConstraintSet()
                set.clone(binding.layout)

                // Center the highlight card on the top edge of the preselected tier
                set.connect(
                    binding.highlightCard.id,
                    ConstraintSet.TOP,
                    preselectedTier.id,
                    ConstraintSet.TOP
                )

                set.connect(
                    binding.highlightCard.id,
                    ConstraintSet.BOTTOM,
                    preselectedTier.id,
                    ConstraintSet.TOP
                )

                set.applyTo(binding.layout)
            }
        } else {
            binding.highlightCard.visibility = GONE
        }
    }

    private fun updateHighlightLabelVisibility(checkedIndex: Int) {
        val checkedTier = pricingTierCompoundButtonList.getOrNull(checkedIndex)
        // Example: with B preselected, clicking C gives index 2; C is not highlighted, so the card
        // fades to alpha 0, and clicking B fades it back to 1. The card keeps its place in the
        // layout either way, and only its opacity changes.
        val visibility = checkedTier?.isHighlightedTier ?: false

        with(binding.highlightCard) {
            val anim = animate()
            anim.alpha(if (visibility) 1f else 0f)
        }
    }
}
