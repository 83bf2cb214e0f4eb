/*
 * Lets the user filter and pick a country dial code inside a bottom sheet. It shares
 * PhoneLoginViewModel, scoped to the launch nav graph, so other destinations in that graph can
 * read the choice. Each edit of the input field asks the view model for a filtered list, submits
 * it to the adapter and scrolls to the top once the diff is applied. Tapping a row stores its
 * model on the view model and dismisses the sheet. Destroying the view posts an empty fragment
 * result under FRAGMENT_RESULT_KEY.
 */
package com.dorvotia.common.feature_phone_number_verification.ui.country_selection

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.dorvotia.common.R
import com.dorvotia.common.databinding.BottomSheetCountrySelectionBinding
import com.dorvotia.common.feature_phone_number_verification.PhoneLoginViewModel
import com.dorvotia.common.utils.getScreenHeight
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.showIme
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.updateSize
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CountrySelectionBottomSheet : Hilt_CountrySelectionBottomSheet() {
    private lateinit var binding: BottomSheetCountrySelectionBinding
    /**
     * Scoped to the nav_graph_launch back stack entry, so this instance is shared with other
     * destinations of that graph instead of belonging to this sheet.
     */
    private val viewModel by hiltNavGraphViewModels<PhoneLoginViewModel>(R.id.nav_graph_launch)
    /**
     * Created in initAdapter and attached only in initCountryList's size callback; the safe calls
     * make a text change before creation do nothing.
     */
    private var countrySelectionAdapter: CountrySelectionAdapter? = null

    companion object {
        const val FRAGMENT_RESULT_KEY = "CountrySelectionBottomSheet"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetCountrySelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layout.listenWindowInsetsApplied(updateBottomPadding = true)

        with(binding) {
            initCancelButton()
            initInputField()
            // initAdapter must run before initCountryList, because the size callback attaches and
            // fills whatever adapter exists at that moment.
            initAdapter()
            initCountryList()
        }

        // Posting defers focus, haptic feedback and the keyboard until after the current view
        // setup.
        view.post { binding.focusInputField() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The result Bundle is empty, so a listener learns only that the sheet closed and reads
        // any selection from the shared view model.
        setFragmentResult(FRAGMENT_RESULT_KEY, Bundle())
    }

    private fun BottomSheetCountrySelectionBinding.initCancelButton() {
        cancelButton.setSafeOnClickListener { dismiss() }
    }

    private fun BottomSheetCountrySelectionBinding.initInputField() {
        // If the layout has no EditText, no listener is added and the list is filtered only once,
        // when the size callback runs.
        phoneNumberInputLayout.editText?.addTextChangedListener(
            afterTextChanged = {
                updateCountrySelectionList()
            }
        )
    }

    private fun BottomSheetCountrySelectionBinding.focusInputField() {
        phoneNumberInputLayout.apply {
            requestFocus()
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            showIme(this)
        }
    }

    private fun initAdapter() {
        countrySelectionAdapter = CountrySelectionAdapter { countryDialCodeModel ->
            viewModel.selectedCountryDialCodeModel = countryDialCodeModel
            dismiss()
        }
    }

    private fun updateCountrySelectionList() {
        val filteredCountryDialCodeModelList = viewModel.getFilteredCountryDialCodeModelList(getInputtedText())
        // The scroll runs in submitList's commit callback, so it acts on the newly applied list
        // and not the old one.
        countrySelectionAdapter?.submitList(filteredCountryDialCodeModelList) { scrollCountryListToTop() }
    }

    private fun BottomSheetCountrySelectionBinding.initCountryList() {
        // List takes 80% of the screen height; bottom padding is 60% of that height
        val height = (getScreenHeight() * 0.8).toInt()
        // For a 2000 px screen, height is 1600 and paddingBottom is 960.
        val paddingBottom = (height * 0.6).toInt()
        // Padding, the first list fill and attaching the adapter all wait until the new height has
        // been applied.
        countryList.updateSize(
            height = height,
            callback = { _, _ ->
                countryList.setPadding(
                    countryList.paddingLeft,
                    countryList.paddingTop,
                    countryList.paddingRight,
                    paddingBottom,
                )

                updateCountrySelectionList()
                countryList.adapter = countrySelectionAdapter
            }
        )
    }

    private fun getInputtedText(): String {
        return with(binding) {
            // Falls back to an empty string when there is no EditText or no text.
            phoneNumberInputLayout.editText?.text?.toString() ?: ""
        }
    }

    private fun scrollCountryListToTop() {
        binding.countryList.scrollToPosition(0)
    }
}
