/*
 * A Groupie list row that shows a fixed header string in the list_item_header layout; binding sets
 * only that text and adds no click handling.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.views.list

import android.view.View

import com.xwray.groupie.Item

import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.ListItemHeaderBinding

class HeaderListItem constructor(
    private val text: String
) : BaseListItem<ListItemHeaderBinding>(R.layout.list_item_header) {

    override fun bind(viewBinding: ListItemHeaderBinding, position: Int) {
        viewBinding.header.text = text
    }

    override fun initializeViewBinding(view: View): ListItemHeaderBinding {
        return ListItemHeaderBinding.bind(view)
    }

    /**
     * Any two header items count as the same item, and hasSameContentAs then compares only the
     * text.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is HeaderListItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is HeaderListItem &&
                other.text == text
    }

}
