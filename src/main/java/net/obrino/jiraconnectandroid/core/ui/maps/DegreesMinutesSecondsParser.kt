/*
 * Converts a degrees-minutes-seconds pair like 47°23'30"N, 13°18'15"E into a LatLng: eight regex
 * groups feed a local helper that yields decimal degrees, then hemisphere letters and a range
 * check finish the result.
 */
package net.obrino.jiraconnectandroid.core.ui.maps

class DegreesMinutesSecondsParser: CoordinateParser {
    /**
     * Degree sign and apostrophe are required, the seconds mark optional; minutes are whole
     * numbers, seconds may use a comma or dot.
     */
    private val regex = Regex("""\(?\s*(-?\d{1,3})°\s*(\d{1,2})'\s*(\d{1,2}(?:[.,]\d+)?)"?\s*([NnSs])\s*,\s*(-?\d{1,3})°\s*(\d{1,2})'\s*(\d{1,2}(?:[.,]\d+)?)"?\s*([EeWw])\s*\)?""")
    override fun parse(input: String): LatLng? {
        val match = regex.matchEntire(input.trim()) ?: return null
        val (
            latDegStr, latMinStr, latSecStr, latHemStr,
            lonDegStr, lonMinStr, lonSecStr, lonHemStr
        ) = match.destructured
        fun toDecimal(degrees: String, minutes: String, seconds: String): Double? {
            val deg = degrees.toDoubleOrNull() ?: return null
            val min = minutes.toDoubleOrNull() ?: return null
            val sec = seconds.replace(',', '.').toDoubleOrNull() ?: return null
            // Minutes and seconds extend the magnitude of the degrees, so they take the sign of the degrees
            val sign = if (degrees.startsWith("-")) -1.0 else 1.0
            // Example: 47°23'30" gives 47 + 0.3833 + 0.0083 ≈ 47.3917.
            return deg + sign * (min / 60.0 + sec / 3600.0)
        }
        var lat = toDecimal(latDegStr, latMinStr, latSecStr) ?: return null
        var lon = toDecimal(lonDegStr, lonMinStr, lonSecStr) ?: return null
        if (latHemStr.equals("S", true)) lat = -lat
        if (lonHemStr.equals("W", true)) lon = -lon
        return if (isValidCoordinate(lat, lon)) LatLng(lat, lon) else null
    }
}
