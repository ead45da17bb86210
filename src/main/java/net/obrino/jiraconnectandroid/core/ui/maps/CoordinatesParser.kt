package net.obrino.jiraconnectandroid.core.ui.maps

/**
 * Checks if the given latitude and longitude values are within valid geographic coordinate ranges.
 *
 * @param lat The latitude value to be checked. It should be within the range -90.0 to 90.0 degrees.
 * @param lon The longitude value to be checked. It should be within the range -180.0 to 180.0 degrees.
 * @return `true` if the latitude and longitude are valid, `false` otherwise.
 */
fun isValidCoordinate(lat: Double, lon: Double): Boolean {
    // Both bounds are inclusive, so exactly ±90 latitude and ±180 longitude are accepted.
    return lat in -90.0..90.0 && lon in -180.0..180.0
}
