/*
 * Accepts every issue, with a fixed key and a title supplied by the caller.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue

class TestFilter(override val title: String):ISelectable(){
    override val key: String = "test"
    override fun canShowIssue(issue: AgileIssue): Boolean = true
}
