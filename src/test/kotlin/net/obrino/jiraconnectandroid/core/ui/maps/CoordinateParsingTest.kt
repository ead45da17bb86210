/*
 * Feeds location text to parseCoordinates and checks the LatLng it returns, or null for text it
 * rejects.
 */
package net.obrino.jiraconnectandroid.core.ui.maps

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The location field's text, as the maps screen turns it into a point (job D18). */
class CoordinateParsingTest {

    @Test
    fun decimalDegreesWithParenthesesAndCommaDecimals() {
        assertEquals(LatLng(37.7749, -122.4194), "(37.7749, -122.4194)".parseCoordinates())
        // Here the comma serves both as the decimal mark and as the separator, and the same point
        // still comes out.
        assertEquals(LatLng(37.7749, -122.4194), "37,7749, -122,4194".parseCoordinates())
    }

    @Test
    fun degreesMinutesSecondsTakeTheHemisphereSign() {
        // 47°23'30" is 47 + 23/60 + 30/3600 = 47.391667 and 8°30'0" is 8.5. S and W make both
        // values negative.
        val p = "47°23'30\"S, 8°30'0\"W".parseCoordinates()!!
        assertEquals(-47.391667, p.latitude, 1e-6)
        assertEquals(-8.5, p.longitude, 1e-6)
    }

    @Test
    fun outOfRangeOrGarbageGivesNoPoint() {
        // Latitude 91 is beyond ±90, so no point is made.
        assertNull("91.0, 10.0".parseCoordinates())
        assertNull("somewhere in Zurich".parseCoordinates())
    }
}
