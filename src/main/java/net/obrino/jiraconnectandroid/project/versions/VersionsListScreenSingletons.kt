/*
 * Holds composable lambdas that render VersionsList with sample data from getFakeVersionsData and
 * an empty click handler; lambda2 and lambda4 each wrap one of them in a full-size Surface using
 * the theme background colour.
 */
package net.obrino.jiraconnectandroid.project.versions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList
import net.obrino.jiraconnectandroid.project.versions.base.data.getFakeVersionsData

internal object VersionsListScreenSingletons {
    /**
     * The sample list is turned into an immutable list before it is passed to VersionsList.
     */
    val lambda1: @Composable () -> Unit = { VersionsList(getFakeVersionsData().toImmutableList(), {}) }

    // Preview surface wrapping the versions list
    val lambda2: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = VersionsListScreenSingletons.lambda1
        )
    }

    /**
     * Same content as lambda1; lambda4 wraps this one the way lambda2 wraps lambda1.
     */
    val lambda3: @Composable () -> Unit = { VersionsList(getFakeVersionsData().toImmutableList(), {}) }

    // Preview surface wrapping the versions list
    val lambda4: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = VersionsListScreenSingletons.lambda3
        )
    }
}
