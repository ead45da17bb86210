/*
 * Selects issues by fix version, comparing the key string against an issue's fix version ids and
 * the ids of its fix version objects.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.Version
import net.obrino.jiraconnectandroid.core.CoreApp

data class VersionSubFilter(val version:Version? = null): ISelectable() {
    override val title: String =version?.name ?: CoreApp.getString(R.string.issues_without_version)
    /**
     * The key is also the id compared in canShowIssue, so a filter without a version falls back to
     * a fixed key.
     */
    override val key: String =version?.id?.stringvalue ?: "issues without version"

    // A filter without a version matches the issues that have no fix version at all.
    override fun canShowIssue(issue: AgileIssue): Boolean {
        val fixVersionIds = issue.fixVersionIds
        val fixVersions = issue.fixVersions
        // With key "10", an issue whose fixVersionIds include "10" passes the second clause; the
        // third clause also requires a version.
        return (fixVersionIds.isNullOrEmpty() && fixVersions.isNullOrEmpty() && version == null) ||
                (fixVersionIds?.any { it.stringvalue == key } == true) ||
                (fixVersions?.any { it.id?.stringvalue == key } == true && version != null)
    }


}
