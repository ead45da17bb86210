// Stand-in for the Mapbox Maps compose extension's MapboxMap and MapEffect (com.mapbox.maps.extension.compose),
// written from the app's one caller (core/ui/maps/MapScreen.kt). Not a map renderer: a plain surface that shows the
// camera's coordinate, places its annotations by the viewport's projection, and reports taps as points.
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/** The map that annotations and effects in MapboxMap's content belong to. */
internal class MapContext(val mapView: MapView, val viewport: MapViewportState)

internal val LocalMap = compositionLocalOf<MapContext> { error("outside MapboxMap") }

@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    mapViewportState: MapViewportState = remember { MapViewportState() },
    onMapClickListener: ((Point) -> Boolean)? = null,
    content: @Composable () -> Unit = {},
) {
    val mapView = remember { MapView() }
    val density = LocalDensity.current.density
    BoxWithConstraints(
        modifier
            .background(Color(0xFFDDE6D5))
            .pointerInput(mapViewportState, onMapClickListener) {
                detectTapGestures { tap ->
                    val point = mapViewportState.pointAt(tap.x - size.width / 2f, tap.y - size.height / 2f, density)
                    onMapClickListener?.invoke(point)
                }
            }
    ) {
        CompositionLocalProvider(LocalMap provides MapContext(mapView, mapViewportState)) {
            content()
        }
        Text(
            text = String.format(
                Locale.US, "%.5f, %.5f  z%.1f",
                mapViewportState.center.latitude(), mapViewportState.center.longitude(), mapViewportState.zoom
            ),
            color = Color(0xFF333333),
            modifier = Modifier.align(Alignment.BottomStart).padding(8.dp)
        )
    }
}

/** Runs block with the map's view when it enters the composition and again when key1 changes. */
@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val map = LocalMap.current
    LaunchedEffect(key1) { block(map.mapView) }
}
