/*
 * Builds one version sub-filter for each version across all projects, then one more for issues
 * without a version.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.entity.Version
import net.obrino.jiraconnectandroid.core.entity.Identifier

data class VersionsFilterContainer(override val title:String):RuntimeFilter(){
    override val key: String = "versions"
    fun init(versionsPerProject:Map<Identifier, List<Version>>){
        val collect = versionsPerProject.values.flatten().map { VersionSubFilter(it) }.toMutableList()
        collect.add(VersionSubFilter())
        // The filter for issues without a version is always last, and init adds to any existing
        // sub-filters.
        collect.apply { this@VersionsFilterContainer.subFilters.addAll(this) }
    }
}
