package net.obrino.jiraconnectandroid.core.ui.maps

/**
 * Parses coordinates in the format: `37.3°N, 105.6°E` or `33.8°S, 151.2°E`
 * Supports optional parentheses and is case-insensitive for hemisphere letters.
 *
 * Examples:
 * ```
 * "37.3°N, 105.6°E"
 * "1.3°S, 103.8°E"
 * ```
 * Comma and dot as decimal separators are supported.
 *
 */
class DecimalDegreesWithHemisphereParser : CoordinateParser{
    /**
     * Values are unsigned, with at most three integer digits. The degree sign is optional, so
     * "37.3 N, 105.6 E" also matches.
     */
    private val regex = Regex(
        """\(?\s*(\d{1,3}(?:[.,]\d+)?)\s*°?\s*([NnSs])\s*,\s*(\d{1,3}(?:[.,]\d+)?)\s*°?\s*([EeWw])\s*\)?"""
    )

    override fun parse(input: String): LatLng? {
        val match = regex.matchEntire(input.trim())
        val (latValue, latHemisphere, lonValue, lonHemisphere) =
            match?.destructured ?: return null
        var lat = latValue.replace(',', '.').toDoubleOrNull() ?: return null
        var lon = lonValue.replace(',', '.').toDoubleOrNull() ?: return null

        // The sign comes only from the hemisphere letter: "1.3°S, 103.8°E" becomes (-1.3, 103.8).
        if (latHemisphere.equals("S", ignoreCase = true)) lat = -lat
        if (lonHemisphere.equals("W", ignoreCase = true)) lon = -lon

        return if (isValidCoordinate(lat, lon)) LatLng(lat, lon) else null
    }
}
