/*
 * Defines a list row that shows a centered header message, with an optional text size and a
 * horizontal padding given in dp. bind writes the text, size and padding into the inflated view.
 * The diff methods let the list treat any two headers as the same row and rebind only when the
 * text changes.
 */
package net.obrino.shortcuts.create.list

import android.view.View

import com.xwray.groupie.Item

import net.obrino.jiraconnectandroid.core.utils.dpToPx
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import net.obrino.shortcuts.R
import net.obrino.shortcuts.databinding.ItemCenteredHeaderBinding

class CenteredHeaderListItem(
    val text: String,
    val padding: Float = 16F,
    val sizeSp: Float? = null
) : BaseListItem<ItemCenteredHeaderBinding>(R.layout.item_centered_header) {

    override fun bind(viewBinding: ItemCenteredHeaderBinding, position: Int) {
        viewBinding.message.text = text
        // When sizeSp is null the layout's own text size is kept; a value such as 18F goes through
        // TextView.setTextSize(float), which reads it as sp.
        sizeSp?.let { viewBinding.message.textSize = it }
        // Only the left and right padding are replaced, both with the converted padding value,
        // while top and bottom are read back from the view so the layout's values stay.
        viewBinding.message.setPadding(
            padding.dpToPx(), viewBinding.message.paddingTop,
            padding.dpToPx(), viewBinding.message.paddingBottom)
    }

    override fun initializeViewBinding(view: View) = ItemCenteredHeaderBinding.bind(view)

    /**
     * Only text is compared, so a header that differs only in padding or sizeSp is not rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? CenteredHeaderListItem)?.text == text
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is CenteredHeaderListItem
    }
}
