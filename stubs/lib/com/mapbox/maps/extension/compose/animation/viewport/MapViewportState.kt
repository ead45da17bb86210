// Stand-in for the Mapbox Maps compose extension's MapViewportState
// (com.mapbox.maps.extension.compose.animation.viewport), written from the app's one caller (core/ui/maps/MapScreen.kt):
// where the camera looks (centre and zoom), saved across configuration changes, and the Web Mercator projection
// between points and offsets on the map.
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class MapViewportState(center: Point = Point.fromLngLat(0.0, 0.0), zoom: Double = 1.0) {
    var center: Point by mutableStateOf(center)
        private set
    var zoom: Double by mutableStateOf(zoom)
        private set
    /** True after transitionToFollowPuckState, until the camera is set again. */
    var isFollowingPuck: Boolean by mutableStateOf(false)
        private set

    fun setCameraOptions(block: CameraOptions.Builder.() -> Unit) {
        val options = CameraOptions.Builder().apply(block).build()
        options.center?.let { center = it }
        options.zoom?.let { zoom = it }
        isFollowingPuck = false
    }

    fun transitionToFollowPuckState(options: FollowPuckViewportStateOptions) {
        options.zoom?.let { zoom = it }
        isFollowingPuck = true
    }

    /** Where the point is, in pixels from the centre of the map, for a map of the given density. */
    fun offsetOf(point: Point, density: Float): Pair<Float, Float> {
        val scale = worldSize(density)
        return ((x(point.longitude()) - x(center.longitude())) * scale).toFloat() to
            ((y(point.latitude()) - y(center.latitude())) * scale).toFloat()
    }

    /** The point at the given pixel offset from the centre of the map. */
    fun pointAt(dx: Float, dy: Float, density: Float): Point {
        val scale = worldSize(density)
        val lng = (x(center.longitude()) + dx / scale) * 360 - 180
        val my = y(center.latitude()) + dy / scale
        val lat = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * my))) - PI / 2)
        return Point.fromLngLat(((lng + 540) % 360) - 180, lat.coerceIn(-85.0511, 85.0511))
    }

    private fun worldSize(density: Float) = 512.0 * 2.0.pow(zoom) * density

    private fun x(lng: Double) = (lng + 180) / 360

    private fun y(lat: Double): Double {
        val r = Math.toRadians(lat.coerceIn(-85.0511, 85.0511))
        return (1 - ln(tan(r) + 1 / kotlin.math.cos(r)) / PI) / 2
    }

    companion object {
        val Saver: Saver<MapViewportState, List<Double>> = Saver(
            save = { listOf(it.center.longitude(), it.center.latitude(), it.zoom) },
            restore = { MapViewportState(Point.fromLngLat(it[0], it[1]), it[2]) }
        )
    }
}
