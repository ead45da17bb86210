/*
 * Events the map screen sends to its host; only a location change carries data, the new
 * coordinate.
 */
package net.obrino.jiraconnectandroid.core.ui.maps

sealed class MapsAction {
    object onBackPressed : MapsAction()
    object onNavigateToMaps : MapsAction()
    object onEdit : MapsAction()
    object onSave : MapsAction()
    object onHintDismissed : MapsAction()
    data class onLocationChanged(val location: LatLng) : MapsAction()
}
