/*
 * Creates a shortcut for a single issue, labelled with its key and summary. It keeps the key,
 * summary and image URL.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.Issue
import net.obrino.shortcuts.main.entity.shortcuts.IssueData
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class IssueShortcutFactory @Inject constructor() : ShortcutFactory {

    override val type: ShortcutsType = ShortcutsType.Issue
    override fun getRequiredData() = RequestData.Issue

    override fun createShortcut(data: ShortcutData): Shortcut {
        // A null summary becomes an empty string, both in the label and in IssueData. For key
        // ABC-1 with no summary, the name is "ABC-1 ", with the trailing space kept.
        val issue = (data as ShortcutData.Issue)
        return Issue(
            name = "${issue.issue.key} ${issue.issue.summary ?: ""}",
            issue = IssueData(issue.issue.key, issue.issue.summary ?: "", issue.issue.imageUrl)
        )
    }
}
