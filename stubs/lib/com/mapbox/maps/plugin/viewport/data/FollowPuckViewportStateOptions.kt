// Stand-in for the Mapbox Maps SDK v11's FollowPuckViewportStateOptions (com.mapbox.maps.plugin.viewport.data),
// written from the app's one caller (core/ui/maps/MapScreen.kt): how the camera follows the user's location.
package com.mapbox.maps.plugin.viewport.data

class FollowPuckViewportStateOptions private constructor(val zoom: Double?) {
    class Builder {
        private var zoom: Double? = null

        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }

        fun build() = FollowPuckViewportStateOptions(zoom)
    }
}
