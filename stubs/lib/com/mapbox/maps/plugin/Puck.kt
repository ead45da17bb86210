// Stand-in for the Mapbox Maps SDK v11's location puck types (com.mapbox.maps.plugin), written from the app's one
// caller (core/ui/maps/MapScreen.kt): how the user's location is marked on the map.
package com.mapbox.maps.plugin

enum class PuckBearing { HEADING, COURSE }

class LocationPuck2D(val withBearing: Boolean)
