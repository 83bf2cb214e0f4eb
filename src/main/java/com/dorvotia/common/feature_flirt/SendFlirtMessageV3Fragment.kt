/*
 * Shows a slide-up dialog for sending a flirt to one profile, using a preset message picked from a
 * paging carousel, typed custom text, or both, depending on two remote flags. The companion show
 * call puts the profile, match source and visitors type into the arguments bundle, and the getters
 * read them back from it. Focus moves between the preset list and the custom field through one
 * LiveData value, whose observer updates the mask over the list, the adapter's focus and whether
 * the send button is enabled. On send, coin and VIP state decide between sending through the
 * repository with an analytics event, a VIP alert, or the paywall.
 */
package com.dorvotia.common.feature_flirt

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import com.dorvotia.common.databinding.FragmentSendFlirtMessageV3Binding
import com.dorvotia.common.feature_dp_swipe_back.getScreenNameForEventProperty
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.fragment.show
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.Friend
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.pv.MatchPv
import com.dorvotia.common.utils.addDismissModalGesture
import com.dorvotia.common.utils.getScreenWidth
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.ImeMovementHelper
import com.dorvotia.common.utils.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class SendFlirtMessageV3Fragment : Hilt_SendFlirtMessageV3Fragment(
    R.style.DialogFragmentStyle_Translucent,
    R.style.DialogSlideFromBottomAnimation
) {

    /**
     * Each getter reads the arguments again on every access and gives null when arguments are
     * absent; the keys must match those written in show.
     */
    private val profile: Friend?
        get() = arguments?.let { BundleCompat.getParcelable(it, "profile", Friend::class.java) }
    private val matchPvSource: MatchPv.MatchSource?
        get() = arguments?.let { BundleCompat.getSerializable(it, "source", MatchPv.MatchSource::class.java) }
    private val visitorsType: VisitorsDataManager.VisitorsType?
        get() = arguments?.let { BundleCompat.getSerializable(it, "visitorsType", VisitorsDataManager.VisitorsType::class.java) }

    @Inject lateinit var webappRepo: WebAppRepository
    @Inject lateinit var pref: AppPref

    private lateinit var binding: FragmentSendFlirtMessageV3Binding
    private lateinit var presetMessageAdapter: FlirtPresetMessageAdapter
    private enum class FlirtFocusStatus { PRESET, CUSTOM }
    /**
     * Has no value until onViewCreated sets the first status, so code that reads it earlier sees
     * null.
     */
    private val currentFlirtFocusStatus = MutableLiveData<FlirtFocusStatus>()
    /**
     * The mask shows only while the custom field has focus and presets are enabled, so a tap over
     * the carousel clears that focus instead of paging it.
     */
    private val flirtCurrentStatusObserver = Observer<FlirtFocusStatus> {
        currentFlirtFocusStatus -> run {
        binding.presetListMask.isVisible = currentFlirtFocusStatus == FlirtFocusStatus.CUSTOM && enablePresetMessages()
        updatePresetMessagesAdapterFocus()
        enableCtaButton(currentFlirtFocusStatus)
    }}

    /**
     * Lazy so that binding is already inflated when the helper is built; its first use is in
     * registerImeListener, after the view exists.
     */
    private val imeMovementHelper by lazy { ImeMovementHelper(layoutToMove = binding.frame, topAnchorView = binding.root) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSendFlirtMessageV3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsManager.sendAnalyticsEvent("send_flirt_modal_shown", JSONObject().apply { put("location", getEventLocation()) })

        // Order matters: the adapter must exist before the observer registered in
        // initHighlightMasks calls updatePresetMessagesAdapterFocus, and the initial status is set
        // last, after every view is set up.
        initMainFrame()
        initEmptyArea()
        initPresetMessageList()
        updateOrLabelVisibility()
        initCustomInputField()
        initHighlightMasks()
        initCtaButton()
        initCancelButton()
        // The observer gets this value once the view lifecycle becomes active: PRESET when presets
        // are enabled, otherwise CUSTOM.
        updateFocusStatus(if (enablePresetMessages()) FlirtFocusStatus.PRESET else FlirtFocusStatus.CUSTOM)
    }

    override fun updateRootViewVerticalPaddingCompleted() {
        super.updateRootViewVerticalPaddingCompleted()
        // IME tracking starts only after the base class reports that the root padding update is
        // done, and it stops again in onDestroyView.
        registerImeListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterImeListener()
    }

    private fun initMainFrame() {
        binding.mainFrame.addDismissModalGesture(checkOnLayoutDirectionDown = false) { dismiss() }
    }

    private fun initEmptyArea() {
        binding.emptyArea.addDismissModalGesture { dismiss() }
    }

    private fun enablePresetMessages(): Boolean = FlagrConfig.enableFlirtPresetMessages()

    private fun initPresetMessageList() {
        val pager = binding.presetMessagesPager
        pager.isVisible = enablePresetMessages()
        val selfGender = AccountManager.getGender()
        presetMessageAdapter = FlirtPresetMessageAdapter(selfGender, pref, enablePresetMessages())
        pager.adapter = presetMessageAdapter
        // Keeps one page on each side laid out, so the neighbouring pages exist to peek in.
        pager.offscreenPageLimit = 1
        // Pull neighbouring pages inward by a quarter of the screen width so they peek in
        val pageOffset = (getScreenWidth() * 0.25).toInt()
        // With a screen width of 1080 the offset is 270, so the page at position 1 moves by -270
        // px and the page at -1 moves by +270 px toward the centre.
        pager.setPageTransformer { page, position -> page.translationX = -pageOffset * position }
        pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The adapter records the centred page, so getSelectedPresetMessage returns
                // whatever the user last swiped to.
                updateSelectedPresetMessage(position)
            }
        })
    }

    private fun updatePresetMessagesAdapterFocus() {
        val focus = currentFlirtFocusStatus.value == FlirtFocusStatus.PRESET
        presetMessageAdapter.updateFocus(focus)
    }

    private fun updateSelectedPresetMessage(position: Int) {
        presetMessageAdapter.updateSelectedPosition(position)
    }

    private fun getSelectedPresetMessage(): FlirtPresetMessageAdapter.VhModel? {
        return presetMessageAdapter.getSelectedPresetMessage()
    }

    private fun initHighlightMasks() {
        currentFlirtFocusStatus.observe(viewLifecycleOwner, flirtCurrentStatusObserver)

        binding.presetListMask.setSafeOnClickListener {
            // Clearing the field's focus fires its focus listener, which sets the status back to
            // PRESET.
            it.hideIme()
            removeCustomInputFieldFocus()
        }
    }

    private fun updateFocusStatus(newValue: FlirtFocusStatus) { currentFlirtFocusStatus.value = newValue }

    private fun updateOrLabelVisibility() {
        // The separator label appears only when both the preset list and the custom field are
        // shown.
        binding.orLabel.isVisible = enablePresetMessages() && enableCustomInputField()
    }

    private fun enableCustomInputField(): Boolean = FlagrConfig.enableCustomFlirts()

    private fun initCustomInputField() {
        val input = binding.inputLayout
        input.isVisible = enableCustomInputField()

        // While a finger is on the text field, its ancestors are asked not to intercept the touch,
        // so scrolling inside the field is not taken over by containers such as the dismiss
        // gesture.
        input.editText?.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // If we finished a touch event we disable this condition
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returns false so the EditText still handles the event itself, for cursor placement
            // and focus.
            false
        }


        input.editText?.setOnFocusChangeListener { view, hasFocus ->
            input.setBackgroundResource(if (hasFocus) R.drawable.bg_gradient_bottom_border else R.drawable.bg_input_default)
            updateInputFieldTextColor(hasFocus)
            // Gaining focus selects CUSTOM and losing it selects PRESET; the observer then updates
            // the mask and the button.
            updateFocusStatus(if (hasFocus) FlirtFocusStatus.CUSTOM else FlirtFocusStatus.PRESET)
        }

        input.editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(text: Editable?) {
                // The button state is checked as if the status were CUSTOM, so clearing the text
                // disables sending right away.
                enableCtaButton(FlirtFocusStatus.CUSTOM)
            }

        })
    }

    private fun updateInputFieldTextColor(hasFocus: Boolean) {
        binding.inputLayout.editText?.run {
            // The text is dimmed only when it is unfocused and presets are shown, marking the
            // preset as the active choice.
            val colorId = if (!hasFocus && enablePresetMessages()) R.color.grey_17 else android.R.color.white
            setTextColor(ContextCompat.getColor(context, colorId))
        }
    }

    private fun removeCustomInputFieldFocus() {
        binding.inputLayout.editText?.clearFocus()
    }

    private fun getCustomFlirt(): String {
        // Gives an empty string when the field or its text is absent, so callers never get null.
        return binding.inputLayout.editText?.text?.toString() ?: ""
    }

    private fun initCtaButton() {
        // Both checks run once, at setup; the icon and the click branch keep these values while
        // the dialog stays open.
        val hasCoins = VirtualGoodsHelper.hasCoins()
        val isVip = VirtualGoodsHelper.isVip()

        binding.ctaButton.apply {
            setEndIcon(if (hasCoins) R.drawable.ic_send else R.drawable.ic_crown_white)
            setSafeOnClickListener {
                    // With coins the flirt is sent; VIP users without coins get the out-of-flirts
                    // alert; anyone else is sent to the paywall.
                    if (hasCoins) requestSendFlirt()
                    else if (isVip) binding.root.hideIme().also {
                        showVipOutOfFlirtAlert(context, profile, matchPvSource, visitorsType)
                    }
                    else binding.root.hideIme().also {
                        (activity as? MainTabActivity)?.showPaywall(ShowPaywallFrom.FLIRT)
                    }
                }
            }
    }

    private fun enableCtaButton(status: FlirtFocusStatus) {
        // PRESET always enables the button; CUSTOM needs text that is not blank, so input such as
        // "  " keeps it disabled.
        binding.ctaButton.isEnabled = status == FlirtFocusStatus.PRESET || getCustomFlirt().trim().isNotEmpty()
    }

    private fun initCancelButton() {
        binding.cancelButton.setSafeOnClickListener {
            // Location and profile fields are added only when a profile is present; without one
            // the event goes out with an empty payload.
            AnalyticsManager.sendAnalyticsEvent("flirt_canceled", JSONObject().also { jsonObject -> profile?.also { friend ->
                jsonObject.put("location", getEventLocation())
                jsonObject.put("internal_id", friend.profileId)
                jsonObject.put("days_since_last_active", friend.daysSinceLastActive)
                jsonObject.put("distance_to_user_km", friend.distanceToAccountKm)
            }})
            dismiss()
        }
    }

    private fun registerImeListener() { imeMovementHelper.register() }

    private fun unregisterImeListener() { imeMovementHelper.unregister() }

    private fun requestSendFlirt() {
        val currentState = currentFlirtFocusStatus.value
        // Only the source that matches the current status is read, so at most one of preset data
        // and custom text is non-null; a null status leaves both null.
        val presetMessageData = if (currentState == FlirtFocusStatus.PRESET) getSelectedPresetMessage() else null
        val presetMessageId = presetMessageData?.messageId
        val presetMessageText = presetMessageData?.message
        val customFlirt = if (currentState == FlirtFocusStatus.CUSTOM) getCustomFlirt() else null

        profile?.let { friend ->
            sendFlirtEvent(isUserFlirtMessage = presetMessageId != null || customFlirt != null, flirtMessage = customFlirt ?: presetMessageText ?: "")
            webappRepo.sendFlirt(friend, presetMessageId, customFlirtMessage = customFlirt, presetFlirtMessage = presetMessageText, matchPvSource)
        }
        // The dialog closes even when no profile exists and nothing was sent.
        dismiss()
    }

    private fun sendFlirtEvent(isUserFlirtMessage: Boolean, flirtMessage: String) {
        AnalyticsManager.sendAnalyticsEvent("flirt_sent", JSONObject().apply {
            put("location", getEventLocation())
            put("flirt_type", if (isUserFlirtMessage) "custom" else "preset")
            put("message", flirtMessage)
            profile?.also { friend ->
                put("days_since_last_active", friend.daysSinceLastActive)
                put("distance_to_user_km", friend.distanceToAccountKm)
                put("receiver_internal_id", friend.profileId)
                // YOU_LIKED maps to a fixed reason; every other source, including null, is
                // resolved by the Friend.
                val injectReason = if (matchPvSource == MatchPv.MatchSource.YOU_LIKED) "you_liked_page" else friend.getInjectReasonByMatchSource(matchPvSource)
                put("injection_reason", injectReason)
            }
        })
    }

    private fun getEventLocation(): String {
        return getScreenNameForEventProperty(matchPvSource, profile, visitorsType)
    }

    companion object {
        fun show(activity: Activity?, profile: Friend, matchSource: MatchPv.MatchSource?, visitorsType: VisitorsDataManager.VisitorsType?) {
            SendFlirtMessageV3Fragment().apply {
                // These keys are the ones the profile, matchPvSource and visitorsType getters read
                // back.
                arguments = bundleOf("profile" to profile, "source" to matchSource, "visitorsType" to visitorsType)
            }.show(activity)
        }
    }
}
