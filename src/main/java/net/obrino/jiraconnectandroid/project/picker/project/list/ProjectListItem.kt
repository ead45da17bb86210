/*
 * Binds one row of a Groupie list. The row shows the item's text and loads its image URL through
 * Coil, falling back to a board icon when there is no URL. It also shows a favourite star that the
 * user can toggle. Row clicks and star clicks go back through the two callbacks. The star's state
 * comes from the isFavorite constructor flag, so what bind shows changes only when a new item is
 * built.
 */
package net.obrino.jiraconnectandroid.project.picker.project.list

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.databinding.ListItemFavoriteBinding
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.picker.ProjectItem

/**
 * The type parameter lets both callbacks receive the concrete ProjectItem subtype.
 */
class ProjectListItem<T : ProjectItem>(
    private val item: T,
    private val isFavorite: Boolean,
    private val onClick: (item: T) -> Unit,
    private val onFavoriteChange: (item: T, selected: Boolean) -> Unit
) : BaseListItem<ListItemFavoriteBinding>(
    layoutRes = R.layout.list_item_favorite
) {

    override fun bind(viewBinding: ListItemFavoriteBinding, position: Int) {
        with(viewBinding) {
            text.setText(item.text)
            if (item.imageURL != null) {
                with(avatar) {
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(item.imageURL)
                            .target(this)
                            .build()
                    )
                }
            } else {
                avatar.setImageResource(R.drawable.ic_board)
            }

            star.isChecked = isFavorite
            // Each click sets the star to the opposite of the constructor flag, not of the
            // checkbox's current state, and reports that value. Repeated clicks before a rebind
            // therefore send the same value each time.
            star.setOnClickListener {
                star.isChecked = !isFavorite
                onFavoriteChange(item, !isFavorite)
            }
            root.setOnClickListener {
                onClick(item)
            }
        }
    }

    override fun initializeViewBinding(view: View): ListItemFavoriteBinding {
        return ListItemFavoriteBinding.bind(view)
    }

    /**
     * Any two ProjectListItems count as the same entry, so the diff relies on hasSameContentAs to
     * decide whether to rebind.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ProjectListItem<*>
    }

    /**
     * For example, with the same text and key but the flag going from false to true, the contents
     * differ, so the row rebinds and the star updates.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? ProjectListItem<*>)?.let {
            // Compares the ProjectItem's own isFavorite and this item's isFavorite flag.
            return it.item.text == item.text && it.item.key == item.key && it.item.isFavorite == item.isFavorite &&
                it.isFavorite == isFavorite
        } ?: false
    }
}
