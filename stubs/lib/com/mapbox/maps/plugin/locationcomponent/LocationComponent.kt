// Stand-in for the Mapbox Maps SDK v11's location component (com.mapbox.maps.plugin.locationcomponent), written from
// the app's one caller (core/ui/maps/MapScreen.kt): the settings of the user-location puck, held for the map.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing

class LocationComponentSettings {
    var enabled: Boolean = false
    var showAccuracyRing: Boolean = false
    var locationPuck: LocationPuck2D = LocationPuck2D(withBearing = false)
    var puckBearing: PuckBearing = PuckBearing.HEADING
    var puckBearingEnabled: Boolean = false
}

class LocationComponentPlugin {
    val settings = LocationComponentSettings()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) = settings.block()
}

val MapView.location: LocationComponentPlugin
    get() = locationComponent

fun createDefault2DPuck(withBearing: Boolean = false) = LocationPuck2D(withBearing)
