/*
 * Binds one tile's icon and title to its view and passes clicks on the root view to the callback.
 */
package net.obrino.shortcuts.main.presentation.list

import android.view.View
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import net.obrino.shortcuts.R
import net.obrino.shortcuts.databinding.ItemTileBinding
import net.obrino.shortcuts.main.entity.defaultTiles.Tile

class TileListItem(
  private val data: Tile,
  private val onClick: (Tile) -> Unit,
) : BaseListItem<ItemTileBinding>(
  R.layout.item_tile,
) {

  override fun bind(viewBinding: ItemTileBinding, position: Int) {
    viewBinding.icon.setImageResource(data.iconRes)
    viewBinding.text.setText(data.title)
    viewBinding.root.setOnClickListener { onClick.invoke(data) }
  }

  override fun initializeViewBinding(view: View): ItemTileBinding {
    return ItemTileBinding.bind(view)
  }

  /**
   * Every tile item counts as the same item, so only a change in the tile data in hasSameContentAs
   * causes a rebind.
   */
  override fun isSameAs(other: Item<*>): Boolean {
    return other is TileListItem
  }

  override fun hasSameContentAs(other: Item<*>): Boolean {
    return other is TileListItem && other.data == data
  }
}
