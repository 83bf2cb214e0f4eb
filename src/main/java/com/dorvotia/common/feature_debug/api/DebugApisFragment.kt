/*
 * A debug screen where a tester types an ID, picks one of four actions with radio buttons and
 * sends the matching request through the activity-scoped DebugViewModel. The send button and the
 * keyboard send action both run performSendButtonOnClick. That method checks the ID and the
 * selected action before it calls a request method. Each request returns LiveData of IoStatus,
 * observed with the view lifecycle. handleIoStatus then toggles the loading indicator, shows an
 * API error, or on success opens the profile preview or shows a snackbar. While the view exists,
 * the screen also shows the remaining flirt count from VirtualGoodsHelper and stays registered on
 * the event bus.
 */
package com.dorvotia.common.feature_debug.api

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.databinding.FragmentDebugApisBinding
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.feature_debug.DebugViewModel
import com.dorvotia.common.feature_profile_details.ProfileDetailsFragment
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.glide.stopGlide
import com.dorvotia.common.view_extensions.hideError
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.showError
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

class DebugApisFragment : Fragment() {
    private lateinit var binding: FragmentDebugApisBinding
    /**
     * Scoped to the host activity, so this fragment shares one DebugViewModel instance with
     * anything else in that activity that asks for it.
     */
    private val viewModel: DebugViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentDebugApisBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The indicator starts hidden and only appears when a request reports IoStatus.Loading
        // with true.
        updateLoadingVisibility(false)
        initManualTypingInputField()
        initRemainingFlirts()
        initSendButton()

        // Paired with the unregister in onDestroyView, so bus registration covers the same span as
        // the view.
        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)
        stopGlide()
        removeRemainingFlirtsObserver()
    }

    private fun updateLoadingVisibility(loadingVisible: Boolean) {
        binding.loading.visibility = if (loadingVisible) View.VISIBLE else View.GONE
    }

    /**
     * Any text change clears the field's error. On the keyboard send action, empty text shows an
     * inline error and returns true to consume the event. Otherwise it runs the same send path as
     * the button and returns false, so the editor's default handling still runs.
     */
    private fun initInputField(fragment: DebugApisFragment, inputField: TextInputLayout) {
        inputField.editText?.run {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    inputField.hideError()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
            })
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (v.text.toString().isEmpty()) {
                        inputField.showError("please enter ID")
                        return@setOnEditorActionListener true
                    } else fragment.performSendButtonOnClick()
                }
                false
            }
        }
    }

    private fun initManualTypingInputField() {
        initInputField(this, binding.manualTypingInternalInputField)
    }

    /**
     * Falls back to an empty string when the layout has no EditText or no text, so callers only
     * need an isEmpty check.
     */
    private fun getInputInternalId(): String {
        return binding.manualTypingInternalInputField.editText?.text?.toString().orEmpty()
    }

    /**
     * Called first on every send, so the keyboard is down and the field unfocused before any
     * dialog or snackbar appears.
     */
    private fun clearFocus() {
        hideIme(binding.root)
        binding.manualTypingInternalInputField.clearFocus()
    }

    private fun initRemainingFlirts() {
        // Bound to viewLifecycleOwner, so the label updates on every change only while the view is
        // started.
        VirtualGoodsHelper.remainingFlirtsLiveData.observe(viewLifecycleOwner) { remainingFlirts ->
            updateRemainingFlirtsLabel(remainingFlirts)
        }
    }

    private fun updateRemainingFlirtsLabel(remainingFlirts: Int) {
        binding.remainingFlirts.text = "$remainingFlirts"
    }

    /**
     * Removes every observer on this LiveData that was registered with the current view lifecycle
     * owner; it runs from onDestroyView.
     */
    private fun removeRemainingFlirtsObserver() {
        VirtualGoodsHelper.remainingFlirtsLiveData.removeObservers(viewLifecycleOwner)
    }

    /**
     * RadioGroup reports -1 when nothing is checked, which lands in the else branch and yields
     * null.
     */
    private fun getFunction(): Function? {
        return when (binding.functionGroup.checkedRadioButtonId) {
            R.id.dateRadioButton -> Function.DATE
            R.id.downRadioButton -> Function.DOWN
            R.id.flirtRadioButton -> Function.FLIRT
            R.id.previewProfileRadioButton -> Function.PREVIEW_PROFILE
            else -> null
        }
    }

    enum class Function {
        FLIRT, DOWN, DATE, PREVIEW_PROFILE
    }

    private fun initSendButton() {
        binding.sendButton.setSafeOnClickListener { performSendButtonOnClick() }
    }

    /**
     * Every action needs a non-empty ID. FLIRT also needs VirtualGoodsHelper to report remaining
     * flirts, otherwise a dialog is shown instead of a request.
     */
    private fun performSendButtonOnClick() {
        clearFocus()
        val inputInternalId = getInputInternalId()
        when (getFunction()) {
            Function.FLIRT -> {
                if (inputInternalId.isEmpty()) {
                    showEmptyIdWarning(this, "INTERNAL")
                } else {
                    if (VirtualGoodsHelper.hasRemainingFlirts()) {
                        requestSendFlirt(inputInternalId)
                    } else {
                        context?.showSimpleAppStyleDialog(title = "You do not have Flirts", cancellable = true)
                    }
                }
            }

            Function.DOWN -> {
                if (inputInternalId.isEmpty()) {
                    showEmptyIdWarning(this, "INTERNAL")
                } else requestSendBang(inputInternalId)
            }

            Function.DATE -> {
                if (inputInternalId.isEmpty()) {
                    showEmptyIdWarning(this, "INTERNAL")
                } else requestSendHang(inputInternalId)
            }
            Function.PREVIEW_PROFILE -> {
                if (inputInternalId.isEmpty()) {
                    showEmptyIdWarning(this, "INTERNAL")
                } else requestGetProfile(inputInternalId)
            }

            else -> {
                // Reached when getFunction returns null, meaning no action radio button is
                // checked.
                context?.showSimpleAppStyleDialog(title = "Please select an Action", cancellable = true)
            }
        }
    }

    /**
     * The argType text is placed into the dialog title, for example "INTERNAL" gives "please enter
     * INTERNAL ID".
     */
    private fun showEmptyIdWarning(fragment: DebugApisFragment, argType: String) {
        fragment.context?.showSimpleAppStyleDialog(title = "please enter $argType ID", cancellable = true)
    }

    /**
     * Each call observes a fresh LiveData from the view model with the view lifecycle owner and
     * hands every emitted status to handleIoStatus.
     */
    private fun requestSendFlirt(targetId: String) {
        viewModel.requestSendFlirt(targetId).observe(viewLifecycleOwner) { ioStatus ->
            handleIoStatus(ioStatus)
        }
    }

    private fun requestSendBang(targetId: String) {
        viewModel.requestSendBang(targetId).observe(viewLifecycleOwner) { ioStatus ->
            handleIoStatus(ioStatus)
        }
    }

    private fun requestSendHang(targetId: String) {
        viewModel.requestSendHang(targetId).observe(viewLifecycleOwner) { ioStatus ->
            handleIoStatus(ioStatus)
        }
    }

    private fun requestGetProfile(targetId: String) {
        viewModel.requestGetProfile(targetId).observe(viewLifecycleOwner) { ioStatus ->
            handleIoStatus(ioStatus)
        }
    }

    /**
     * The success branch reads the radio selection when the result arrives, not when the request
     * was sent. With PREVIEW_PROFILE selected, a Profile in the data opens the preview, and any
     * other data shows nothing. Other selections show a "Request Sent" snackbar.
     */
    private fun <T> handleIoStatus(ioStatus: IoStatus<T>) {
        when (ioStatus) {
            is IoStatus.Fail -> context?.showApiError()
            is IoStatus.Loading -> updateLoadingVisibility(ioStatus.loading)
            is IoStatus.Success -> {
                if (getFunction() == Function.PREVIEW_PROFILE) {
                    val profile = ioStatus.data
                    if (profile is Profile) {
                        navigateToPreviewProfile(profile)
                    }
                } else {
                    Snackbar.make(binding.root, "Request Sent", Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun navigateToPreviewProfile(profile: Profile) {
        // Opens profile details from the host activity, passing Screen.CHAT as the screen
        // argument.
        ProfileDetailsFragment.show(activity, Screen.CHAT, profile)
    }
}
