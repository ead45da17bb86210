/*
 * Shows a map screen for one location and returns the chosen point to the caller. onCreate injects
 * dependencies, builds State from the intent's title and location extras and a stored hint delay,
 * then renders MapsScreen. Each MapsAction it emits updates state, opens an external map app,
 * stores a hint delay, or finishes with the LatLng as result.
 */
package net.obrino.jiraconnectandroid.core.ui.maps

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import dagger.android.AndroidInjection
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme

class MapsActivity: ComponentActivity() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    
    /**
     * Compose state, so each reassignment with a copied State recomposes MapsScreen.
     */
    private var state by mutableStateOf(State())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initArgs, which reads the lateinit sharedPreferences and would otherwise
        // throw.
        AndroidInjection.inject(this)

        initArgs()
        initDebugArgs()

        setContent {
            FenbeNiaTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    MapsScreen(state) { action ->
                        when (action) {
                            MapsAction.onBackPressed -> {
                                onBackPressedDispatcher.onBackPressed()
                            }
                            MapsAction.onNavigateToMaps -> {
                                // Does nothing while no location is set.
                                state.location?.let { location ->
                                    // Open external map app with geo intent
                                    openMapWithPin(location.latitude, location.longitude, state.title)
                                }
                            }
                            MapsAction.onEdit -> {
                                // Enable edit mode
                                state = state.copy(isEditMode = true)
                            }
                            is MapsAction.onSave -> {
                                // With no location yet, save is ignored: no result is set and the
                                // activity stays open.
                                state.location?.let { location ->
                                    val resultIntent = getResultIntent(location)
                                    setResult(RESULT_OK, resultIntent)
                                    finish()
                                }
                            }
                            is MapsAction.onLocationChanged -> {
                                state = state.copy(location = action.location)
                            }
                            // Only the stored preference changes; the current state keeps its
                            // delay until initArgs reads 90 on the next launch.
                            MapsAction.onHintDismissed -> {
                                // Set hint delay to 90 seconds
                                sharedPreferences.edit().putInt("map_hint_delay", 90).apply()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the LatLng under Params.location, so a caller can read it back with getCoordinates.
     */
    private fun getResultIntent(location: LatLng): Intent {
        return Intent().apply {
            putExtra(Params.location, location)
        }
    }

    private fun openMapWithPin(latitude: Double, longitude: Double, label: String) {
        // Uri.encode leaves parentheses as they are, so they are escaped by hand to keep the
        // label's own brackets from ending the label early; "Site (A)" becomes "Site%20%28A%29".
        val encodedLabel = Uri.encode(label).replace("(", "%28").replace(")", "%29")
        // For 48.1, 11.5 and the label Home this yields geo:48.1,11.5?q=48.1,11.5(Home), a pin
        // carrying that label.
        val gmmIntentUri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($encodedLabel)")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // With no package set, the system may pick any installed app that handles the geo URI.
        mapIntent.setPackage(null) // Allow any map app
        
        // Shows a short toast instead of crashing when no installed app handles geo URIs.
        try {
            startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            // No map app is available
            Toast.makeText(this, "No map application found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A missing location means a point must be chosen, so the screen starts in edit mode; the
     * stored hint delay defaults to 10 seconds.
     */
    private fun initArgs() {
        // Read the current hint delay from SharedPreferences
        val currentHintDelay = sharedPreferences.getInt("map_hint_delay", 10)
        
        intent.apply {
            // A missing title becomes an empty string, which the map label then encodes.
            val title = getStringExtra(Params.title) ?: ""
            val location = getCoordinates(this)
            state = if (location != null) {
                state.copy(location = LatLng(location.latitude, location.longitude))
            } else {
                state.copy(isEditMode = true)
            }
            state = state.copy(title = title, hintDelaySeconds = currentHintDelay)
        }
    }

    private fun initDebugArgs() {
    }

    /**
     * Extra keys shared by the launching intent and the result intent.
     */
    object Params {
        const val title = "title"
        const val location = "location"
    }

    companion object {
        /**
         * Parses a coordinate string using composite parsing support.
         *
         * @param value The coordinate string to parse
         * @return LatLng object if parsing succeeds, null otherwise
         */
        @JvmStatic
        fun parseLocationFromString(value: String?): LatLng? {
            // A null string returns null without calling the parser.
            return value?.parseCoordinates()
        }

        /**
         * Extracts coordinates from an Intent extra.
         *
         * **API Level Compatibility:**
         * - **API 33+**: Uses `getParcelableExtra(key, LatLng::class.java)` (type-safe)
         * - **API < 33**: Uses `getParcelableExtra(key)` (type-unsafe, suppressed)
         *
         * @param intent The Intent containing the coordinate extra
         * @return LatLng object if found, null otherwise
         */
        fun getCoordinates(intent: Intent): LatLng? {
            // TIRAMISU is API 33; older versions use the untyped, deprecated overload.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(Params.location, LatLng::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<LatLng>(Params.location)
            }
        }
    }

    /**
     * Defaults describe a screen with no point, an empty title, view mode and a 10-second hint
     * delay.
     */
    data class State(
        val location: LatLng? = null,
        val title: String = "",
        val isEditMode: Boolean = false,
        val hintDelaySeconds: Int = 10
    )

}
