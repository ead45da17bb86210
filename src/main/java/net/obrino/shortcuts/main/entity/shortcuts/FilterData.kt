/*
 * Saved filter record where the owner may be null and jql holds the query text.
 */
package net.obrino.shortcuts.main.entity.shortcuts

data class FilterData(
        val id: String,
        val favourite: Boolean,
        val owner: OwnerData?,
        val name: String,
        val jql : String
)
