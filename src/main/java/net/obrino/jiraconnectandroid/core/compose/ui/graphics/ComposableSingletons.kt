/*
 * Keeps two lazy-list item renderers as fields of nested singleton objects, so each lambda is
 * created once and the same instance is shared by every caller.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.graphics

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletons {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    object ScrollableKt {
        /**
         * Renders a full-width, evenly padded row labelled with the one-based position, so index 0
         * shows "Item 1".
         */
        @JvmField
        internal val lambda1: @Composable LazyItemScope.(Int) -> Unit =
            { index ->
                Text("Item ${index + 1}", modifier = Modifier.fillMaxWidth().padding(16.dp))
            }

        /**
         * Shows only the bare one-based number with wider vertical than horizontal padding and no
         * full-width fill, so index 4 shows "5".
         */
        @JvmField
        internal val lambda2: @Composable LazyItemScope.(Int) -> Unit =
            { index ->
                Text(
                    "${index + 1}",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                )
            }
    }
}
