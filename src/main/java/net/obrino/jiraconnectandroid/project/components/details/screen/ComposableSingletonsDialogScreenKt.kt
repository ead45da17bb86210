/*
 * Shows a fixed list of four strings in a LazyColumn, each as a SelectableTitleRow with the same
 * remote image URL and a selected flag taken from its position; the getter returns the one stored
 * lambda.
 */
package net.obrino.jiraconnectandroid.project.components.details.screen

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$DialogScreenKt` {
  @JvmField
  internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(-1640982234, false,
      @Composable {
        val testData =
            listOf("Item1 long text some really long text (it's reaaallly long, believe me)",
            "Item2", "Item3", "Item4")
        LazyColumn {
          // With key = null, items are keyed by position. The flag uses indexOf, which returns the
          // first match, so Item1 (index 0) and Item3 (index 2) come out selected while Item2 and
          // Item4 do not.
          items(count = testData.size, key = null, contentType = { null }, itemContent = { index ->
            val item = testData[index]
            // every second item is shown as selected
            SelectableTitleRow(item,
              "https://png.pngtree.com/png-vector/20210307/ourmid/pngtree-simple-capsule-medicine-linear-icon-png-image_3015300.png",
              testData.indexOf(item) % 2 == 0)
          })
        }
      }) as @Composable () -> Unit

  internal fun getLambda_1(): @Composable () -> Unit = lambda_1
}
