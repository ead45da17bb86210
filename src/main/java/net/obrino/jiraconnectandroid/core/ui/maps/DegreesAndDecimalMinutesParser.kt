package net.obrino.jiraconnectandroid.core.ui.maps

/**
 * Parses coordinates in the format:
 * `47°23.505'N, 13°18.507'E`
 *
 * Supports parentheses, case-insensitive hemispheres, decimal comma or dot.
 *
 * Examples:
 * ```
 * 47°23.505'N, 13°18.507'E
 * 47°23,505'N, -13°18,507'W
 * ```
 *
 * Latitude:
 * ```
 * (47°) (23.505') (N)
 * ```
 *
 * Longitude:
 * ```
 * (13°) (18.507') (E)
 * ```
 *
 */
class DegreesAndDecimalMinutesParser : CoordinateParser {
    /**
     * Degrees are integers with an optional minus. Minutes have one or two integer digits plus an
     * optional dot or comma fraction.
     */
    private val regex = Regex(
        """\(?\s*(-?\d{1,3})°\s*(\d{1,2}(?:[.,]\d+)?)'\s*([NnSs])\s*,\s*(-?\d{1,3})°\s*(\d{1,2}(?:[.,]\d+)?)'\s*([EeWw])\s*\)?"""
    )

    override fun parse(input: String): LatLng? {
        val match = regex.matchEntire(input.trim()) ?: return null
        val (
            latDegStr, latMinStr, latHemStr,
            lonDegStr, lonMinStr, lonHemStr
        ) = match.destructured

        fun toDecimal(degrees: String, minutes: String): Double? {
            val deg = degrees.toDoubleOrNull() ?: return null
            val min = minutes.replace(',', '.').toDoubleOrNull() ?: return null
            // Minutes extend the magnitude of the degrees, so they take the sign of the degrees
            val sign = if (degrees.startsWith("-")) -1.0 else 1.0
            // "47°23.505'N" gives 47 + 23.505 / 60 = 47.39175, and "-47°30'" gives -47.5.
            return deg + sign * min / 60.0
        }

        var lat = toDecimal(latDegStr, latMinStr) ?: return null
        var lon = toDecimal(lonDegStr, lonMinStr) ?: return null
        // The hemisphere flip applies after the degree sign, so "-13°18,507'W" yields +13.30845.
        if (latHemStr.equals("S", true)) lat = -lat
        if (lonHemStr.equals("W", true)) lon = -lon

        return if (isValidCoordinate(lat, lon)) LatLng(lat, lon) else null
    }
}
