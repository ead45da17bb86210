/*
 * Holds four composable lambdas as internal mutable properties of a singleton, each built once by
 * composableLambdaInstance with its own fixed key and false. Two show BottomSheetContent bare and
 * two show it inside a full-width Surface.
 */
package net.obrino.jiraconnectandroid.project.versions.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsVersionFilterBottomSheetDialogKt {
    internal
    /**
     * Renders BottomSheetContent with an empty trailing lambda and no wrapper.
     */
    var lambda1 =
        composableLambdaInstance(1803331539, false) @Composable {
            BottomSheetContent {}
        }

    internal
    /**
     * Same content as lambda1, inside a Surface that fills the width and paints a 16dp-rounded
     * primaryContainer background.
     */
    var lambda2 =
        composableLambdaInstance(-1152702898,
            false) @Composable {
            Surface(
                modifier = Modifier.fillMaxWidth().background(color =
                    MaterialTheme.colorScheme.primaryContainer,
                    shape = RoundedCornerShape(16.dp)),
                content = {
                    BottomSheetContent {}
                })
        }

    internal
    /**
     * Matches lambda1 but is a separate instance under its own key.
     */
    var lambda3 =
        composableLambdaInstance(-2143484839, false) @Composable {
            BottomSheetContent {}
        }

    internal
    /**
     * Matches lambda2, again under a distinct key.
     */
    var lambda4 =
        composableLambdaInstance(532105854,
            false) @Composable {
            Surface(
                modifier = Modifier.fillMaxWidth().background(color =
                    MaterialTheme.colorScheme.primaryContainer,
                    shape = RoundedCornerShape(16.dp)),
                content = {
                    BottomSheetContent {}
                })
        }
}
