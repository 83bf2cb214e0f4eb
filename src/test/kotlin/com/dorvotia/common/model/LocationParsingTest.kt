/*
 * Checks that a JSON array of saved locations, parsed by Gson into Location objects, splits into
 * the one entry flagged as the device location and the entries the user added. The first entry
 * carries its name under location_name and the second under name, yet both are expected to surface
 * through name.
 */
package com.dorvotia.common.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saved-locations list (picks preferences) as the server sends it, read by Gson. */
@RunWith(RobolectricTestRunner::class)
class LocationParsingTest {
    private val json = """[
        {"latitude": 40.7, "longitude": -74.0, "location_name": "New York", "id": "1", "device_location": false},
        {"latitude": 34.0, "longitude": -118.2, "name": "Here", "id": "2", "device_location": true, "current": true}
    ]"""

    @Test
    fun deviceLocationIsTheOneFlaggedAndTheRestAreAdded() {
        // Gson reads into an array because a generic List type would need a TypeToken; toList then
        // gives the list that the extension functions work on.
        val locations = Gson().fromJson(json, Array<Location>::class.java).toList()

        assertEquals("Here", locations.findDeviceLocation()?.name)
        // Every entry whose device_location is false counts as added, so only New York is left.
        assertEquals(listOf("New York"), locations.filterAddedLocations().map { it.name })
        // Keeping only the first entry leaves no device_location true, so the lookup gives null
        // rather than falling back to another entry.
        assertNull(locations.take(1).findDeviceLocation())
    }
}
