/*
 * Tries each format parser in list order and returns the first non-null LatLng, so earlier parsers
 * win; null means none matched.
 */
package net.obrino.jiraconnectandroid.core.ui.maps

object CompositeCoordinateParser : CoordinateParser{
    private val parsers = listOf(
        DecimalDegreesParser(),
        DecimalDegreesWithHemisphereParser(),
        DegreesMinutesSecondsParser(),
        DegreesAndDecimalMinutesParser()
    )

    override fun parse(input: String): LatLng? {
        for (parser in parsers) {
            val result = parser.parse(input)
            if (result != null) return result
        }
        return null
    }
}
