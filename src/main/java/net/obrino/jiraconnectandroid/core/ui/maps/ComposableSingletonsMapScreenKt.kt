/*
 * Provides one reusable composable that draws the my-location drawable as an icon, tinted with the
 * theme's onPrimaryContainer colour, behind a getter.
 */
package net.obrino.jiraconnectandroid.core.ui.maps

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import net.obrino.jiraconnectandroid.core.R

@Suppress("unused")
internal object ComposableSingletonsMapScreenKt {

    // "My Location" icon content used by the map screen
    private var lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_my_location),
            contentDescription = "My Location",
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
    /**
     * Read-only getter over the private lambda, so callers can use the content but cannot replace
     * it.
     */
    val lambda1Content: @Composable () -> Unit
        get() = lambda1
}
