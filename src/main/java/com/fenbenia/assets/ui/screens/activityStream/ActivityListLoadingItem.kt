/*
 * Shows a centered progress spinner as a footer row while a further page of activity loads. It
 * draws only when a next-page load is running, the initial load is not, and the end has not been
 * reached; in every other case it emits nothing.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ActivityListLoadingItem(
    private val isNextPageLoading: Boolean,
    private val isLoading: Boolean,
    private val endReached: Boolean,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // If isLoading is true, the spinner stays hidden even when isNextPageLoading is also true.
        if(isNextPageLoading && !isLoading && !endReached) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
