/*
 * Shows a dialog where the user types a city keyword, searches it in the background through
 * LocationConverter, lists the matching addresses and hands the chosen Address back as a fragment
 * result before dismissing. onViewCreated wires the input field, adapter, list and search button,
 * and the adapter must exist before the list is bound, so initAdapter runs before
 * initCitySelectionList. The keyboard closes when a search starts.
 */
package com.dorvotia.common.feature_location_permission.ui.city_selection

import android.content.Context
import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.dorvotia.common.databinding.FragmentCitySelectionBinding
import com.dorvotia.common.feature_location_permission.util.LocationConverter
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.showIme
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class CitySelectionFragment : SafeTransactionDialogFragment() {

    private lateinit var binding: FragmentCitySelectionBinding
    private lateinit var selectCityAdapter: CitySelectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCitySelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInputField()
        initAdapter()
        initCitySelectionList()
        initSearchButton()
    }

    /**
     * Focus and the keyboard are requested only after the base class reports that its root padding
     * update has finished.
     */
    override fun updateRootViewVerticalPaddingCompleted() {
        super.updateRootViewVerticalPaddingCompleted()
        focusInputArea(true)
    }

    private fun initInputField() {
        // Only the search IME action triggers a search; returning false for other actions leaves
        // them to the default editor handling.
        binding.searchCityInputArea.editText?.setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            searchCities(view.context)
            true
        }
    }

    /**
     * Returns an empty string when the edit text or its text is null.
     */
    private fun getSearchCityInputText(): String =
        binding.searchCityInputArea.editText?.text?.toString().orEmpty()

    private fun focusInputArea(focus: Boolean) {
        binding.searchCityInputArea.editText?.let { inputArea ->
            if (focus) {
                inputArea.requestFocus()
                inputArea.showIme()
            } else {
                inputArea.clearFocus()
                inputArea.hideIme()
            }
        }
    }

    private fun initSearchButton() {
        binding.searchButton.setSafeOnClickListener { view -> searchCities(view.context) }
    }

    private fun searchCities(context: Context) {
        val keyword = getSearchCityInputText()
        // Blank or whitespace-only input does nothing, so no lookup runs and the loading indicator
        // stays hidden; a non-blank keyword is passed on untrimmed.
        if (keyword.trim().isEmpty()) return
        focusInputArea(false)
        updateLoadingVisibility(true)
        // The background result is applied through performActionOnUiThreadWithDelay, which updates
        // the list and hides the loading indicator in the same block.
        LocationConverter.getAddressListByKeywordInBackground(context, keyword) { addressList ->
            performActionOnUiThreadWithDelay {
                updateCityList(addressList)
                updateLoadingVisibility(false)
            }
        }
    }

    private fun updateLoadingVisibility(isVisible: Boolean) {
        binding.loading.isVisible = isVisible
    }

    private fun initAdapter() {
        selectCityAdapter = CitySelectionAdapter { performCitySelected(it) }
    }

    private fun updateCityList(addressList: List<Address>) {
        selectCityAdapter.submitList(addressList)
    }

    private fun initCitySelectionList() {
        binding.cityList.adapter = selectCityAdapter
    }

    private fun performCitySelected(selectedCity: Address) {
        // The same constant serves as both the request key and the bundle key, so a listener on
        // FRAGMENT_RESULT_KEY reads the Address under that key too.
        setFragmentResult(FRAGMENT_RESULT_KEY, bundleOf(FRAGMENT_RESULT_KEY to selectedCity))
        dismiss()
    }

    companion object {
        const val FRAGMENT_RESULT_KEY: String = "CitySelectionFragment"
    }
}
