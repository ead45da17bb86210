/*
 * Defines a clickable list row that shows a title and either a selected value or a fallback "all"
 * view. The generic type value is passed back to onClickAction, so one callback can tell rows
 * apart by type. Rows count as the same item by class, and as unchanged while type, title and
 * value match.
 */
package net.obrino.shortcuts.create.list

import android.view.View
import androidx.core.view.isVisible

import com.xwray.groupie.Item

import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import net.obrino.shortcuts.R
import net.obrino.shortcuts.databinding.ItemTitleValuePickerBinding

class ConfigSelectionListItem<T>(val title: String,
                                 val value:String?,
                                 val type: T,
                                 val onClickAction: (type: T) -> Unit): BaseListItem<ItemTitleValuePickerBinding>(R.layout.item_title_value_picker) {

    override fun bind(viewBinding: ItemTitleValuePickerBinding, position: Int) {
        viewBinding.header.text = title

        // A null, empty or blank value such as "  " shows the all view and hides selectedNames;
        // any other value does the reverse, so exactly one of the two is visible.
        viewBinding.all.isVisible = value.isNullOrBlank()
        viewBinding.selectedNames.isVisible = !value.isNullOrBlank()
        if (value != null) {
            viewBinding.selectedNames.text = value
        }

        // The listener is set again on each bind, so a recycled view calls back with the type of
        // the row it now shows.
        viewBinding.root.setOnClickListener {
            onClickAction(type)
        }
    }

    override fun initializeViewBinding(view: View): ItemTitleValuePickerBinding {
        return ItemTitleValuePickerBinding.bind(view)
    }

    /**
     * Each of type, title and value is compared with equals, so a change to any of them causes a
     * rebind; onClickAction is not compared.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return  (other as? ConfigSelectionListItem<*>)?.type == type
                && (other as? ConfigSelectionListItem<*>)?.title == title
                && (other as? ConfigSelectionListItem<*>)?.value == value
    }

    /**
     * Any two rows of this class, whatever their T, are treated as the same item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ConfigSelectionListItem<*>
    }
}
