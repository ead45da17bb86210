/*
 * Holds one swimlane sub-filter per issue group, created when init is called.
 */
package net.obrino.jiraconnectandroid.agile.filter

import net.obrino.jiraconnectandroid.agile.work.entities.IssueGroup

data class SwimlaneFilterContainer(override val title:String):RuntimeFilter(){
    override val key: String = "versions"
    fun init(list:List<IssueGroup>?){
        // A null list adds nothing, and each call adds to the existing sub-filters rather than
        // replacing them.
        list?.map { SwimlaneSubFilter(it) }?.apply { this@SwimlaneFilterContainer.subFilters.addAll(this) }
    }
}
