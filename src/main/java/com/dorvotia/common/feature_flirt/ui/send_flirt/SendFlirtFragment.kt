/*
 * A non-cancelable dialog for sending a flirt to a profile, where the message is either a preset
 * picked from a horizontal pager or custom text typed into an input field. A MutableLiveData holds
 * which of the two has focus. Its observer updates the mask over the preset list, the adapter's
 * highlight and the CTA's enabled state, and the text field's focus listener switches the value.
 * On tap, the CTA sends the flirt, opens the flirts paywall for VIPs, or opens the VIP paywall,
 * depending on VirtualGoodsHelper. Send results arrive as IoStatus, and a success shows a rating
 * prompt, runs the post-send step and dismisses the dialog.
 */
package com.dorvotia.common.feature_flirt.ui.send_flirt

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentSendFlirtBinding
import com.dorvotia.common.events.PurchaseBroadcastEvent.PurchaseFlirtsBroadcastEvent
import com.dorvotia.common.feature_flirt.analytics.FlirtsPaywallAnalytics
import com.dorvotia.common.feature_flirt.performStep1AfterFlirtSent
import com.dorvotia.common.feature_flirt.showFlirtsPaywall
import com.dorvotia.common.feature_flirt.ui.send_flirt.adapter.FlirtPresetMessageAdapter
import com.dorvotia.common.feature_flirt.ui.send_flirt.adapter.FlirtPresetVhModel
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.fragment.show
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.getScreenWidth
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.addDismissModalGesture
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.showIme
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.ImeMovingHelper
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.getTextString
import com.dorvotia.common.view_helper.toColor
import com.dorvotia.common.view_helper.dp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendFlirtFragment : Hilt_SendFlirtFragment(
    R.style.DialogFragmentStyle_Transparent
) {
    /**
     * With isCancelable false, the back key and outside taps do not close the dialog; it closes
     * through the dismiss gestures, the cancel button, or dismiss() after a successful send.
     */
    init { isCancelable = false }

    /**
     * PRESET means the pager's selected message will be sent; CUSTOM means the input field's text
     * will be sent.
     */
    private enum class FlirtFocusStatus {
        PRESET, CUSTOM
    }

    private lateinit var binding: FragmentSendFlirtBinding
    private val viewModel by viewModels<SendFlirtViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Stays empty until updateFocusStatus runs at the end of onViewCreated; requestSendFlirt
     * treats an empty value as neither mode and sends all-null fields.
     */
    private val currentFlirtFocusStatus: MutableLiveData<FlirtFocusStatus> = MutableLiveData()
    /**
     * Reads binding, so it may only be attached after onCreateView; initHighlightMasks attaches it
     * to the view lifecycle. The mask covers the preset list only while the custom field is
     * focused and presets are enabled, so a tap on it can hand focus back to presets.
     */
    private val flirtCurrentStatusObserver = Observer<FlirtFocusStatus> { currentStatus ->
        binding.presetListMask.visibility = when {
            currentStatus == FlirtFocusStatus.CUSTOM && viewModel.enablePresetMessages() -> View.VISIBLE
            else -> View.GONE
        }
        updatePresetMessagesAdapterFocus()
        enableCtaButton(currentStatus)
    }
    private lateinit var presetMessageAdapter: FlirtPresetMessageAdapter
    private var imeMovingHelper: ImeMovingHelper? = null
    /**
     * Snapshot taken on each CTA tap; after a purchase or a cancelled paywall, a CUSTOM snapshot
     * makes the dialog refocus the input field.
     */
    private var flirtFocusStatusBeforeCtaTapped: FlirtFocusStatus? = null

    companion object {
        /**
         * Packs the profile and screen under "profile" and "screen", and visitorsType, which may
         * be null, under "visitorsType".
         */
        fun show(activity: Activity?, screen: Screen, profile: Profile, visitorsType: VisitorsDataManager.VisitorsType?) {
            val bundle = Bundle().apply {
                putParcelable("profile", profile)
                putSerializable("screen", screen)
                putSerializable("visitorsType", visitorsType)
            }

            SendFlirtFragment().apply {
                arguments = bundle
            }.show(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendFlirtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the init steps below, which read the view model's flags and pref.
        viewModel.initial(arguments)
        // The IME helper and the slide-in animation start only inside the insets callback, after
        // bottom padding is applied to frame.
        binding.frame.listenWindowInsetsApplied(
            updateBottomPadding = true
        ) {
            registerImeListener()
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_from_bottom)
            binding.frame.startAnimation(animation)
            binding.background.startAnimation(animation)
        }

        // The legacy colours are applied before the other views are set up; when reskin is on,
        // nothing changes here.
        checkReskin()
        initMainFrame()
        initEmptyArea()
        initTitleText()
        initBodyText()
        initPresetMessageAdapter()
        initPresetMessageList()
        updateOrLabelVisibility()
        initCustomInputField()
        initHighlightMasks()
        initCtaButton()
        updateRemainingFlirtsVisibility()
        initCancelButton()
        // The first focus is PRESET when presets are enabled, otherwise CUSTOM. Setting it makes
        // the observer set the mask, the adapter focus and the CTA state.
        updateFocusStatus(
            newValue = when {
                viewModel.enablePresetMessages() -> FlirtFocusStatus.PRESET
                else -> FlirtFocusStatus.CUSTOM
            }
        )
        observeRemainingFlirts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before removeObservers; if the insets callback never fired, imeMovingHelper is null
        // and this does nothing.
        unregisterImeListener()
        removeObservers()
    }

    private fun initMainFrame() {
        // Unlike emptyArea, this gesture is told not to ignore text views. Both gestures route
        // through performCancelAction, so a dismissal also hides the IME and logs a cancel.
        binding.mainFrame.addDismissModalGesture(
            ignoreTextViews = false,
            immediateExecutor = this::performCancelAction
        )
    }

    private fun initEmptyArea() {
        binding.emptyArea.addDismissModalGesture(
            immediateExecutor = this::performCancelAction
        )
    }

    private fun initTitleText() {
        val titleText = FlagrConfig.sendFlirtTitleText
        binding.title.text = titleText
    }

    private fun updateTitleAfterFlirtsPurchased(event: PurchaseFlirtsBroadcastEvent) {
        // For a count of 3 the title becomes "3 new <plural of flirts__unit for 3> unlocked!".
        binding.title.text = with(event.purchaseFlirtCount) {
            "$this new ${binding.title.context.getQuantityStringWithDefaultFallback(R.plurals.flirts__unit, this)} unlocked!"
        }
    }

    private fun initBodyText() {
        val bodyText = FlagrConfig.sendFlirtBodyText
        binding.body.run {
            // An empty config string hides the body instead of leaving a blank gap.
            isVisible = bodyText.isNotEmpty()
            text = bodyText
        }
    }

    private fun initPresetMessageAdapter() {
        // The adapter starts focused only if presets are enabled; later changes come through
        // updatePresetMessagesAdapterFocus.
        presetMessageAdapter = FlirtPresetMessageAdapter(
            accountGender = AccountManager.getGender(),
            pref = viewModel.pref,
            hasFocus = viewModel.enablePresetMessages()
        )
    }

    private fun initPresetMessageList() {
        binding.presetMessagesPager.run {
            isVisible = viewModel.enablePresetMessages()

            // configure view pager
            offscreenPageLimit = 1
            adapter = presetMessageAdapter

            // With a 1080 px screen, offsetPx is 270. A page at position 1 moves by -270 px and
            // one at -1 by +270 px, pulling the neighbours inward so their edges show beside the
            // current page.
            val offsetPx = (getScreenWidth() * 0.25).toInt() // to reduce page width
            setPageTransformer { page, position ->
                page.translationX = -offsetPx * position
            }

            // The adapter's selected position is the one getSelectedPresetMessage reads on send,
            // so swiping is the only way a preset gets chosen.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateSelectedPresetMessage(position)
                }
            })
        }
    }

    /**
     * Highlights the pager only in PRESET; an empty status counts as not focused.
     */
    private fun updatePresetMessagesAdapterFocus() {
        presetMessageAdapter.updateFocus(
            hasFocus = currentFlirtFocusStatus.value == FlirtFocusStatus.PRESET
        )
    }

    private fun updateSelectedPresetMessage(position: Int) {
        presetMessageAdapter.updateSelectedPosition(position)
    }

    private fun getSelectedPresetMessage(): FlirtPresetVhModel? {
        return presetMessageAdapter.getSelectedPresetMessage()
    }

    private fun initHighlightMasks() {
        // Tied to viewLifecycleOwner, so the observer stops with the view; LiveData also delivers
        // the latest value when the view starts.
        currentFlirtFocusStatus.observe(viewLifecycleOwner, flirtCurrentStatusObserver)
        binding.presetListMask.setSafeOnClickListener { removeCustomInputFieldFocus() }
    }

    private fun updateFocusStatus(newValue: FlirtFocusStatus) {
        currentFlirtFocusStatus.setValue(newValue)
    }

    private fun updateOrLabelVisibility() {
        binding.orLabel.run {
            // The "or" separator only makes sense when both input modes are shown.
            isVisible = viewModel.enablePresetMessages() && viewModel.enableCustomInputField()
        }
    }

    private fun initCustomInputField() {
        binding.inputLayout.run {
            isVisible = viewModel.enableCustomInputField()

            // set customized hint
            editText?.hint = FlagrConfig.flirtInputPlaceholderText

            // keep parents from intercepting the touch until the finger is lifted
            editText?.setOnTouchListener { view, event ->
                view.parent.requestDisallowInterceptTouchEvent(true)

                // The parent is blocked from stealing touches from the start of a gesture until
                // the finger lifts, so the field can scroll its text. Returning false below keeps
                // the EditText's own touch handling.
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }

                false
            }

            // focus/de-focus of the text field
            editText?.setOnFocusChangeListener { _, hasFocus ->
                updateInputFieldTextColor(hasFocus)
                // Gaining focus selects CUSTOM; losing it, including through
                // removeCustomInputFieldFocus, selects PRESET.
                updateFocusStatus(newValue = when {
                    hasFocus -> FlirtFocusStatus.CUSTOM
                    else -> FlirtFocusStatus.PRESET
                })
            }

            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun afterTextChanged(p0: Editable?) {
                    // Recomputed on every edit as if CUSTOM, so clearing the field or leaving only
                    // spaces disables the CTA right away.
                    enableCtaButton(FlirtFocusStatus.CUSTOM)
                }
            })
        }
    }

    private fun updateInputFieldTextColor(newFocus: Boolean) {
        binding.inputLayout.editText?.run {
            setTextColor(context.toColor(
                when {
                    // The text is white while focused, or whenever presets are disabled because
                    // the field is then the only input. Otherwise it is dimmed to show that the
                    // preset will be sent.
                    newFocus || !viewModel.enablePresetMessages() -> android.R.color.white
                    else -> R.color.White40 // grey text
                }
            ))
        }
    }

    private fun focusCustomInputField() {
        binding.inputLayout.editText?.run {
            requestFocus()
            showIme(this)
        }
    }

    private fun removeCustomInputFieldFocus() {
        binding.inputLayout.editText?.run {
            hideIme(this)
            clearFocus()
        }
    }

    private fun getCustomFlirt(): String {
        return binding.inputLayout.editText.getTextString()
    }

    private fun initCtaButton() {
        val ctaButtonText = FlagrConfig.sendFlirtCtaButtonText

        // The focus status is saved before the IME is hidden. There are three branches: flirts
        // left sends; a VIP with none left gets the flirts paywall after 200 ms; anyone else gets
        // the VIP paywall, but only when hosted by MainTabActivity.
        val onClickListener = { view: View ->
            flirtFocusStatusBeforeCtaTapped = currentFlirtFocusStatus.value
            hideIme(view)

            when {
                VirtualGoodsHelper.hasRemainingFlirts() -> requestSendFlirt()
                VirtualGoodsHelper.isVip() -> performActionOnUiThreadWithDelay(200) {
                    showFlirtsPaywall()
                }
                else -> { // non-vip
                    val activity = activity
                    // Under any other host activity the tap does nothing visible beyond hiding the
                    // IME.
                    if(activity is MainTabActivity) {
                        activity.showPaywall(SubscribeVipFrom.SEND_FLIRT)
                    }
                }
            }
        }

        // The modern and legacy buttons share the same text and click handler, so either layout
        // behaves the same way.
        binding.ctaButton.run {
            setText(ctaButtonText)
            setSafeOnClickListener(onClick = onClickListener)
        }

        binding.ctaButtonLegacy.run {
            setText(ctaButtonText)
            setSafeOnClickListener(onClickListener)
        }
    }

    private fun updateIconOnSendButton() {
        // The icon follows the click branches: send when a flirt can be sent or the paywall offers
        // flirts to a VIP, and a crown when the VIP paywall will open.
        val iconResId = if(VirtualGoodsHelper.hasRemainingFlirts() || VirtualGoodsHelper.isVip()) {
            R.drawable.ic_send
        } else {
            R.drawable.ic_crown_white
        }

        binding.ctaButton.icon = ContextCompat.getDrawable(binding.ctaButton.context, iconResId)

        binding.ctaButtonLegacy.setEndIcon(iconResId)
    }

    private fun enableCtaButton(currentStatus: FlirtFocusStatus) {
        // PRESET always enables the button, even before a page is selected. CUSTOM needs non-blank
        // text, so "  " disables it and " hi " enables it.
        binding.ctaButton.isEnabled = when {
            currentStatus == FlirtFocusStatus.PRESET -> true
            getCustomFlirt().trim().isNotEmpty() -> true // custom field has sth
            else -> false
        }

        binding.ctaButtonLegacy.isEnabled = when {
            currentStatus == FlirtFocusStatus.PRESET -> true
            getCustomFlirt().trim().isNotEmpty() -> true // custom field has sth
            else -> false
        }
    }

    private fun observeRemainingFlirts() {
        // Only the label uses the emitted count; visibility and icon ask VirtualGoodsHelper again,
        // so they reflect its state at emission time.
        VirtualGoodsHelper.remainingFlirtsLiveData.observe(viewLifecycleOwner) { remainingFlirts ->
            updateRemainingFlirts(remainingFlirts)
            updateRemainingFlirtsVisibility()
            updateIconOnSendButton()
        }
    }

    private fun removeObservers() {
        // Removes every observer this view lifecycle owner holds on the shared LiveData.
        VirtualGoodsHelper.remainingFlirtsLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun updateRemainingFlirts(remainingFlirts: Int) {
        binding.remainingFlirtsLabel.text = remainingFlirts.toString()
    }

    private fun updateRemainingFlirtsVisibility() {
        // The counter card shows only for non-VIP users who have no flirts left, which is the case
        // where the CTA opens the VIP paywall.
        binding.remainingFlirtsCard.isVisible = when {
            VirtualGoodsHelper.isVip() -> false
            VirtualGoodsHelper.hasRemainingFlirts() -> false
            else -> true
        }
    }

    private fun initCancelButton() {
        binding.cancelButton.text = FlagrConfig.sendFlirtCancelButtonText
        binding.cancelButton.setSafeOnClickListener {
            performCancelAction()
        }
    }

    /**
     * The IME is hidden and focus cleared before dismissing, so the keyboard does not outlive the
     * dialog.
     */
    private fun performCancelAction() {
        removeCustomInputFieldFocus()
        viewModel.analytics?.logSendFlirtCanceledEvent()
        dismiss()
    }

    private fun updateLoadingVisibility(visibility: Boolean) {
        binding.loading.isVisible = visibility
    }

    private fun registerImeListener() {
        // Stored so that onDestroyView can unregister it.
        imeMovingHelper = ImeMovingHelper(
            binding.cancelButton,
            binding.frame
        ).also {
            it.register()
        }
    }

    private fun unregisterImeListener() {
        imeMovingHelper?.unregister()
    }

    private fun requestSendFlirt() {
        // This local copy shadows the property, so all three fields below are derived from one
        // read of the status.
        val currentFlirtFocusStatus = currentFlirtFocusStatus.value

        // In PRESET, the message id and preset text come from the selection and custom is null; in
        // CUSTOM, only the custom text is set. With no selection or no status, all three are null.
        val messageId = when (currentFlirtFocusStatus) {
            FlirtFocusStatus.PRESET -> getSelectedPresetMessage()?.messageId
            else -> null
        }

        val customFlirt = when (currentFlirtFocusStatus) {
            FlirtFocusStatus.CUSTOM -> getCustomFlirt()
            else -> null
        }

        val presetContent = when (currentFlirtFocusStatus) {
            FlirtFocusStatus.PRESET -> getSelectedPresetMessage()?.message
            else -> null
        }

        // A null return from the view model means nothing is observed and the dialog stays open.
        viewModel.requestSendFlirt(
            customFlirtMessageId = messageId,
            customFlirtMessage = customFlirt,
            presetFlirtMessage = presetContent
        )?.observe(viewLifecycleOwner) { ioStatus ->
            when (ioStatus) {
                is IoStatus.Loading -> updateLoadingVisibility(ioStatus.loading)
                is IoStatus.Success -> {
                    // On success, the rating prompt and the post-send step each run only if the
                    // matching activity is present. The dialog then dismisses whether or not they
                    // ran.
                    activity?.let {
                        it.showRatingPrompt(
                            dataSource = mainViewModel.ratingPromptDataSource,
                            location = RatingTriggerLocation.FLIRT_SENT
                        )
                    }

                    (activity as? AppCompatActivity)?.let {
                        it.performStep1AfterFlirtSent(
                            screen = viewModel.screen,
                            profile = viewModel.profile,
                            visitorsType = viewModel.visitorsType,
                            matchEvent = ioStatus.data,
                            pref = viewModel.pref
                        )
                    }

                    // Dismisses only on success; on Fail the dialog stays so the user can retry.
                    dismiss()
                }
                is IoStatus.Fail -> context?.showApiError(reskin())
            }
        }
    }

    /**
     * The cast keeps a nullable receiver, so the extension is called even with no
     * AppCompatActivity host.
     */
    private fun showFlirtsPaywall() {
        (activity as? AppCompatActivity?).showFlirtsPaywall(
            screen = viewModel.screen,
            profile = viewModel.profile,
            visitorsType = viewModel.visitorsType,
            trigger = FlirtsPaywallAnalytics.PaywallTrigger.SEND_FLIRT_ATTEMPT,
            pref = viewModel.pref
        )
    }

    /**
     * Public entry point run after flirts are bought while this dialog is shown. It logs a new
     * screen-shown event, swaps the title for the purchase count, and restores custom-field focus
     * if that was where the user was.
     */
    fun updateUiAfterFlirtsPurchased(event: PurchaseFlirtsBroadcastEvent) {
        viewModel.analytics?.logSendFlirtScreenShownEvent()
        updateTitleAfterFlirtsPurchased(event)

        if (flirtFocusStatusBeforeCtaTapped == FlirtFocusStatus.CUSTOM) {
            focusCustomInputField()
        }
    }

    /**
     * Same as the first time SendFlirtFragment shows up
     */
    fun logicOfSendFlirtShowsAgainFromFlirtsPaywallCanceled() {
        // Unlike the purchase path, the title keeps its current text.
        viewModel.analytics?.logSendFlirtScreenShownEvent()

        if (flirtFocusStatusBeforeCtaTapped == FlirtFocusStatus.CUSTOM) {
            focusCustomInputField()
        }
    }

    private fun reskin(): Boolean {
        // Reskin is decided by remote config for Screen.DPS; the same flag selects the error style
        // in requestSendFlirt.
        return FlagrConfig.shouldReskin(Screen.DPS)
    }

    private fun checkReskin() {
        // When reskin is off, the legacy look is applied: black background with no stroke, a grey
        // input box, flipper child 1 and grey cancel text.
        if(reskin()) return

        context?.let { ctx ->
            with(binding) {
                background.run {
                    setBackgroundResource(android.R.color.black)
                    strokeWidth = 0.dp.toFloat()
                }

                inputLayout.run {
                    setBoxBackgroundColor(ctx.toColor(R.color.grey_3))
                }

                flipper.displayedChild = 1

                cancelButton.run {
                    setTextColor(ctx.toColor(R.color.grey_22))
                }
            }
        }
    }
}
