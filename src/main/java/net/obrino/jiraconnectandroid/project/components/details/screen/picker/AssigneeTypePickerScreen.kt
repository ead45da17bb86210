/*
 * Shows a full-screen dialog that lists items collected from a flow as selectable rows. The
 * header, cancel and query-change callbacks go straight to FullScreenDialog. Each row's title
 * comes from itemName, else Selectable.title, else empty, and checking a row passes its item to
 * onSelected.
 */
package net.obrino.jiraconnectandroid.project.components.details.screen.picker

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.xmlUi.picker.compose.Selectable
import net.obrino.jiraconnectandroid.project.components.details.screen.FullScreenDialog
import net.obrino.jiraconnectandroid.project.components.details.screen.SelectableTitleRow

@Composable
fun <T> FullScreenListPickerScreen(
  header: String,
  flow: Flow<List<T>>,
  isSelected: ((item: T) -> Boolean)? = null,
  itemName: (@Composable (item: T) -> String)? = null,
  onCancel: (() -> Unit)? = null,
  onSelected: ((item: T) -> Unit)? = null,
  onQueryChanged: ((String?) -> Unit)? = null,
) {
  // The list is empty until the flow emits, and each emission replaces the whole list.
  val items by flow.collectAsState(emptyList())
  FullScreenDialog(
    header = header,
    onCancel = onCancel,
    onQueryChanged = onQueryChanged,
  ) {
    LazyColumn {
      // Unchecking a row calls nothing, and without isSelected every row shows unchecked.
      items(items) { item ->
        SelectableTitleRow(
          title = itemName?.invoke(item)
              ?: (item as? Selectable)?.title ?: "",
          iconUrl = (item as? Selectable)?.iconUrl,
          isSelected = isSelected?.invoke(item) ?: false,
          onSelectionChangedListener = { if (it) onSelected?.invoke(item) },
        )
      }
    }
  }
}
