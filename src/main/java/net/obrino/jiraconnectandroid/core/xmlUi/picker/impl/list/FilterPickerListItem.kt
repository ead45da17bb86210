/*
 * Draws one saved filter as a picker row: its name, its icon in a coloured card, and a star when
 * selected. A tap sends the filter id and the opposite of the current selection to the callback.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.ListItemPickerBinding
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.utils.android.ColorUtils
import net.obrino.jiraconnectandroid.core.utils.dpToPx
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem

class FilterPickerListItem(
    private val filter: Filter,
    private val isSelected: Boolean = false,
    private val onSelectionChanged: (id: String, Boolean) -> Unit,
) : BaseListItem<ListItemPickerBinding>(
    R.layout.list_item_picker
) {
    override fun bind(viewBinding: ListItemPickerBinding, position: Int) {
        val colorArray =
            viewBinding.value.resources.getIntArray(R.array.filters_custom)
        // The filter picks its colour from the filters_custom integer array resource.
        val backgroundColor: Int = filter.getBackgroundColor(colorArray)
        // The card uses this colour passed through ColorUtils.withAlphaPercent with 0.3f. The icon
        // tint below uses the colour unchanged.
        val color = ColorUtils.withAlphaPercent(0.3f, backgroundColor)

        val star = viewBinding.star
        star.isVisible = isSelected
        viewBinding.value.text = filter.name

        viewBinding.avatarContainer.setCardBackgroundColor(color)
        viewBinding.avatar.setImageResource(filter.iconRes)
        viewBinding.avatar.setPadding(2f.dpToPx())
        viewBinding.avatar.imageTintList = ColorStateList.valueOf(backgroundColor)

        viewBinding.root.setOnClickListener {
            // isSelected is fixed for this item, so the callback gets the negated value. For the
            // star to change, the list must be rebuilt with a new item.
            onSelectionChanged(filter.id, !isSelected)
        }
    }

    override fun initializeViewBinding(view: View): ListItemPickerBinding {
        return ListItemPickerBinding.bind(view)
    }

    /**
     * Any two FilterPickerListItems count as the same item, whatever filter they hold. Whether a
     * row changed is then left to hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is FilterPickerListItem
    }

    /**
     * Content matches only for an equal filter and the same selection flag. Any other item type
     * gives false, and the callback is never compared.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return ((other as? FilterPickerListItem)?.let { it.filter == filter && it.isSelected == isSelected }
            ?: false)
    }
}
