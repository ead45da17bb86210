/*
 * Makes the create-issue shortcut, which needs no input from the user. getRequiredData returns
 * RequestData.NONE, and createShortcut ignores its argument.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.CreateIssue
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class CreateIssueShortcutFactory @Inject constructor(
    private val resourceManager: ResourceManager
) : ShortcutFactory {

    override fun getRequiredData() = RequestData.NONE
    override val type: ShortcutsType = ShortcutsType.CreateIssue

    /**
     * The name is looked up through the resource manager on each call, not once at construction.
     * The data argument is never read.
     */
    override fun createShortcut(data: ShortcutData): Shortcut =
        CreateIssue(
            name = resourceManager.getString(R.string.create_issue_header)
        )
}
