/*
 * Shows the user's picks-preferences locations, a device location card plus a list of added
 * locations, and lets the user select one, remove one with a long-press, or open the search screen
 * to add one. Each request to the nav-graph-scoped location view model returns LiveData whose
 * updates all go to handleIoStatusResult, which caches the list and redraws the card, label,
 * adapter, add buttons and hint. A successful add is followed by selecting that location, and a
 * successful select updates AccountManager. While its view exists the fragment is registered on
 * the Otto bus and refetches the list after each LocationUpdatedEvent.
 */
package com.dorvotia.common.feature_picks_preferences.view.location.edit

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentPicksPreferencesEditLocationBinding
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesViewModel
import com.dorvotia.common.feature_picks_preferences.view.location.PicksPreferencesLocationViewModel
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.filterAddedLocations
import com.dorvotia.common.model.findDeviceLocation
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.view_extensions.drawableEnd
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PicksPreferencesEditLocationFragment : Hilt_PicksPreferencesEditLocationFragment() {

    /**
     * Scoped to the activity; read here for fromPicksLocationSettings and the reskin flag.
     */
    private val picksPreferencesViewModel by activityViewModels<PicksPreferencesViewModel>()
    /**
     * Scoped to the nav graph's back stack entry, so every destination in that graph that requests
     * it gets this same instance and its state, such as addedLocation.
     */
    private val locationViewModel by hiltNavGraphViewModels<PicksPreferencesLocationViewModel>(
        R.id.nav_graph_picks_preferences,
    )

    /**
     * Nullable because it is only built in onViewCreated, just before the list view is given it.
     */
    private var addedLocationAdapter: AddedLocationAdapter? = null

    private lateinit var binding: FragmentPicksPreferencesEditLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPicksPreferencesEditLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBackButton()
        initDeviceLocation()
        initAddedLocationAdapter()
        initAddedLocationList()
        initAddLocationButton()

        // A location left pending in addedLocation is submitted as an add, whose result also
        // refreshes the screen; only when nothing is pending is the plain list fetched.
        locationViewModel.addedLocation?.let {
            requestAddNewLocation(it)
        } ?: requestGetLocationList()

        // Registration is tied to the view lifecycle and undone in onDestroyView, so bus events
        // never reach a fragment without a view.
        BusProvider.get().register(this)

        checkReskin()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)
        // Clearing the pending location keeps a recreated view from submitting the same add a
        // second time.
        locationViewModel.addedLocation = null
    }

    private fun initBackButton() {
        binding.backButton.apply {
            // A close icon is shown when the screen was opened from picks location settings, a
            // back arrow otherwise.
            icon = ContextCompat.getDrawable(
                context,
                if (picksPreferencesViewModel.fromPicksLocationSettings) {
                    R.drawable.ic_close
                } else {
                    R.drawable.ic_back
                },
            )
            setSafeOnClickListener {
                // In that mode the whole flow closes by dismissing the grandparent fragment; if it
                // is not a DialogFragment the tap does nothing.
                if (picksPreferencesViewModel.fromPicksLocationSettings) {
                    (parentFragment?.parentFragment as? DialogFragment)?.dismiss()
                } else {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun initDeviceLocation() {
        binding.deviceLocationCard.setSafeOnClickListener {
            // A null device location, or one already selected, produces no request, so tapping the
            // selected card is a no-op.
            locationViewModel.getDeviceLocation()?.let {
                (if (it.selected()) null else it)?.run {
                    requestSelectLocation(it)
                }
            }
        }
    }

    private fun updateDeviceLocation(deviceLocation: Location?) {
        // A null location counts as unselected; passing 0 to drawableEnd removes the check icon.
        val selected = deviceLocation?.selected() == true

        binding.deviceLocationName.apply {
            text = deviceLocation?.locationName
            setTextColor(getColor(context, selected))
            drawableEnd(if (selected) R.drawable.ic_check else 0)
        }
    }

    private fun updateAddedLocationsLabel(addedLocationList: List<Location>) {
        // The label receives the current and maximum counts, for example 2 and 4.
        binding.addedLocationsLabel.text = String.format(
            getString(R.string.edit_location__section_title__go_worldwide_with_count),
            addedLocationList.size,
            MAX_ADDED_LOCATIONS,
        )
    }

    private fun initAddedLocationAdapter() {
        addedLocationAdapter = AddedLocationAdapter(
            onClickCallback = {
                requestSelectLocation(it)
            },
            onLongClickCallback = {
                promptRemoveLocationAlert(it)
            },
        )
    }

    private fun updateAddedLocationList(addedLocationList: List<Location>) {
        addedLocationAdapter?.updateDataList(addedLocationList)
    }

    private fun initAddedLocationList() {
        binding.addedLocationList.adapter = addedLocationAdapter
    }

    private fun initAddLocationButton() {
        // One listener is shared by both add buttons, so both open the same search destination.
        val clickListener: (View) -> Unit = {
            navigateInGraphWithSlideTransition(
                PicksPreferencesEditLocationFragmentDirections.toSearchLocation(),
            )
        }
        binding.addLocationButton.setSafeOnClickListener(onClick = clickListener)
        binding.addLocationButtonLegacy.setSafeOnClickListener(onClick = clickListener)
    }

    private fun enableAddLocationButton(addedLocationList: List<Location>) {
        // With 3 added locations the buttons stay enabled; at 4 they are disabled.
        val enabled = addedLocationList.size < MAX_ADDED_LOCATIONS
        binding.addLocationButton.isEnabled = enabled
        binding.addLocationButtonLegacy.isEnabled = enabled
    }

    private fun updateRemoveLocationHintVisibility(addedLocationList: List<Location>) {
        // The hint appears only when there is at least one added location to long-press.
        binding.removeLocationHintLabel.isVisible = addedLocationList.isNotEmpty()
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.isVisible = visible
    }

    private fun promptRemoveLocationAlert(location: Location) {
        // The removal request is sent only from the positive button; cancelling leaves the list
        // unchanged.
        context?.showAppStyleDialog(
            titleStringRes = R.string.edit_location__delete_added_location_alert__title,
            positiveButtonStringRes = R.string.edit_location__delete_added_location_alert__positive_button,
            negativeButtonStringRes = android.R.string.cancel,
            newBrandingStyle = picksPreferencesViewModel.reskin(),
            positiveButtonListener = {
                requestRemoveLocation(location)
            },
        )
    }

    private fun requestGetLocationList() {
        // Passing false makes a failed load show the generic API error instead of the
        // update-failed dialog.
        locationViewModel.requestGetLocations().observe(viewLifecycleOwner) { io ->
            handleIoStatusResult(io, false)
        }
    }

    private fun requestSelectLocation(location: Location) {
        // The view model may return null, in which case nothing is observed and the tap has no
        // effect.
        locationViewModel.requestSelectALocation(location)?.let { liveData ->
            liveData.observe(viewLifecycleOwner) { io ->
                handleIoStatusResult(io)
                if (io is IoStatus.Success) {
                    // The observer also receives Loading updates, so the account is updated only
                    // once Success arrives.
                    AccountManager.updateVipLocation(location)
                }
            }
        }
    }

    private fun requestRemoveLocation(location: Location) {
        locationViewModel.requestRemoveALocation(location)?.let { liveData ->
            liveData.observe(viewLifecycleOwner) { io ->
                handleIoStatusResult(io)
            }
        }
    }

    private fun requestAddNewLocation(location: Location) {
        // handleIoStatusResult runs before the lookup, so the list from this response is already
        // cached when the new location is searched for by name and then selected.
        locationViewModel.requestAddNewLocation(location).observe(viewLifecycleOwner) { io ->
            handleIoStatusResult(io)
            if (io is IoStatus.Success) {
                locationViewModel.getLocationByName(location.locationName)?.let {
                    requestSelectLocation(it)
                }
            }
        }
    }

    /**
     * Every request except the initial list load relies on the default true, which gives the
     * custom update-failed dialog.
     */
    private fun handleIoStatusResult(
        io: IoStatus<List<Location>>,
        useCustomErrorMessage: Boolean = true,
    ) {
        // Loading only toggles the spinner; Success and Fail leave its visibility as it was.
        when (io) {
            is IoStatus.Loading -> {
                updateLoadingVisibility(io.loading)
            }
            is IoStatus.Success -> {
                // Caching comes first so lookups made later, such as getLocationByName after an
                // add, see this response.
                locationViewModel.cacheLocationList(io.data)
                updateDeviceLocation(io.data.findDeviceLocation())
                // The device location is drawn in its own card, while the added locations drive
                // the label, list, button state and hint from the same filtered list.
                io.data.filterAddedLocations().run {
                    updateAddedLocationsLabel(this)
                    updateAddedLocationList(this)
                    enableAddLocationButton(this)
                    updateRemoveLocationHintVisibility(this)
                }
            }
            is IoStatus.Fail -> {
                if (useCustomErrorMessage) {
                    context?.showSimpleAppStyleDialog(
                        titleStringRes = R.string.edit_location__location_update_failed_alert__title,
                        messageStringRes = R.string.edit_location__location_update_failed_alert__message,
                    )
                } else {
                    context?.showApiError()
                }
            }
        }
    }

    @Subscribe
    fun receiveLocationUpdatedEvent(event: LocationUpdatedEvent) {
        LogUtil.d("LocationLogTag", "update PicksPreferencesEditLocationFragment")
        // The refetch is run on the UI thread after a delay rather than straight from the bus
        // callback.
        performActionOnUiThreadWithDelay {
            requestGetLocationList()
        }
    }

    private fun checkReskin() {
        context?.apply {
            // The return inside apply leaves checkReskin, so the reskinned style keeps the layout
            // colors and only the older style gets the grey and pink overrides below.
            if (picksPreferencesViewModel.reskin()) return
            binding.backButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey_29)
            binding.backButton.iconTint = ContextCompat.getColorStateList(this, R.color.grey_17)
            binding.deviceLocationCard.setCardBackgroundColor(toColor(R.color.grey_29))
            binding.deviceLocationName.compoundDrawableTintList =
                ColorStateList.valueOf(toColor(R.color.pink))
            binding.removeLocationHintLabel.setTextColor(toColor(R.color.pink))
        }
    }

    /**
     * Unselected names are white; selected ones use R.color.Pink in the reskin and R.color.pink
     * otherwise.
     */
    private fun getColor(context: Context, selected: Boolean) = context.toColor(
        if (selected) {
            if (picksPreferencesViewModel.reskin()) {
                R.color.Pink
            } else {
                R.color.pink
            }
        } else {
            android.R.color.white
        },
    )

    companion object {
        // Maximum number of locations a user can add besides the device location
        private const val MAX_ADDED_LOCATIONS = 4
    }
}
