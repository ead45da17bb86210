/*
 * Exposes the parent key and group that drop checks compare against.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.viewmodels

import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup

interface Draggable {
    val parentKey: String?
    var issueGroup: IssueGroup?
}
