/*
 * Binds one shortcut to a card: a background color parsed from its hex string, its name, its image
 * and a selection button. The selection look comes from the constructor flags, and the item never
 * changes them itself, so showing a new selection needs a rebind with new flags. Clicks and
 * selection toggles are passed back through the two callbacks. The item can be dragged up, down,
 * left or right and can be long-clicked.
 */
package net.obrino.shortcuts.main.presentation.list

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import net.obrino.shortcuts.R
import net.obrino.shortcuts.databinding.ItemShortcutBinding
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class ShortcutsListItem(
  private val data: Shortcut,
  private val isSelectionEnabled: Boolean,
  private val isSelected: Boolean,
  private val onClick: (Shortcut) -> Unit,
  private val onSelectionChanged: (Shortcut) -> Unit,
) : BaseListItem<ItemShortcutBinding>(
  R.layout.item_shortcut,
) {

  override fun bind(viewBinding: ItemShortcutBinding, position: Int) {
    with(viewBinding) {
      // Color.parseColor throws IllegalArgumentException if colorHex can't be parsed.
      root.setCardBackgroundColor(Color.parseColor(data.colorHex))
      text.setText(data.name)
      root.setOnClickListener { onClick.invoke(data) }

      // The stroke is set only when there is an image URL. The else branch resets the width to 0
      // so a recycled view doesn't keep an earlier stroke.
      if (data.imgUrl != null) {
        imageResBackground.strokeWidth =
          root.context.resources.getDimension(R.dimen.background_stroke_size)
        imageResBackground.strokeColor =
          ContextCompat.getColorStateList(root.context, R.color.white)
      } else {
        imageResBackground.strokeWidth = 0f
      }
      data.loadImage(image)

      selectionButton.isChecked = isSelected
      selectionButton.setOnClickListener {
        // The button flips at once from the bound value, but isSelected stays the same until the
        // list is rebound.
        selectionButton.isChecked = !isSelected
        onSelectionChanged(data)
      }

      // A selected item shrinks to 93% over 200 ms when selection is enabled. Every other bind
      // animates back to full size.
      if (isSelected && isSelectionEnabled) {
        selectionBackground.visibility = View.VISIBLE
        root
          .animate()
          .scaleX(0.93f)
          .scaleY(0.93f)
          .setDuration(200)
          .start()
      } else {
        selectionBackground.visibility = View.GONE
        root
          .animate()
          .scaleX(1f)
          .scaleY(1f)
          .setDuration(200)
          .start()
      }

      selectionButton.visibility = if (isSelectionEnabled) View.VISIBLE else View.GONE
    }
  }

  override fun initializeViewBinding(view: View): ItemShortcutBinding =
    ItemShortcutBinding.bind(view)

  /**
   * Any two shortcut items count as the same item, so whether to rebind depends only on
   * hasSameContentAs.
   */
  override fun isSameAs(other: Item<*>): Boolean {
    return other is ShortcutsListItem
  }

  override fun hasSameContentAs(other: Item<*>): Boolean {
    return other is ShortcutsListItem && other.data == data && other.isSelectionEnabled == isSelectionEnabled && other.isSelected == isSelected
  }

  override fun getDragDirs() = ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
  override fun isLongClickable(): Boolean = true
}
