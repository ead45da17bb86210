/*
 * Converts a saved filter chosen by the user into a filter shortcut whose title is the filter
 * name.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.Filter
import net.obrino.shortcuts.main.entity.shortcuts.FilterData
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class FiltersShortcutFactory @Inject constructor() : ShortcutFactory {

    override val type: ShortcutsType = ShortcutsType.Filter
    override fun getRequiredData() = RequestData.Filter

    override fun createShortcut(data: ShortcutData): Shortcut {
        // Requires the FilterData variant; another subtype throws.
        val filterData = (data as ShortcutData.FilterData)
        // The id, favourite flag, name and JQL are copied across. The third FilterData argument is
        // always null from this path.
        return Filter(
            name = filterData.filter.name,
            filter = FilterData(
                filterData.filter.id,
                filterData.filter.favourite,
                null,
                filterData.filter.name,
                filterData.filter.jql
            )
        )
    }
}
