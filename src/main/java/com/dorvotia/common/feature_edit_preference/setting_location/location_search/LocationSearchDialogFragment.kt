/*
 * Shows a map and a search box for picking a place, then hands the chosen Location back to the
 * parent as a fragment result under FRAGMENT_RESULT_KEY. The fragment forwards its lifecycle
 * callbacks to the map, and the camera starts on the account's device location. Each time the
 * camera stops, its centre is reverse-geocoded into a name that fills a tappable card and is
 * stored in searchedLocation. Typing, focus changes and the IME search action drive the result
 * list, and picking an entry moves the camera instead of returning a result directly.
 */
package com.dorvotia.common.feature_edit_preference.setting_location.location_search

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.DialogFragmentLocationSearchBinding
import com.dorvotia.common.feature_location_permission.util.LocationConverter
import com.dorvotia.common.feature_location_permission.util.getProfileLocationDisplayName
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.Location
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.setSafeOnClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.io.InputStreamReader

/*
This page is where we can:
1.   Search for any location using Google Maps
2.   If the location is found, the location with the name, latitude and longitude will be returned to parent page
 */
class LocationSearchDialogFragment : SafeTransactionDialogFragment(), OnMapReadyCallback {

    /**
     * Set in onCreateView and read by the init and update methods, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: DialogFragmentLocationSearchBinding

    /**
     * Null until onMapReady, and moveCamera does nothing while it is null.
     */
    private var map: GoogleMap? = null

    /**
     * Snapshot of AccountManager.deviceLocation taken in onViewCreated, and the back-to-device
     * button returns the camera here.
     */
    private var deviceLocation: Location? = null

    /**
     * Last reverse-geocoded camera centre, sent as the fragment result when the card is tapped;
     * its name may be null.
     */
    private var searchedLocation: Location? = null

    private val locationSearchAdapter by lazy {
        LocationSearchAdapter()
    }

    companion object {
        /**
         * Serves both as the fragment-result request key and as the bundle key of the returned
         * Location, so the parent must read it under the same key.
         */
        const val FRAGMENT_RESULT_KEY = "LocationSearchDialogFragment"
        fun show(activity: Activity?) = LocationSearchDialogFragment().show(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // must call onCreateView to initialize binding
        binding = DialogFragmentLocationSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceLocation = AccountManager.deviceLocation
        // The map starts loading asynchronously here, and onMapReady finishes its setup later.
        initMapView()

        initBackButton()
        initLocationSearchEditText()
        initClearSearchIcon()
        initSwitchToMapIcon()
        initLocationSearchResultWindow()
        initBackToDeviceLocationButton()

        // Runs last so that the result list stays hidden until the search box gains focus.
        initLocationResultList()
    }

    /**
     * MapView needs these lifecycle calls forwarded, or the map does not render or release its
     * resources.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapView.onDestroy()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener { dismiss() }
    }

    private fun initLocationSearchEditText() = binding.searchLocationEditText.apply {
        // Loaded once from assets and shared by the text watcher and the focus listener as the
        // default list.
        val cityList = getRecommendedCity()

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text, for example after tapping the clear icon, restores the recommended
            // cities; any other text empties the list until the IME search action runs
            // searchLocationByKeyword.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    // Reset to default state
                    updateSwitchToMapIconVisibility(true)
                    updateClearLocationSearchIconVisibility(false)
                    updateEmptyMessageVisibility(false)
                    updateLocationResultList(cityList)
                } else {
                    updateSwitchToMapIconVisibility(false)
                    updateClearLocationSearchIconVisibility(true)
                    // Clear search result before user hit submit button
                    updateLocationResultList(arrayListOf())
                }
            }
        })

        // Gaining focus shows the recommended cities even if text is already typed; losing focus,
        // for example after picking a result, hides the list, the empty message and the keyboard.
        setOnFocusChangeListener { view, hasFocus ->
            updateLocationResultListVisibility(hasFocus)
            if (hasFocus) {
                updateLocationResultList(cityList)
            } else {
                updateEmptyMessageVisibility(false)
                view.hideIme()
            }
        }

        // Only the search action is consumed, and returning false leaves other IME actions to
        // their default handling.
        setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchLocationByKeyword(view.text.toString())
                view.hideIme()
                true
            } else {
                false
            }
        }
    }

    private fun clearSearchAreaFocus() {
        binding.searchLocationEditText.clearFocus()
    }

    private fun clearSearchText() {
        binding.searchLocationEditText.text?.clear()
    }

    /**
     * Reads recommended_city_location.json from assets as a JSON array of Location, and a parse
     * failure yields an empty list.
     */
    private fun getRecommendedCity(): List<Location> {
        // fetch data from json file
        val inputStream: InputStream? = context?.assets?.open("recommended_city_location.json")
        val reader = InputStreamReader(inputStream, "UTF-8")

        return try {
            val listType = object : TypeToken<List<Location>>() {}.type
            // use closes the reader, and with it the underlying stream, whether parsing succeeds
            // or throws.
            reader.use { Gson().fromJson(it, listType) }
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    private fun initClearSearchIcon() {
        binding.clearLocationSearchIcon.setSafeOnClickListener {
            clearSearchText()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout.
     */
    private fun updateClearLocationSearchIconVisibility(visible: Boolean) {
        binding.clearLocationSearchIcon.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    private fun initMapView() {
        binding.mapView.apply {
            // Passing null gives MapView no saved state to restore, so the map starts fresh each
            // time the view is created.
            onCreate(null)
            getMapAsync(this@LocationSearchDialogFragment)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Fires after each camera movement ends, including the first animation to the device
        // location and moves to picked results.
        googleMap.setOnCameraIdleListener {
            context?.let { context ->
                map?.cameraPosition?.target?.let { target ->
                    LocationConverter.convertGeoToLocationNameInBackground(
                        context = context,
                        lat = target.latitude,
                        lng = target.longitude
                    ) { locationString ->
                        performActionOnUiThreadWithDelay {
                            // A null name shows as blank text and keeps the card hidden, yet
                            // searchedLocation is still replaced with the nameless position.
                            updateSearchedLocationNameOnInfoWindow(locationString ?: "")
                            updateLocationSearchResultInfoWindowVisibility(!locationString.isNullOrEmpty())

                            // Save search location with relative information
                            searchedLocation = Location(
                                lat = target.latitude,
                                lng = target.longitude,
                                name = locationString
                            )
                        }
                    }
                }
            }
        }

        // Animates to the device location once the map exists; without a device location the
        // camera keeps its default position.
        moveMapCameraToDeviceLocation()
    }

    private fun moveMapCameraToDeviceLocation() {
        deviceLocation?.let {
            moveCamera(LatLng(it.locationLat, it.locationLng))
        }
    }

    private fun moveCamera(locationObject: LatLng) {
        // Zoom level 5 is used for every move, both to the device location and to a picked search
        // result.
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(locationObject, 5f))
    }

    private fun initLocationSearchResultWindow() {
        binding.locationSearchResultCardFrame.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent("compass_location_added")
            // Sends what the last camera-idle geocode stored; for example, after panning to a
            // city, that city's coordinates and name are returned.
            setFragmentResult(FRAGMENT_RESULT_KEY, bundleOf(FRAGMENT_RESULT_KEY to searchedLocation))
            dismiss()
        }
    }

    private fun updateLocationSearchResultInfoWindowVisibility(visible: Boolean) {
        binding.locationInfoWindowGroup.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun updateSearchedLocationNameOnInfoWindow(locationName: String) {
        binding.searchedLocationName.text = locationName
    }

    private fun initBackToDeviceLocationButton() {
        binding.backToDeviceLocationButton.setSafeOnClickListener {
            moveMapCameraToDeviceLocation()
        }
    }

    private fun initLocationResultList() {
        binding.locationSearchResultList.adapter = locationSearchAdapter

        // Tapping a result moves the camera there and drops focus, so the focus listener hides the
        // list and keyboard, and the following idle event fills the card.
        locationSearchAdapter.listener = {
            moveCamera(it)
            clearSearchAreaFocus()
        }

        updateLocationResultListVisibility(false)
    }

    private fun updateLocationResultList(dataList: List<Location>) {
        locationSearchAdapter.submitList(dataList)
    }

    private fun updateLocationResultListVisibility(visible: Boolean) {
        binding.locationSearchResultList.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun initSwitchToMapIcon() {
        binding.switchToMapIcon.setSafeOnClickListener {
            // Clearing focus triggers the focus listener, which hides the result list and uncovers
            // the map.
            binding.searchLocationEditText.clearFocus()
            it.hideIme()
        }
    }

    private fun updateSwitchToMapIconVisibility(visible: Boolean) {
        binding.switchToMapIcon.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    private fun updateEmptyMessageVisibility(visible: Boolean) {
        binding.emptySearchResultGroup.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Shows the loading indicator while the keyword is geocoded in the background, then lists only
     * the first address found.
     */
    private fun searchLocationByKeyword(keyword: String) {
        context?.let { context ->
            updateLoadingVisibility(true)

            LocationConverter.getAddressListByKeywordInBackground(
                context = context,
                keyword = keyword
            ) { addressList ->
                performActionWithDelay {
                    updateLoadingVisibility(false)
                    // With no addresses the empty message shows, and the list stays as the text
                    // watcher left it, already emptied.
                    updateEmptyMessageVisibility(addressList.isEmpty())

                    // For example, three matches for a keyword still give a one-entry list built
                    // from the first address.
                    val address = addressList.firstOrNull()
                    if (address != null) {
                        updateLocationResultList(
                            dataList = mutableListOf(
                                Location(
                                    lat = address.latitude,
                                    lng = address.longitude,
                                    name = address.getProfileLocationDisplayName()
                                )
                            )
                        )

                        // Searches with and without results are reported as separate analytics
                        // events.
                        AnalyticsManager.sendAnalyticsEvent("compass_search_success")
                    } else {
                        AnalyticsManager.sendAnalyticsEvent("compass_search_success_no_result")
                    }
                }
            }
        }
    }
}
