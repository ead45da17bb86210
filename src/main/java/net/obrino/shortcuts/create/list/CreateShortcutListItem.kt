/*
 * Defines a list row for one supported shortcut. bind fills the header, description and icon from
 * the shortcut's resource ids. A click passes that same shortcut object to the onClick callback
 * given by the caller.
 */
package net.obrino.shortcuts.create.list

import android.view.View

import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.CreateShortcutInteractor
import net.obrino.shortcuts.databinding.ItemCreateShortcutBinding

class CreateShortcutListItem(private val data: CreateShortcutInteractor.SupportedShortcut,
                             private val onClick: (CreateShortcutInteractor.SupportedShortcut) -> Unit
) : BaseListItem<ItemCreateShortcutBinding>(R.layout.item_create_shortcut) {

    /**
     * setText with an Int loads the string resource for that id, so titleRes and descriptionRes
     * must be valid string resource ids.
     */
    override fun bind(viewBinding: ItemCreateShortcutBinding, position: Int) {
        viewBinding.header.setText(data.titleRes)
        viewBinding.description.setText(data.descriptionRes)
        viewBinding.icon.setImageResource(data.iconRes)

        // The listener captures data, so the callback gets the exact shortcut this row was built
        // with.
        viewBinding.root.setOnClickListener {
            onClick(data)
        }
    }

    override fun initializeViewBinding(view: View) = ItemCreateShortcutBinding.bind(view)
}
