package net.obrino.jiraconnectandroid.core.ui.maps

/**
 * Implementations return null, rather than throwing, on unmatched or out-of-range input.
 */
interface CoordinateParser {
    /**
     * Parses several latitude/longitude formats and returns a LatLng if valid, or null if not.
     * Supported formats: decimal, decimal with N/S/E/W, DMS, DM.
     */
    fun parse(input: String): LatLng?
}
