/*
 * Shows a country picker as a dialog that slides up from the bottom. The country list comes from
 * the activity-scoped view model. Typing in the filter field narrows the list inside the adapter.
 * Tapping a country posts it as a navigation result under CALL_BACK_KEY and dismisses the dialog.
 * An adapter data observer scrolls to each newly inserted range.
 */
package com.dorvotia.common.feature_phone_number_verification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentPhoneNumberVerificationSelectCountryBinding
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.utils.setNavResult
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.showIme

/**
 * The class that show a list of country for user to pick
 */
class PhoneNumberVerificationCountrySelectFragment:
    SafeTransactionDialogFragment(
        dialogBackgroundStyle = R.style.DialogSlideFromBottomAnimation
    ) {

    private lateinit var binding: FragmentPhoneNumberVerificationSelectCountryBinding
    /**
     * Scoped to the activity, so the country list is shared with the other screens of the
     * verification flow.
     */
    private val viewModel: PhoneNumberVerificationViewModel by activityViewModels()
    private var countryListAdapter: PhoneNumberVerificationCountrySelectAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhoneNumberVerificationSelectCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initCountryListAdapter must run before initCountryList, which attaches the adapter to the
     * RecyclerView. The filter can be set up first because it only reaches the adapter when the
     * text changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBackButton()
        initFilter()
        initCountryListAdapter()
        initCountryList()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            it.showIme()
            findNavController().navigateUp()
        }
    }

    private fun initFilter() {
        // filter has input text change callback
        binding.textFieldFilter.editText?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(text: Editable?) {

                // A null Editable is passed on as an empty keyword.
                filterCountriesInAdapter(text?.toString() ?: "")
            }

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }


        })
    }

    private fun initCountryListAdapter() {
        countryListAdapter = PhoneNumberVerificationCountrySelectAdapter(viewModel.getCountryCodeList()) {
            setNavResult(CALL_BACK_KEY, it)
            dismiss()
        }
        countryListAdapter?.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Offset 0 puts the first inserted item at the top edge. For example, items
                // inserted from position 0 scroll the list back to its start.
                countryListLayoutManager.scrollToPositionWithOffset(positionStart, 0)
            }
        })
    }

    private fun filterCountriesInAdapter(keyword: String) {
        countryListAdapter?.filterCountries(keyword)
    }

    private fun initCountryList() {
        binding.recyclerViewCountry.adapter = countryListAdapter
    }

    /**
     * Reads the layout manager on each access and casts it, so any manager other than a
     * LinearLayoutManager throws ClassCastException.
     */
    private val countryListLayoutManager
        get() = binding.recyclerViewCountry.layoutManager as LinearLayoutManager

    companion object {
        /**
         * The key a caller reads the selected country under.
         */
        const val CALL_BACK_KEY = "CALL_BACK_KEY_COUNTRY"
    }
}
