/*
 * Matches issues against one epic choice by key, which defaults to the title: when unselected it
 * passes every issue; when selected it passes issues whose epicId string value or epicField key
 * equals the key, or issues with neither if titled with the no-epic string.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.core.CoreApp

data class EpicSubFilter(override val title: String, override val key: String = title) : ISelectable() {
    override fun canShowIssue(issue: AgileIssue): Boolean {
        return (issue.epicId == null && issue.epicField == null && this.title == CoreApp.getString(R.string.no_epic_swimlane_title)) || (key == issue.epicId?.stringvalue || key == issue.epicField?.key || !this.selected)
    }

}
