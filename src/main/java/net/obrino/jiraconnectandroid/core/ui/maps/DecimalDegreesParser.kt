package net.obrino.jiraconnectandroid.core.ui.maps

/**
 * Parses latitude and longitude from a string input representing decimal degrees.
 * Supported format: `lat,lon` or `(lat, lon)`
 * Which means:
 * `37.7749, -122.4194`
 * ` -33.8688, 151.2093`
 * or with parentheses:
 * ` (37.7749, -122.4194)`
 * or with decimal separators:
 * `37,7749, -122,4194`
 *
 * @param input The string containing the coordinates in decimal degrees format.
 * @return A `LatLng` object containing the parsed latitude and longitude, or `null` if parsing fails.
 */
class DecimalDegreesParser: CoordinateParser {
    /**
     * Each number is digits, then an optional dot or comma, then optional digits. With comma
     * decimals the first group is greedy, so "1,2,3" gives lat 1.2 and lon 3.
     */
    private val regex = Regex("""\(?\s*([-+]?\d+[.,]?\d*)\s*,\s*([-+]?\d+[.,]?\d*)\s*\)?""")

    override fun parse(
        input: String
    ): LatLng? {
        val match = regex.matchEntire(input.trim())
        val (latStr, lonStr) = match?.destructured ?: return null
        // Replace comma with dot for parsing (in European languages, comma is used as decimal separator)
        val lat = latStr.replace(',', '.').toDoubleOrNull() ?: return null
        val lon = lonStr.replace(',', '.').toDoubleOrNull() ?: return null
        // A well-formed pair outside the valid ranges yields null.
        return if (isValidCoordinate(lat, lon)) LatLng(lat, lon) else null
    }
}
