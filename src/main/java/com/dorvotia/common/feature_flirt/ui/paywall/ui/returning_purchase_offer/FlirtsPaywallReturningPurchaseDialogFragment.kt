/*
 * Shows a returning-purchase offer paywall for one flirt pack, filling its texts, prices and
 * discount badge from a config model that is read in onViewCreated. The parent fragment gets the
 * UI variant, the preselected product and the loading view through the provide overrides, so those
 * depend on the model already being loaded. One price lookup returns nested pairs, which are split
 * between the per-flirt labels and the total label. A countdown then runs against an expiry time
 * kept in preferences under the UI variant, and it redraws every second while the view is started.
 */
package com.dorvotia.common.feature_flirt.ui.paywall.ui.returning_purchase_offer

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.DialogFragmentFlirtsReturningPurchasePaywallBinding
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallReturningPurchaseOfferModel
import com.dorvotia.common.feature_flirt.ui.paywall.ui.FlirtsPaywallParentDialogFragment
import com.dorvotia.common.iab.data_source.AvailableOnTimePurchaseProducts
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FlirtsPaywallReturningPurchaseDialogFragment : FlirtsPaywallParentDialogFragment() {
    private lateinit var binding: DialogFragmentFlirtsReturningPurchasePaywallBinding
    /**
     * Stays null until onViewCreated assigns it from the config, and the getters below are called
     * on this nullable value.
     */
    private var model: FlirtsPaywallReturningPurchaseOfferModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentFlirtsReturningPurchasePaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun providePaywallUiVariant(): String {
        return model.getUiVariant()
    }

    /**
     * Both the product id and the count come from the same model as the price lookup, so the
     * purchased product matches the one shown; it is marked preselected because the screen offers
     * no other product.
     */
    override fun provideSelectedProduct(): FlirtProductModel {
        return FlirtProductModel(
            productId = model.getProductId(),
            flirtCount = model.getFlirtCount(),
            preSelected = true,
        )
    }

    override fun provideLoadingView(): View {
        return binding.loading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This assignment comes before super.onViewCreated, so the provide overrides already see
        // the loaded config if the parent calls them during that step.
        model = FlagrConfig.flirtsPaywallReturningPurchaseOffer
        super.onViewCreated(view, savedInstanceState)

        // делаем все отступы динамически
        view.listenWindowInsetsApplied { windowInsets ->
            binding.header.updateSpacingAfterWindowInsetsApplied(
                insets = windowInsets,
                updateTopMargin = true,
            )
            binding.footerFlow.updateSpacingAfterWindowInsetsApplied(
                insets = windowInsets,
                updateBottomMargin = true,
            )
        }

        initCloseButton()
        initDiscountLabel()

        initTitleText(binding.titleLabel, model.getTitleText())
        initBodyText(binding.subtitleLabel, model.getBodyText())
        initCtaButton(binding.ctaButton, model.getCtaText())
        initLegalText(binding.legalTextLabel, model.getLegalText())

        // The nested pairs are read this way below: first.first is the total price text,
        // first.second is the discounted price per flirt, and second.second is the original price
        // per flirt, which is shown struck through.
        val oneTimePurchaseProductRecord = AvailableOnTimePurchaseProducts
            .getLocalizedOneTimePurchasePriceDisplay(
                productId = model.getProductId(),
                totalAmountOfTheGood = model.getFlirtCount(),
                discountOfOriginPrice = model.getDiscountValue()
            )

        initPricePerFlirtLabels(view.context, oneTimePurchaseProductRecord)
        initFullPriceLabel(oneTimePurchaseProductRecord)

        startReturningOfferCountdownIfNeeded()
    }

    private fun startReturningOfferCountdownIfNeeded() {
        val expiresAtMillis = mainViewModel.pref.getFlirtsReturningPurchaseOfferExpiresAtMillis(
            paywallId = model.getUiVariant()
        ) ?: return

        // There is no countdown when no expiry is stored for this variant or the offer has already
        // expired, and then the countdown labels keep their layout text.
        if (expiresAtMillis <= System.currentTimeMillis()) return

        viewLifecycleOwner.lifecycleScope.launch {
            // This cancels the loop when the view drops below STARTED and runs it again from the
            // current time on the next start, so the timer never falls behind.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // обновляем таймер раз в секунду, пока предложение не истечёт
                while (coroutineContext.isActive) {
                    // For example, 3,725,400 ms left gives 3725 s, which is 1 h, (3725 % 3600) /
                    // 60 = 2 min and 3725 % 60 = 5 s, shown as 01:02:05. Hours are not wrapped at
                    // 24.
                    val remainingMillis = (expiresAtMillis - System.currentTimeMillis()).coerceAtLeast(0)
                    val totalSeconds = remainingMillis / 1_000

                    val hours = (totalSeconds / 3_600).toInt()
                    val minutes = ((totalSeconds % 3_600) / 60).toInt()
                    val seconds = (totalSeconds % 60).toInt()

                    binding.countdownHoursLabel.text = formatCountdownPart(hours)
                    binding.countdownMinutesLabel.text = formatCountdownPart(minutes)
                    binding.countdownSecondsLabel.text = formatCountdownPart(seconds)

                    // The loop stops only after 00:00:00 has been drawn, so the last frame reads
                    // zero instead of one second.
                    if (remainingMillis <= 0) break
                    delay(1_000L)
                }
            }
        }
    }

    private fun formatCountdownPart(value: Int): String {
        // Pads to two digits, so 5 becomes "05". Values of 100 or more keep all their digits, and
        // negative values show as "00".
        return value.coerceAtLeast(0).toString().padStart(2, '0')
    }

    private fun initCloseButton() {
        binding.closeButton.setOnClickListener {
            performCancelAction()
        }
    }

    private fun initDiscountLabel() {
        binding.discountLabel.apply {
            text = model.getDiscountBadgeText()
            // The gradient needs the real width, so it is built now only when a valid layout
            // exists; otherwise it waits for the next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                val width = width.toFloat()
                paint.shader = LinearGradient(
                    0f, 0f, width, 0f,
                    intArrayOf(Color.parseColor("#FF8E04A4"), Color.parseColor("#FFFF0099")),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
                invalidate()
            } else {
                doOnLayout { measuredView ->
                    val width = measuredView.width.toFloat()
                    paint.shader = LinearGradient(
                        0f, 0f, width, 0f,
                        intArrayOf(Color.parseColor("#FF8E04A4"), Color.parseColor("#FFFF0099")),
                        floatArrayOf(0f, 1f),
                        Shader.TileMode.CLAMP
                    )
                    invalidate()
                }
            }
        }
    }

    private fun initPricePerFlirtLabels(context: Context, oneTimePurchaseProductRecord: Pair<Pair<String, String>, Pair<String, String>>) {
        val priceData = oneTimePurchaseProductRecord.first
        val originPriceData = oneTimePurchaseProductRecord.second

        val flirtsCount = model.getFlirtCount()
        val unitNominative = context.getQuantityStringWithDefaultFallback(
            id = R.plurals.flirts__unit,
            quantity = flirtsCount
        )

        // The label text is built from English literals around the plural unit.
        binding.countsOfFlirtsLabel.text = "$flirtsCount $unitNominative for"
        binding.originPricePerFlirtLabel.apply {
            text = originPriceData.second
            // OR keeps the flags that are already set and adds the strike-through.
            paintFlags = paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding.discountPricePerFlirtLabel.text = "${priceData.second} each"
    }

    private fun initFullPriceLabel(oneTimePurchaseProductRecord: Pair<Pair<String, String>, Pair<String, String>>) {
        val priceData = oneTimePurchaseProductRecord.first
        // Shows the discounted total for the whole pack, unlike the per-flirt prices above.
        binding.fullPriceLabel.text = "Total: ${priceData.first}"
    }
}
