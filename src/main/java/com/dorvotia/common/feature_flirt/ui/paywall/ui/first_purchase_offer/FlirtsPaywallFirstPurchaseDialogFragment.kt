/*
 * Shows a first-purchase flirt offer as a paywall dialog, built from an offer model fetched from
 * FlagrConfig when the view is created. The model may be null, and every read goes through the
 * nullable extension properties, which supply fallback text, product and count. The view setup
 * fills the avatar, a bolded personalised title, price and legal text. The provide overrides pass
 * the parent the UI variant, the single preselected product and the loading view.
 */
package com.dorvotia.common.feature_flirt.ui.paywall.ui.first_purchase_offer

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.DialogFragmentFlirtsFirstPurchasePaywallBinding
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallFirstPurchaseOfferModel
import com.dorvotia.common.feature_flirt.ui.paywall.ui.FlirtsPaywallParentDialogFragment
import com.dorvotia.common.iab.data_source.AvailableOnTimePurchaseProducts
import com.dorvotia.common.model.profile.avatar
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.glide.load

class FlirtsPaywallFirstPurchaseDialogFragment : FlirtsPaywallParentDialogFragment() {

    private lateinit var binding: DialogFragmentFlirtsFirstPurchasePaywallBinding
    /**
     * Stays null until onViewCreated; reads before then fall back to the extension defaults.
     */
    private var model : FlirtsPaywallFirstPurchaseOfferModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentFlirtsFirstPurchasePaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super so that, if the parent calls the provide overrides during its
        // setup, they see the fetched offer rather than the fallbacks.
        model = FlagrConfig.getFlirtsPaywallFirstPurchaseOffer()
        super.onViewCreated(view, savedInstanceState)

        // The slide-in starts only once window insets have been applied and bottom padding
        // updated, so the content animates from its final padded position.
        binding.contentLayout.listenWindowInsetsApplied(
            updateBottomPadding = true
        ) {
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_from_bottom)

            binding.contentLayout.startAnimation(animation)
            binding.background.startAnimation(animation)
        }

        initEmptyArea(binding.emptyArea)
        initProfileAvatar()
        initTitle()
        initBodyText(view = binding.subtitleLabel, bodyText = model.bodyText)
        initPriceLabel(view.context)
        initCtaButton(view = binding.ctaButton, ctaText = model.ctaText)
        initLegalText(view = binding.legalTextLabel, legalText = model.legalText)
    }

    fun initProfileAvatar() {
        // Without a profile or avatar the avatar view is left as laid out.
        val avatar = viewModel.profile?.avatar ?: return

        binding.avatar.load(url = avatar.origin, thumbnailUrl = avatar.medium)
    }

    private fun initTitle() {
        val friendName = viewModel.profile?.friendName
        // A missing or blank name skips the placeholder template entirely, giving a fixed
        // untemplated title.
        if (friendName.isNullOrBlank()) {
            binding.titleLabel.text = "Send a Flirt and get noticed"
            return
        }

        val originalText = model.titleText
        val originalString = originalText

        val targetSubstring = "<name>"
        // The index is taken before replacement, so it marks where the name begins in the decoded
        // string.
        val substringStart = originalString.indexOf(targetSubstring)

        if (substringStart < 0) {
            binding.titleLabel.text = originalText
            return
        }

        // replace substitutes every occurrence, but only the first receives the bold span below.
        val decodedString = originalString.replace(
            targetSubstring,
            friendName
        )

        val spannableString = SpannableString(decodedString)

        val nameStartIndex = substringStart
        // With the fallback title and name "Ann", the placeholder sits at index 16, so "Ann" spans
        // 16 to 19; the clamp keeps the end within the string.
        val nameEndIndex = (nameStartIndex + friendName.length).coerceAtMost(decodedString.length)

        if (nameStartIndex < nameEndIndex) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                nameStartIndex,
                nameEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.titleLabel.text = spannableString
    }

    fun initPriceLabel(context: Context) {
        val flirtCount = model.flirtCount

        val flirtText = context.getQuantityStringWithDefaultFallback(
            id = R.plurals.flirts__unit,
            quantity = flirtCount,
        )

        // The displayed price is taken from the first element of the nested pair that the lookup
        // returns.
        val price = AvailableOnTimePurchaseProducts
            .getLocalizedOneTimePurchasePriceDisplay(
                productId = model.productId,
                totalAmountOfTheGood = model.flirtCount
            ).first.first

        // For one flirt this yields "1 ", the plural unit, " for " and the price, as a plain
        // string.
        binding.priceLabel.text = "$flirtCount ${flirtText} for ${price}"
    }

    override fun providePaywallUiVariant(): String {
        return model.uiVariant
    }

    override fun provideSelectedProduct(): FlirtProductModel {
        // The offer sells exactly one product, so it is always reported as preselected.
        return FlirtProductModel(
            productId = model.productId,
            flirtCount = model.flirtCount,
            preSelected = true
        )
    }

    override fun provideLoadingView(): View {
        return binding.loading
    }

}
