/*
 * Shows a dialog for choosing which saved location is active, adding manual locations through a
 * search dialog, and removing manual locations that are not selected. Every user action goes
 * through requestApi, which observes the view model's request. On success it replaces the view
 * model's saved list and redraws the device row, manual list, count title, hint label and add
 * button from that list. A NEW request chains into a SELECT once the added entry appears in the
 * refreshed list. An Otto bus event triggers a delayed GET reload, and a fragment result is sent
 * on view teardown only when the view model reports a selection change.
 */
package com.dorvotia.common.feature_edit_preference.setting_location

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.databinding.DialogFragmentLocationSettingBinding
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.feature_edit_preference.setting_location.location_search.LocationSearchDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.Location
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.setSafeOnClickListener
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationSettingDialogFragment : DialogFragment() {
    /**
     * Passed to the view model with every request; in this file the case also picks the failure
     * dialog (GET gets the generic API error) and NEW is the only case that runs auto-select.
     */
    enum class LocationUx { GET, NEW, SELECT, REMOVE }
    companion object {
        /**
         * Sent with an empty bundle, so listeners get only the signal that the selection changed,
         * never the new location.
         */
        const val FRAGMENT_RESULT_REQUEST_KEY = "LOCATION_CHANGED"
        /**
         * Caps the manual list: shown as the denominator of the section title and used to disable
         * the add button once the list reaches it.
         */
        private const val MAX_MANUAL_ADDED_LOCATION_COUNT : Int = 4
        fun show(activity: Activity?) = LocationSettingDialogFragment().show(activity)
    }

    private val viewModel: LocationSettingViewModel by viewModels()
    /**
     * Created in initManualAddedLocationAdapter and attached in initLocationList, so those two
     * calls must keep that order in onViewCreated or the list gets a null adapter.
     */
    private var manualAddedLocationAdapter: ManualAddedLocationAdapter? = null
    private lateinit var binding: DialogFragmentLocationSettingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, res: Bundle? ) = DialogFragmentLocationSettingBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(v: View, res: Bundle?) {
        super.onViewCreated(v, res)
        initToolBar()
        initDeviceLocationFrame()

        initManualAddedLocationAdapter()
        initLocationList()

        initAddLocationButton()

        // Initial load of the saved list; every later redraw comes from the same success path.
        requestApi(LocationUx.GET, null)

        // Registered after the first GET is started, so bus events before this point do not
        // trigger a reload.
        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)

        // The view model hook runs before the result is posted, and nothing is posted when the
        // selection is unchanged.
        if (viewModel.hasSelectedLocationChanged()) {
            viewModel.logicOfSelectedLocationChangedWhenLeaveScreen()
            setFragmentResult(FRAGMENT_RESULT_REQUEST_KEY, bundleOf())
        }
    }

    private fun initToolBar() {
        binding.backButton.setSafeOnClickListener { dismiss() }
    }

    private fun initDeviceLocationFrame() {
        binding.deviceLocationFrame.setSafeOnClickListener {
            // A null device location or one that is already selected maps to null and sends no
            // request; only an unselected device location is sent as SELECT.
            viewModel.getDeviceLocation()?.let {
                if (it.selected()) {
                    null
                } else {
                    it
                }
            }?.let { selectLocationItem ->
                requestApi(LocationUx.SELECT, selectLocationItem)
            }
        }
    }

    private fun updateDeviceLocationSection(deviceLocation : Location?) {
        // A missing device location is drawn as unselected, with an empty name, white text and the
        // check icon hidden.
        val selected = deviceLocation?.selected() ?: false
        binding.apply {
            deviceLocationName.apply {
                text = deviceLocation?.locationName ?:""
                setTextColor(ContextCompat.getColor(root.context, if (selected) R.color.pink else android.R.color.white))
            }
            deviceLocationEnabledIcon.visibility = if (selected) View.VISIBLE else View.GONE

        }
    }


    private fun updateManualAddedLocationListTitle(size: Int ) {
        // For example, three manual locations fill the format arguments with 3 and 4.
        binding.manualAddedLocationListTitle.text = getString(R.string.edit_location__section_title__go_worldwide_with_count).format(size, MAX_MANUAL_ADDED_LOCATION_COUNT)
    }

    private fun initManualAddedLocationAdapter() {
        // The first callback selects a tapped item with the same rule as the device row; the
        // second only shows the remove alert for an unselected item, so the active location cannot
        // be removed from here.
        manualAddedLocationAdapter = ManualAddedLocationAdapter( { selectedItem ->
            selectedItem.let {
                if (it.selected()) {
                    null
                } else {
                    it
                }
            }?.let { selectLocationItem ->
                requestApi(LocationUx.SELECT, selectLocationItem)
            }
        },
            { removedItem ->
                if (removedItem.selected().not()) showRemoveLocationAlert(removedItem)
            }
        )
    }

    private fun updateManualAddedLocationList(dataList : List<Location>) {
        manualAddedLocationAdapter?.submitList(dataList)
    }

    private fun initLocationList() {
        binding.manualAddedLocationList.adapter = manualAddedLocationAdapter
    }

    private fun updateRemoveLocationHintLabelVisibility(toggle: Boolean) {
        binding.removeLocationHintLabel.visibility = if(toggle) View.VISIBLE else View.GONE
    }


    private fun initAddLocationButton() {
        binding.addLocationButton.setSafeOnClickListener {
            navigateToLocationSearch()
        }
    }

    private fun enableAddLocationButton(toggle : Boolean) {
        binding.addLocationButton.apply {
            isEnabled = toggle
            setTextColor(ContextCompat.getColor(context, if(toggle) android.R.color.white else R.color.grey_2))
        }
    }

    private fun showRemoveLocationAlert(item: Location) {
        context?.showAppStyleDialog(
            titleStringRes = R.string.edit_location__delete_added_location_alert__title,
            positiveButtonStringRes = R.string.edit_location__delete_added_location_alert__positive_button,
            negativeButtonStringRes = android.R.string.cancel,
            positiveButtonListener = {
                AnalyticsManager.sendAnalyticsEvent("compass_location_removed")
                requestApi(LocationUx.REMOVE, item)
            }
        )
    }

    private fun updateLoadingVisibility(toggle: Boolean) {
        binding.loading.visibility = if(toggle) View.VISIBLE else View.GONE
    }


    /**
     * Each call starts a fresh observation bound to the view lifecycle, so several requests can be
     * observed at once and all stop when the view is destroyed.
     */
    private fun requestApi(uxCase : LocationUx, locationItem: Location? = null) {
        viewModel.requestLocationApi(uxCase, locationItem).observe(viewLifecycleOwner) { io ->
            when (io) {
                is IoStatus.Loading -> updateLoadingVisibility(io.loading)
                is IoStatus.Fail -> {
                    if (uxCase == LocationUx.GET) {
                        context?.showApiError()
                    } else {
                        context?.showSimpleAppStyleDialog(
                            titleStringRes = R.string.edit_location__location_update_failed_alert__title,
                            messageStringRes = R.string.edit_location__location_update_failed_alert__message
                        )
                    }
                }
                is IoStatus.Success -> {
                    // Stored first because getDeviceLocation and
                    // getLocationListWithoutDeviceLocation both read the list saved here.
                    viewModel.setSavedLocationList(io.data)
                    updateDeviceLocationSection(viewModel.getDeviceLocation())

                    val manualAddedLocationList = viewModel.getLocationListWithoutDeviceLocation()

                    updateManualAddedLocationList(manualAddedLocationList)
                    updateManualAddedLocationListTitle(manualAddedLocationList.size)
                    updateRemoveLocationHintLabelVisibility(manualAddedLocationList.isNotEmpty())
                    // For example, with 3 manual locations the button stays enabled; with 4 it is
                    // disabled and greyed.
                    enableAddLocationButton(manualAddedLocationList.size < MAX_MANUAL_ADDED_LOCATION_COUNT)

                    // Runs after the UI has been redrawn from the new list.
                    viewModel.logicOfReceiveLocationApiResponse(uxCase)


                    // Receives the item passed into this request, so only a NEW request made with
                    // a non-null item can lead to a follow-up SELECT.
                    checkAutoSelect(uxCase, locationItem)
                }
            }
        }
    }

    // Selects a newly added location once it shows up in the saved list
    private fun checkAutoSelect(uxCase: LocationUx, newAddedLocation : Location?) {
        // The new location is looked up by name in the refreshed list, and the list entry, not the
        // searched object, is what gets selected; if no entry matches, nothing happens.
        newAddedLocation?.let { newLocation ->
            if (uxCase == LocationUx.NEW) {
                viewModel.getLocationByAddedLocationName(newLocation.locationName)?.let {
                    requestApi(LocationUx.SELECT, it)
                }
            }
        }
    }


    private fun navigateToLocationSearch() {
        // The same string serves as the result key and as the bundle key of the returned
        // parcelable.
        val requestKey = "LocationSearchDialogFragment"
        setFragmentResultListener(requestKey) { _, b ->
            BundleCompat.getParcelable(b, requestKey, Location::class.java)?.let { location ->
                if (viewModel.getLocationByAddedLocationName(location.locationName)?.let {
                        requestApi(LocationUx.SELECT, it)
                    } == null) requestApi(LocationUx.NEW, location)
            }
        }

        // The listener is registered before the search dialog is shown, so its result is not
        // missed.
        LocationSearchDialogFragment.show(activity)

    }
    @Subscribe
    fun receiveLocationUpdatedEvent(event: LocationUpdatedEvent) {
        LogUtil.d("LocationLogTag", "update LocationSettingDialogFragment")
        // The reload is posted to the UI thread with a delay rather than run inside the bus
        // callback.
        performActionOnUiThreadWithDelay {
            requestApi(LocationUx.GET, null)
        }
    }


}
