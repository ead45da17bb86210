/*
 * A parcelable latitude/longitude pair that can travel in intent extras; toString prints it as
 * "48.1, 11.5".
 */
package net.obrino.jiraconnectandroid.core.ui.maps

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Simple coordinate representation.
 */
@Parcelize
data class LatLng(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    override fun toString(): String {
        return "${latitude}, ${longitude}"
    }
}
