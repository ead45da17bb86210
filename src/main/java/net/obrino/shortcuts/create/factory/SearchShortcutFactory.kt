/*
 * Provides the issue search shortcut, which asks for nothing (RequestData.NONE) and takes its
 * title from string resources.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.IssueSearch
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class SearchShortcutFactory @Inject constructor(
    private val resourceManager: ResourceManager
) : ShortcutFactory {

    override val type: ShortcutsType = ShortcutsType.IssueSearch
    override fun getRequiredData() = RequestData.NONE

    /**
     * The data argument is ignored, so callers may pass any ShortcutData variant. The name is
     * fetched on every call.
     */
    override fun createShortcut(data: ShortcutData): Shortcut =
        IssueSearch(name = resourceManager.getString(R.string.issue_search))
}
