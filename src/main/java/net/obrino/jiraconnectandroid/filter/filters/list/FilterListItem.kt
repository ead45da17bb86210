/*
 * Renders one filter as a list row with a tinted avatar icon, the filter's name and a favourite
 * star. Row taps and star toggles are passed to the callbacks given in the constructor. For
 * diffing, identity combines id, jql and favourite state, while content equality checks only the
 * name.
 */
package net.obrino.jiraconnectandroid.filter.filters.list

import android.content.res.ColorStateList
import android.view.View
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.databinding.ListItemFavoriteBinding
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.utils.android.ColorUtils
import net.obrino.jiraconnectandroid.core.utils.dpToPx
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import net.obrino.jiraconnectandroid.filter.R

class FilterListItem(
        private val item: Filter,
        private val onClick: (Filter) -> Unit,
        private val onFavoriteChange: (Filter, Boolean) -> Unit
) : BaseListItem<ListItemFavoriteBinding>(R.layout.list_item_favorite) {

    override fun bind(viewBinding: ListItemFavoriteBinding, position: Int) {
        // Loads the custom colour palette from resources, and the filter's getBackgroundColor
        // picks its colour using this array.
        val customColors = viewBinding.text.resources.getIntArray(R.array.filters_custom)
        val color = item.getBackgroundColor(customColors)
        // The card uses the colour at 0.3f alpha, while the icon below is tinted with the full
        // colour.
        viewBinding.avatarContainer.setCardBackgroundColor(
                ColorUtils.withAlphaPercent(0.3f, color)
        )
        viewBinding.avatar.setImageResource(item.iconRes)
        val padding = 2f.dpToPx()
        viewBinding.avatar.setPadding(padding, padding, padding, padding)
        viewBinding.avatar.imageTintList = ColorStateList.valueOf(color)

        // hide the favourite star for the default filter
        viewBinding.star.visibility = if (item.isDefault) View.GONE else View.VISIBLE
        viewBinding.star.isChecked = item.favourite
        viewBinding.star.setOnClickListener {
            // Both the star and the callback use the negation of the bound filter's favourite
            // flag. Because item is never changed here, the row shows the new state fully only
            // once a new Filter is bound.
            viewBinding.star.isChecked = !item.favourite
            onFavoriteChange(item, !item.favourite)
        }

        viewBinding.text.text = item.name

        viewBinding.root.setOnClickListener {
            onClick(item)
        }
    }

    override fun initializeViewBinding(view: View) = ListItemFavoriteBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean {
        // Since favourite is part of identity, toggling it makes the adapter treat the row as a
        // different item rather than a changed one.
        if ((other as? FilterListItem)?.item?.id != item.id) return false
        if ((other as? FilterListItem)?.item?.jql != item.jql) return false
        return ((other as? FilterListItem)?.item?.favourite == item.favourite)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Only the name is compared, so rows that match under isSameAs are rebound only when the
        // name differs.
        return (other as? FilterListItem)?.item?.name == item.name
    }
}
