@file:JvmName("MapsActivityKt")

package net.obrino.jiraconnectandroid.core.ui.maps

/**
 * Parses a coordinate string using [CompositeCoordinateParser].
 *
 * @return LatLng object if parsing succeeds, null otherwise
 */
fun String.parseCoordinates(): LatLng? {
    // Delegates unchanged; the result, including null, comes straight from
    // CompositeCoordinateParser.
    return CompositeCoordinateParser.parse(this)
}
