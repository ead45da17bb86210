// Stand-in for the Mapbox Maps compose extension's PointAnnotation
// (com.mapbox.maps.extension.compose.annotation.generated), written from the app's one caller
// (core/ui/maps/MapScreen.kt): a pin at a point of the map, drawn with its icon (its bottom centre on the point)
// over the point's coordinate.
package com.mapbox.maps.extension.compose.annotation.generated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.LocalMap
import com.mapbox.maps.extension.compose.annotation.IconImage
import java.util.Locale
import kotlin.math.roundToInt

class PointAnnotationState {
    var iconImage: IconImage? by mutableStateOf(null)
}

@Composable
fun PointAnnotation(point: Point, pointAnnotationState: PointAnnotationState = remember { PointAnnotationState() }) {
    val viewport = LocalMap.current.viewport
    val density = LocalDensity.current.density
    Column(
        Modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
            val (dx, dy) = viewport.offsetOf(point, density)
            layout(constraints.maxWidth, constraints.maxHeight) {
                // In this stub, a fixed 40 dp icon's bottom is set on the point. Mapbox centres
                // the icon on its point by default and draws it at the image's own size.
                val iconHeight = (40 * density).roundToInt()
                placeable.place(
                    (constraints.maxWidth / 2f + dx - placeable.width / 2f).roundToInt(),
                    (constraints.maxHeight / 2f + dy).roundToInt() - iconHeight
                )
            }
        }
    ) {
        pointAnnotationState.iconImage?.let { Image(it.painter, contentDescription = null, modifier = Modifier.size(40.dp)) }
        // Only the stub adds this coordinate label.
        Text(String.format(Locale.US, "%.5f, %.5f", point.latitude(), point.longitude()), fontSize = 10.sp)
    }
}
