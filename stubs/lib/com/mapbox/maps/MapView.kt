// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps), which the registry does not serve. Written from the app's
// one caller (core/ui/maps/MapScreen.kt). A map renderer is not rebuilt: MapView holds the map's plugins, and
// CameraOptions where the camera looks.
package com.mapbox.maps

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin

class MapView internal constructor() {
    /** Read through the `location` extension, as the SDK's plugin is. */
    val locationComponent = LocationComponentPlugin()
}

class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?): Builder = apply { this.center = center }

        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }

        fun build() = CameraOptions(center, zoom)
    }
}
