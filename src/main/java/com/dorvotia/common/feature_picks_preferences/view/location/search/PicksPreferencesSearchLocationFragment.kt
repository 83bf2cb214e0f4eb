/*
 * Lets the user pick a location either by typing a keyword or by panning a map, with a view
 * flipper switching between the map and a search result list. A keyword search geocodes in the
 * background and feeds the first address into the result adapter. Tapping a result moves the map
 * camera instead of selecting it. Whenever the camera stops, its centre is reverse-geocoded into a
 * candidate location shown in a result window. Tapping that window stores the candidate in the
 * nav-graph-scoped view model and navigates up. The MapView's lifecycle is forwarded by hand from
 * the fragment callbacks.
 */
package com.dorvotia.common.feature_picks_preferences.view.location.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentPicksPreferencesSearchLocationBinding
import com.dorvotia.common.feature_location_permission.util.LocationConverter
import com.dorvotia.common.feature_location_permission.util.getProfileLocationDisplayName
import com.dorvotia.common.feature_picks_preferences.view.location.PicksPreferencesLocationViewModel
import com.dorvotia.common.model.Location
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.view_extensions.getInputText
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements OnMapReadyCallback because initMapView passes this fragment to getMapAsync, which
 * delivers the GoogleMap later through onMapReady.
 */
@AndroidEntryPoint
class PicksPreferencesSearchLocationFragment : Hilt_PicksPreferencesSearchLocationFragment(), OnMapReadyCallback {

    private lateinit var binding: FragmentPicksPreferencesSearchLocationBinding
    /**
     * Scoped to nav_graph_picks_preferences rather than to this fragment, so addedLocation set in
     * notifyLocationSelected survives the navigateUp that follows it.
     */
    private val viewModel by hiltNavGraphViewModels<PicksPreferencesLocationViewModel>(R.id.nav_graph_picks_preferences)
    /**
     * Created in initAdapter; initSearchResultList reads it, so that call must come after
     * initAdapter or the list gets a null adapter.
     */
    private var locationSearchResultAdapter: LocationSearchResultAdapter? = null
    /**
     * Null until onMapReady runs and again after onDestroyView, so moveCamera quietly does nothing
     * while the map is unavailable.
     */
    private var map: GoogleMap? = null
    /**
     * The last reverse-geocoded camera centre; it stays null when no name was found, which hides
     * the result window and makes tapping it a no-op.
     */
    private var tempLocation: Location? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPicksPreferencesSearchLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reskin()
        initBackButton()
        initShowMapButton()
        initMapView()
        initSearchResultWindow()
        initBackToDeviceLocationButton()
        // initAdapter runs before initSearchResultList so the list is bound to a real adapter.
        initAdapter(view.context)
        initSearchResultList()
        initSearchInputField()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initSearchInputField() {
        with(binding.inputLayout) {
            setEndIconOnClickListener { searchLocationByKeyword() }
            editText?.run {
                // Gaining focus flips to the result list; losing focus does not flip back, since
                // only the map button and row taps return to the map.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus)
                        switchContent(Content.SEARCH_RESULT)
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    // After each edit, blank input restores the default cities and non-blank input
                    // removes them; the empty-result notice is hidden until the next keyword
                    // search completes.
                    override fun afterTextChanged(p0: Editable?) {
                        updateAdapterWhileInputChanged()
                        updateEmptySearchResultVisibility(false)
                    }
                })

                // Only the IME search action is consumed (true); other actions return false so the
                // default editor handling still applies.
                setOnEditorActionListener { v, actionId, event ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            searchLocationByKeyword()
                            true
                        }
                        else -> false
                    }

                }
            }
        }
    }

    private fun clearInputFieldFocus() {
        with(binding.inputLayout) {
            hideIme()
            clearFocus()
        }
    }

    private fun getInputText() = binding.inputLayout.getInputText()

    private fun initShowMapButton() {
        binding.showMapButton.setSafeOnClickListener {
            clearInputFieldFocus()
            switchContent(Content.MAP)
        }
    }

    private fun initAdapter(context: Context) {
        // A row tap only centres the map on the result; the actual selection comes later from the
        // result window, once the camera idles and reverse geocoding fills tempLocation.
        locationSearchResultAdapter = LocationSearchResultAdapter(context) {
            moveCamera(LatLng(it.locationLat, it.locationLng))
            clearInputFieldFocus()
            switchContent(Content.MAP)
        }
    }

    private fun updateAdapter(locationList: List<Location>) {
        // The empty-state check runs in the submitList commit callback, after the new list has
        // been applied.
        locationSearchResultAdapter?.submitList(locationList) {
            updateEmptySearchResultVisibility(locationList.isEmpty())
        }
    }

    private fun updateAdapterWhileInputChanged() {
        val inputNotEmpty = getInputText().isNotBlank()
        if (inputNotEmpty) {
            locationSearchResultAdapter?.removeDefaultCities()
        } else {
            locationSearchResultAdapter?.showDefaultCities()
        }
    }

    private fun switchContent(content: Content) {
        // Uses the enum ordinal as the flipper child index (MAP is 0, SEARCH_RESULT is 1), so the
        // layout's child order must match the enum order; it skips reassigning the child that is
        // already shown.
        if (binding.contentFlipper.displayedChild == content.ordinal) return
        binding.contentFlipper.displayedChild = content.ordinal
    }

    private fun initSearchResultList() {
        binding.searchResultListLayout.searchResultList.adapter = locationSearchResultAdapter
    }

    private fun updateEmptySearchResultVisibility(visible: Boolean) {
        binding.searchResultListLayout.emptySearchResultFlow.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun initMapView() {
        with(binding.mapLayout.mapView) {
            // The fragment's saved state is not passed on, so the map view is created fresh each
            // time.
            onCreate(null)
            getMapAsync(this@PicksPreferencesSearchLocationFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapLayout.mapView.onResume()
    }

    override fun onPause() {
        // The map view is paused before the fragment's own onPause.
        binding.mapLayout.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Destroys the map view and drops the map reference so later moveCamera calls cannot reach
        // a destroyed map.
        binding.mapLayout.mapView.onDestroy()
        map = null
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Every camera stop triggers a reverse geocode, including stops after animateCamera from a
        // device-location move or a row tap.
        googleMap.setOnCameraIdleListener {
           searchLocationFromMap()
        }
        moveMapCameraToDeviceLocation()
    }

    private fun moveMapCameraToDeviceLocation() {
        // If the view model has no device location, the camera stays where it is.
        viewModel.getDeviceLocation()?.let {
            moveCamera(LatLng(it.locationLat, it.locationLng))
        }
    }

    private fun moveCamera(latLng: LatLng) {
        map?.run {
            // Always zooms to level 5 with an animation; the resulting idle event then triggers
            // searchLocationFromMap.
            animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5.0f))
        }
    }

    private fun initSearchResultWindow() {
        with(binding.mapLayout.searchResultWindow.root) {
            setSafeOnClickListener {
                // Does nothing until a reverse geocode has produced a named location.
                tempLocation?.let { location -> notifyLocationSelected(location) }
            }
        }
    }

    private fun updateSearchResultWindow(locationName: String) {
        binding.mapLayout.searchResultWindow.searchedLocationName.text = locationName
    }

    private fun updateSearchResultWindowVisibility() {
        binding.mapLayout.searchResultWindow.root.apply {
            visibility = if (tempLocation != null) View.VISIBLE else View.GONE
        }
    }

    private fun initBackToDeviceLocationButton() {
        with(binding.mapLayout.backToDeviceLocationButton) {
            setSafeOnClickListener {
                moveMapCameraToDeviceLocation()
            }
        }
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun searchLocationFromMap() {
        // Returns early when the fragment is detached, the map is not ready or the camera has no
        // target.
        val context = context ?: return
        val cameraPosition = map?.cameraPosition ?: return
        val position = cameraPosition.target ?: return
        LocationConverter.convertGeoToLocationNameInBackground(context, position.latitude, position.longitude) { locationName ->
            performActionOnUiThreadWithDelay {
                // A null name shows empty text and sets tempLocation to null, so the window is
                // hidden by the visibility update below.
                updateSearchResultWindow(locationName ?: "")
                tempLocation = locationName?.let {
                    Location(
                        lat = position.latitude,
                        lng = position.longitude,
                        name = it,
                    )
                }
                updateSearchResultWindowVisibility()
            }
        }
    }

    private fun searchLocationByKeyword() {
        val context = context ?: return
        val keyword = getInputText()
        // Only a truly empty keyword is rejected; whitespace-only input still starts a search.
        if (keyword.isEmpty()) return

        // The spinner is shown and the keyboard dismissed before the background request; the
        // callback hides the spinner whatever the outcome.
        updateLoadingVisibility(true)
        clearInputFieldFocus()
        LocationConverter.getAddressListByKeywordInBackground(context, keyword) { addressList ->
            performActionWithDelay {
                updateLoadingVisibility(false)
                // Only the first address is used; with no address, an empty list is submitted,
                // which makes the empty-result notice visible.
                addressList.firstOrNull()?.run {
                    updateAdapter(listOf(Location(
                        lat = latitude,
                        lng = longitude,
                        name = this.getProfileLocationDisplayName(),
                    )))
                } ?: run { updateAdapter(emptyList()) }
            }
        }
    }

    private fun notifyLocationSelected(location: Location) {
        // Written to the shared view model before navigating up, so it is already set when the
        // previous destination resumes.
        viewModel.addedLocation = location
        findNavController().navigateUp()
    }

    private fun reskin() {
        // Returns early when shouldReskin is true, so the grey palette below is applied only when
        // the flag returns false.
        if (FlagrConfig.shouldReskin(Screen.DPS)) return
        val context = context ?: return
        binding.backButton.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.grey_29)
        binding.backButton.iconTint =
            ContextCompat.getColorStateList(context, R.color.grey_17)
        binding.inputLayout.boxBackgroundColor = context.toColor(R.color.grey_29)
        binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(context, R.color.grey_17))
        binding.inputLayout.editText?.setHintTextColor(context.toColor(R.color.grey_17))
        binding.loading.setBackground(R.color.black_50_opac)
        binding.mapLayout.backToDeviceLocationButton.backgroundTintList = ContextCompat.getColorStateList(context, android.R.color.black)
        binding.mapLayout.searchResultWindow.flightIcon.imageTintList = ContextCompat.getColorStateList(context, android.R.color.black)
        binding.mapLayout.searchResultWindow.infoArea.setBackgroundResource(R.color.grey_1)
        binding.showMapButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_location_gradient)
    }

    /**
     * Declaration order matters, because switchContent uses each ordinal as a flipper child index.
     */
    private enum class Content {
        MAP, SEARCH_RESULT
    }
}
