// Stand-in for the Mapbox Maps compose extension's icon images (com.mapbox.maps.extension.compose.annotation),
// written from the app's one caller (core/ui/maps/MapScreen.kt): the picture an annotation shows.
package com.mapbox.maps.extension.compose.annotation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter

class IconImage(val painter: Painter)

@Composable
fun rememberIconImage(key: Any?, painter: Painter): IconImage = remember(key) { IconImage(painter) }
