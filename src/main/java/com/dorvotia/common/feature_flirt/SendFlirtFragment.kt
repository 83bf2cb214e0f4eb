/*
 * Shows a modal where the user sends a flirt to one profile, using either a preset message chosen
 * by swiping a pager or a typed custom message, with each source switched on or off by feature
 * flags. A LiveData focus status, PRESET or CUSTOM, is the shared state: the input field's focus
 * changes set it, and its observer updates the preset-list mask, the adapter highlight and whether
 * the send button is enabled. The send button's click picks one of three paths from the coin and
 * VIP state read at setup: send through the repository, show the VIP out-of-flirt alert, or open
 * the paywall. The companion's show puts the profile, match source and visitors type into the
 * arguments, and the request and every analytics event read them from there. The IME helper is
 * registered inside the window-insets callback and unregistered in onDestroyView.
 */
package com.dorvotia.common.feature_flirt

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentSendFlirtBinding
import com.dorvotia.common.feature_dp_swipe_back.getScreenNameForEventProperty
import com.dorvotia.common.feature_flirt.afapter.FlirtPresetMessageAdapter
import com.dorvotia.common.feature_flirt.afapter.FlirtPresetVhModel
import com.dorvotia.common.feature_flirt.alert.showVipOutOfFlirtAlert
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.fragment.show
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.Friend
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.pv.MatchPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.addDismissModalGesture
import com.dorvotia.common.utils.dp
import com.dorvotia.common.utils.getScreenWidth
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.ImeMovementHelper
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.toColor
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

/**
 * Dragging is turned off here. The dialog closes through the dismiss gestures on mainFrame and
 * emptyArea, the cancel button, or the end of a send request.
 */
@AndroidEntryPoint
class SendFlirtFragment : DialogFragmentV2(
    themeResId = R.style.DialogFragmentStyle_Translucent,
    draggable = false,
) {

    /**
     * This is assigned in onCreateView and every other method reads it, so none of them may run
     * before onCreateView.
     */
    private lateinit var binding: FragmentSendFlirtBinding

    @Inject
    lateinit var pref: AppPref

    @Inject
    lateinit var webappRepo: WebAppRepository

    // Tracks the preset message selected by swiping the pager
    private lateinit var presetMessageAdapter: FlirtPresetMessageAdapter

    // region Custom field value handling

    private val currentFlirtFocusStatus = MutableLiveData<FlirtFocusStatus>()

    /**
     * requestSendFlirt reads only the source that matches this status: the pager selection for
     * PRESET, the typed text for CUSTOM.
     */
    private enum class FlirtFocusStatus {
        PRESET, CUSTOM,
    }

    /**
     * The mask covers the preset list only when the custom field has focus and presets are
     * enabled. Tapping the mask then pulls focus back out of the field. Example: a value of CUSTOM
     * with empty text shows the mask and disables both send buttons.
     */
    private val flirtCurrentStatusObserver = Observer<FlirtFocusStatus> {
        binding.presetListMask.isVisible = it == FlirtFocusStatus.CUSTOM && enablePresetMessages()

        updatePresetMessagesAdapterFocus()
        enableCtaButton(it)
    }

    // endregion

    private val imeMovementHelper by lazy { ImeMovementHelper(binding.cancelButton, binding.frame) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = FragmentSendFlirtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bottom spacing, IME registration and the slide-in animation all wait for this callback.
        // The frame and the background share one animation instance.
        view.listenWindowInsetsApplied { insets ->
            binding.frame.updateSpacingAfterWindowInsetsApplied(insets, bottom = true)

            // Registration happens only here, and the matching unregister is in onDestroyView.
            registerImeListener()

            val anim = AnimationUtils.loadAnimation(view.context, R.anim.slide_from_bottom)
            binding.frame.startAnimation(anim)
            binding.background.startAnimation(anim)
        }

        // Sent once per view creation. The location comes from the source, profile and visitors
        // type in the arguments.
        AnalyticsManager.sendAnalyticsEvent(
            "send_flirt_modal_shown",
            JSONObject().apply {
                put("location", getEventLocation())
            }
        )

        // The order matters. initPresetMessageList must set the lateinit adapter before the focus
        // observer can run, and initHighlightMasks starts observing before the initial focus
        // status is set below.
        checkReskin()
        initMainFrame()
        initEmptyArea()
        initPresetMessageList()
        updateOrLabelVisibility()
        initCustomInputField()
        initHighlightMasks()
        initCtaButton()
        initCancelButton()

        // Start with preset message focus when preset messages are enabled
        updateFocusStatus(
            if (enablePresetMessages()) {
                FlirtFocusStatus.PRESET
            } else {
                // With presets off, the dialog starts as CUSTOM, so the send button stays disabled
                // until non-blank text is typed, even though the field has no focus yet.
                FlirtFocusStatus.CUSTOM
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in the insets callback, so the helper does not keep
        // listening after the view is gone.
        unregisterImeListener()
    }

    private fun initMainFrame() {
        // Unlike the empty-area gesture, this one passes triggerAnimation as false. Both gestures
        // simply dismiss.
        binding.mainFrame.addDismissModalGesture(triggerAnimation = false) {
            dismiss()
        }
    }

    private fun initEmptyArea() {
        binding.emptyArea.addDismissModalGesture {
            dismiss()
        }
    }

    // region Preset message handling

    private fun enablePresetMessages() = FlagrConfig.enableFlirtPresetMessages()

    private fun initPresetMessageList() {
        // The pager is hidden when the flag is off, but the adapter is still built. In that case
        // it is told not to select a default.
        binding.presetMessagesPager.isVisible = enablePresetMessages()

        val accountGender = AccountManager.getGender()
        presetMessageAdapter = FlirtPresetMessageAdapter(accountGender, pref, haveToSelectDefault = enablePresetMessages())

        binding.presetMessagesPager.apply {
            adapter = presetMessageAdapter

            // Keeping one neighbour page laid out on each side lets the transformer move the pages
            // next to the current one into view.
            offscreenPageLimit = 1

            // Each page is shifted by minus maxTranslation times its position. Example: on a 1080
            // px wide screen maxTranslation is 270, so the page one step to the right (position 1)
            // moves 270 px left, and a page at -0.5 moves 135 px right.
            val maxTranslation = (getScreenWidth() * 0.25).toInt()
            setPageTransformer { page, position ->
                val effectiveTranslatedPosition = -maxTranslation * position
                page.translationX = effectiveTranslatedPosition
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // The swiped-to page becomes the adapter's selection, which
                    // getSelectedPresetMessage later reads back for sending.
                    updateSelectedPresetMessage(position)
                }
            })
        }
    }

    private fun updatePresetMessagesAdapterFocus() {
        // The adapter gets true only while the status is PRESET. A null status counts as not
        // focused.
        presetMessageAdapter.updateFocus(currentFlirtFocusStatus.value == FlirtFocusStatus.PRESET)
    }

    private fun updateSelectedPresetMessage(position: Int) {
        presetMessageAdapter.updateSelectedPosition(position)
    }

    private fun getSelectedPresetMessage(): FlirtPresetVhModel? = presetMessageAdapter.getSelectedPresetMessage()

    // endregion

    // region Preset list/custom message separation handling

    private fun initHighlightMasks() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and a
        // recreated view observes again.
        currentFlirtFocusStatus.observe(viewLifecycleOwner, flirtCurrentStatusObserver)

        // Clearing focus here fires the field's focus listener, which sets the status back to
        // PRESET.
        binding.presetListMask.setSafeOnClickListener {
            hideIme(it)
            removeCustomInputFieldFocus()
        }
    }

    private fun updateFocusStatus(newValue: FlirtFocusStatus) {
        currentFlirtFocusStatus.value = newValue
    }

    private fun updateOrLabelVisibility() {
        // The "or" separator appears only when both message sources are shown.
        val isVisible = enablePresetMessages() && enableCustomInputField()

        binding.orLabel.isVisible = isVisible
    }

    // endregion

    // region Custom field handling

    private fun enableCustomInputField() = FlagrConfig.enableCustomFlirts()

    @SuppressLint("ClickableViewAccessibility")
    private fun initCustomInputField() {
        binding.inputLayout.apply {
            // Hiding the field by flag does not skip the listeners below. They are still attached.
            isVisible = enableCustomInputField()

            // While a finger is on the field, the parent may not intercept the touch, so drags
            // inside the text stay with the EditText and do not reach parent gestures. ACTION_UP
            // gives interception back. Returning false lets the EditText handle the touch
            // normally.
            editText?.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }

            // Gaining focus always sets CUSTOM and losing it always sets PRESET. This mapping does
            // not check the preset flag.
            editText?.setOnFocusChangeListener { _, hasFocus ->
                updateInputFieldTextColor(hasFocus)

                updateFocusStatus(
                    if (hasFocus) {
                        FlirtFocusStatus.CUSTOM
                    } else {
                        FlirtFocusStatus.PRESET
                    }
                )
            }

            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Every edit rechecks the send buttons as CUSTOM, so whitespace-only text
                    // keeps them disabled.
                    enableCtaButton(FlirtFocusStatus.CUSTOM)
                }
            })
        }
    }

    /**
     * Text is white while the field has focus or when no presets are shown. Otherwise it is dimmed
     * to grey_17 while the preset list is the active source.
     */
    private fun updateInputFieldTextColor(hasFocus: Boolean) {
        binding.inputLayout.editText?.let { editText ->
            editText.setTextColor(
                ContextCompat.getColor(
                    editText.context,
                    if (hasFocus || !enablePresetMessages()) android.R.color.white else R.color.grey_17,
                )
            )
        }
    }

    private fun removeCustomInputFieldFocus() {
        binding.inputLayout.editText?.clearFocus()
    }

    /**
     * Returns an empty string when there is no EditText or no text, so callers never deal with
     * null.
     */
    private fun getCustomFlirt() = binding.inputLayout.editText?.text?.toString() ?: ""

    // endregion

    // region Cta button handling

    private fun initCtaButton() {
        // Both values are read once, and the click lambda keeps them. A coin or VIP change while
        // the dialog is open does not change the icon or the branch taken.
        val hasEnoughCoins = VirtualGoodsHelper.hasCoins()
        val isVip = VirtualGoodsHelper.isVip()

        val newIconRes = if (hasEnoughCoins) {
            R.drawable.ic_send
        } else {
            R.drawable.ic_crown_white
        }

        // With coins, it sends. Without coins, a VIP user gets the out-of-flirt alert and anyone
        // else is sent to the paywall. Both no-coin paths hide the keyboard first and leave the
        // dialog open.
        val onClick: (View) -> Unit = {
            if (hasEnoughCoins) {
                requestSendFlirt()
            } else {
                if (isVip) {
                    hideIme(binding.root)
                    showVipOutOfFlirtAlert(
                        it.context,
                        profileToFlirt = getProfileFromBundle(),
                        matchPvSource = getMatchPvSourceFromBundle(),
                        visitorsType = getVisitorsTypeFromBundle(),
                    )
                } else {
                    hideIme(binding.root)
                    (activity as? MainTabActivity)?.showPaywall(ShowPaywallFrom.FLIRT)
                }

            }
        }

        // Reskin enabled
        binding.ctaButton.apply {
            // Both the reskinned and the legacy button get the same icon and handler, whatever the
            // reskin flag is.
            icon = ContextCompat.getDrawable(context, newIconRes)

            setSafeOnClickListener(onClick)
        }

        // Reskin disabled
        binding.ctaButtonLegacy.apply {
            setEndIcon(newIconRes)

            setSafeOnClickListener(onClick)
        }
    }

    private fun enableCtaButton(status: FlirtFocusStatus) {
        // Any PRESET status enables sending, even if the adapter has no selection. CUSTOM needs
        // trimmed text. Example: "  hi " enables the buttons, "   " does not.
        val enableButton = status == FlirtFocusStatus.PRESET || getCustomFlirt().trim().isNotEmpty()
        // Reskin enabled
        binding.ctaButton.isEnabled = enableButton

        // Reskin disabled
        binding.ctaButtonLegacy.isEnabled = enableButton
    }

    // endregion

    // region Close button handling

    private fun initCancelButton() {
        binding.cancelButton.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent(
                "flirt_canceled",
                JSONObject().apply {
                    // Every property, including location, is added only when a profile is present.
                    // Without one the event is sent with an empty object.
                    getProfileFromBundle()?.let { profile ->
                        put("location", getEventLocation())
                        put("internal_id", profile.profileId)
                        put("days_since_last_active", profile.daysSinceLastActive)
                        put("distance_to_user_km", profile.distanceToAccountKm)
                    }
                }
            )

            dismiss()
        }
    }

    // endregion

    // region IME handling

    private fun registerImeListener() = imeMovementHelper.register()

    private fun unregisterImeListener() = imeMovementHelper.unregister()

    // endregion

    // region Send flirt logic

    private fun requestSendFlirt() {
        // In PRESET mode the selected preset supplies its id and text, sent as flirtId and
        // flirtMessageV2. In CUSTOM mode only the typed text is sent, as flirtMessage. A null
        // status leaves all three null.
        val customFlirtId = if (currentFlirtFocusStatus.value == FlirtFocusStatus.PRESET) {
            getSelectedPresetMessage()?.messageId
        } else {
            null
        }

        val customFlirtMessage = if (currentFlirtFocusStatus.value == FlirtFocusStatus.CUSTOM) {
            getCustomFlirt()
        } else {
            null
        }

        val presetFlirtMessage = if (currentFlirtFocusStatus.value == FlirtFocusStatus.PRESET) {
            getSelectedPresetMessage()?.message
        } else {
            null
        }

        // With no profile in the arguments, nothing is sent or logged, but the dialog still
        // dismisses below.
        getProfileFromBundle()?.let {
            sendFlirtEvent(
                isUserFlirtMessage = customFlirtMessage != null,
                flirtMessage = customFlirtMessage ?: presetFlirtMessage ?: "",
            )

            webappRepo.sendFlirt(
                to = it,
                flirtId = customFlirtId,
                flirtMessage = customFlirtMessage,
                flirtMessageV2 = presetFlirtMessage,
                source = getMatchPvSourceFromBundle(),
            )
        }

        // The dialog dismisses right after the request call and does not wait for the repository
        // call.
        dismiss()
    }

    private fun sendFlirtEvent(isUserFlirtMessage: Boolean, flirtMessage: String) {
        AnalyticsManager.sendAnalyticsEvent(
            "flirt_sent",
            JSONObject().apply {
                put("location", getEventLocation())
                put("flirt_type", if (isUserFlirtMessage) "custom" else "preset")
                put("message", flirtMessage)
                getProfileFromBundle()?.let { profile ->
                    put("days_since_last_active", profile.daysSinceLastActive)
                    put("distance_to_user_km", profile.distanceToAccountKm)
                    put("receiver_internal_id", profile.profileId)
                    // The YOU_LIKED source always reports a fixed reason. Any other source,
                    // including null, asks the profile to work out the reason.
                    put("injection_reason",
                        if (getMatchPvSourceFromBundle() == MatchPv.MatchSource.YOU_LIKED) {
                            "you_liked_page"
                        } else {
                            profile.getInjectReasonByMatchSource(getMatchPvSourceFromBundle())
                        }
                    )
                }
            }
        )
    }

    // endregion

    // region Bundle param getters

    private fun getProfileFromBundle(): Friend? = arguments?.let {
        // Returns null when the arguments or the key are missing. The typed BundleCompat getters
        // also return null for a value of the wrong class.
        BundleCompat.getParcelable(it, BUNDLE_PROFILE, Friend::class.java)
    }

    private fun getMatchPvSourceFromBundle(): MatchPv.MatchSource? = arguments?.let {
        // The source can be null, because show allows a null source and bundleOf then stores null
        // under the key.
        BundleCompat.getSerializable(it, BUNDLE_SOURCE, MatchPv.MatchSource::class.java)
    }

    private fun getVisitorsTypeFromBundle(): VisitorsDataManager.VisitorsType? = arguments?.let {
        BundleCompat.getSerializable(it, BUNDLE_VISITORS_TYPE, VisitorsDataManager.VisitorsType::class.java)
    }

    // endregion

    // region Event handling

    private fun getEventLocation(): String = getMatchPvSourceFromBundle().getScreenNameForEventProperty(
        friend = getProfileFromBundle(),
        visitorsType = getVisitorsTypeFromBundle(),
    )

    // endregion

    // region Reskin

    private fun reskin(): Boolean = FlagrConfig.shouldReskin(Screen.DPS)

    private fun checkReskin() {
        // Only the non-reskinned style is changed here: black background with no stroke, grey_3
        // input box, flipper child 1, and grey_22 cancel text. Nothing is changed if the fragment
        // has no context.
        if (!reskin()) {
            context?.let { context ->
                binding.apply {
                    background.apply {
                        setBackgroundResource(android.R.color.black)
                        strokeWidth = 0.dp
                    }
                    inputLayout.setBoxBackgroundColor(context.toColor(R.color.grey_3))
                    flipper.displayedChild = 1
                    cancelButton.setTextColor(context.toColor(R.color.grey_22))
                }
            }
        }
    }

    // endregion

    companion object {

        /**
         * These keys tie show's bundleOf to the three getters. Renaming one side alone would make
         * the getters return null.
         */
        private const val BUNDLE_PROFILE = "profile"

        private const val BUNDLE_SOURCE = "source"

        private const val BUNDLE_VISITORS_TYPE = "visitorsType"

        /**
         * Every call builds a new fragment with fresh arguments and shows it through the show
         * extension on the given activity, which may be null.
         */
        fun show(
            activity: Activity?,
            profile: Friend,
            source: MatchPv.MatchSource?,
            visitorsType: VisitorsDataManager.VisitorsType?,
        ) {
            SendFlirtFragment().apply {
                arguments = bundleOf(
                    BUNDLE_PROFILE to profile,
                    BUNDLE_SOURCE to source,
                    BUNDLE_VISITORS_TYPE to visitorsType,
                )
            }.show(activity)
        }
    }
}
