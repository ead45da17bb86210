/*
 * Shows a Mapbox map for viewing or editing one saved location, driven entirely by
 * MapsActivity.State and reporting every user intent through the action callback. The screen keeps
 * only UI-local state: the saved viewport, the snackbar host and whether location permission was
 * granted. In edit mode, map taps send new coordinates upward, and the caller must feed them back
 * through state.location before the pin moves or saving is allowed. The floating button either
 * requests location permission or, once granted, makes the camera follow the device's position.
 */
package net.obrino.jiraconnectandroid.core.ui.maps

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotationState
import com.mapbox.maps.extension.compose.annotation.rememberIconImage
import com.mapbox.maps.plugin.PuckBearing
import com.mapbox.maps.plugin.locationcomponent.createDefault2DPuck
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions

import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.ActionBarIconAction
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.ActionBarTextAction
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon

/**
 * Both precise and approximate permissions are requested together, and the result callback treats
 * either one as enough.
 */
private val locationPermissions = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

/**
 * The state is read-only here, and any change must come back from the caller through a new state.
 */
@Composable
fun MapsScreen(
    state: MapsActivity.State,
    action: (MapsAction) -> Unit,
) {
    // The location is captured once per composition so the one-time camera effect below sees the
    // value present when it first runs.
    val location = state.location
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The viewport is saved through its Saver, so the camera position survives configuration
    // changes. The permission flag below uses plain remember, so it starts false again after such
    // a change and the next button tap asks again.
    val mapViewportState: MapViewportState = rememberSaveable(saver = MapViewportState.Saver) {
        MapViewportState()
    }
    var isLocationPermissionGranted by remember { mutableStateOf(false) }
    val locationPermissionLauncher =
        rememberLauncherForActivityResult(
            contract =
            ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { results ->
                // Only one of the needed permission is needed to move on
                isLocationPermissionGranted = results.values.any { it }
                if (isLocationPermissionGranted) {
                    mapViewportState.startTransitionToUserLocation()
                }
            }
        )
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    if (isLocationPermissionGranted) {
                        mapViewportState.startTransitionToUserLocation()
                    } else {
                        // The system dialog answers through onResult above, which sets the flag
                        // and starts following the user when anything was granted.
                        locationPermissionLauncher.launch(locationPermissions)
                    }
                },
                shape = CircleShape,
                containerColor = MaterialTheme.colorScheme.background,
            ) {
            }
        },
        content = { contentPadding ->

            Column(
                modifier = Modifier.padding(contentPadding)
            ) {
                // The action set depends on the mode: in edit mode it shows Save, otherwise Edit,
                // and a link icon is added whenever a location exists.
                TopActionBarWithNavigationIcon(
                    text = state.title,
                    actions = {
                        if (state.isEditMode) {
                            ActionBarTextAction(
                                text = stringResource(id = R.string.common_words_save),
                                modifier = it,
                                onClick = {
                                    if (state.location != null) {
                                        // Saving is only reported when a location has been chosen;
                                        // otherwise the user gets a hint instead.
                                        action(MapsAction.onSave)
                                    } else {
                                        // showSnackbar suspends until the snackbar is closed, so
                                        // it runs in the composition's coroutine scope rather than
                                        // blocking the click handler.
                                        scope.launch {
                                            when (
                                                snackbarHostState.showSnackbar(
                                                    message = "Tap on map to add location",
                                                    actionLabel = "OK",
                                                    duration = SnackbarDuration.Long
                                                )
                                            ) {
                                                // Both outcomes, tapping OK or letting the long
                                                // snackbar time out, are reported the same way.
                                                SnackbarResult.ActionPerformed,
                                                SnackbarResult.Dismissed
                                                ->
                                                    action(MapsAction.onHintDismissed)
                                            }
                                        }
                                    }
                                }
                            )
                        } else {
                            ActionBarTextAction(
                                text = stringResource(id = R.string.edit),
                                modifier = it,
                                onClick = {
                                    action(MapsAction.onEdit)
                                }
                            )
                        }
                        if (state.location != null) {
                            ActionBarIconAction(
                                iconRes = R.drawable.ic_link,
                                tint = MaterialTheme.colorScheme.onSecondary,
                                modifier = it,
                                onClick = { action(MapsAction.onNavigateToMaps) }
                            )
                        }
                    },
                    onNavIconClicked = {
                        action(MapsAction.onBackPressed)
                    }
                )

                // The pin image is keyed on the title, so it is rebuilt only when the title
                // changes.
                val image = rememberIconImage(state.title, painterResource(R.drawable.map_pin))

                // The click listener returns isEditMode, so taps count as handled only while
                // editing. For example, a tap at 48.2, 16.3 in edit mode sends LatLng(48.2, 16.3),
                // while in view mode nothing is sent.
                MapboxMap(
                    Modifier.fillMaxSize(),
                    mapViewportState = mapViewportState,
                    onMapClickListener = {
                        if (state.isEditMode) {
                            action(MapsAction.onLocationChanged(LatLng(it.latitude(), it.longitude())))
                        }
                        state.isEditMode
                    },
                ) {
                    // Keying on the flag makes these settings apply again when permission changes,
                    // so the puck is turned on only after a grant.
                    MapEffect(isLocationPermissionGranted) { mapView ->
                        mapView.location.updateSettings {
                            this.showAccuracyRing = true
                            this.locationPuck = createDefault2DPuck(withBearing = false)
                            this.enabled = isLocationPermissionGranted
                            this.puckBearing = PuckBearing.COURSE
                            this.puckBearingEnabled = true
                        }
                    }
                    // The Unit key runs this once. The camera centers on the initial location at
                    // zoom 14, and later location changes move only the pin, not the camera.
                    MapEffect(Unit) {
                        if (location != null) {
                            mapViewportState.setCameraOptions {
                                zoom(14.0)
                                // Point.fromLngLat takes longitude first, which is the reverse of
                                // LatLng's order.
                                center(Point.fromLngLat(location.longitude, location.latitude))
                            }
                        }
                    }
                    if (location != null) {
                        // The annotation state is kept across recompositions while a location
                        // exists. If the location becomes null and then returns, a fresh state is
                        // created.
                        val pointState = remember { PointAnnotationState() }

                        val point = Point.fromLngLat(location.longitude, location.latitude)
                        // The icon is assigned again on every recomposition, so a rebuilt image
                        // reaches the existing annotation.
                        pointState.iconImage = image

                        PointAnnotation(point, pointState)
                    }
                }
            }
        }
    )
}

/**
 * The camera follows the location puck at zoom 14, the same zoom used when centering on a saved
 * location.
 */
private fun MapViewportState.startTransitionToUserLocation() {
    transitionToFollowPuckState(FollowPuckViewportStateOptions.Builder().zoom(14.0).build())
}
