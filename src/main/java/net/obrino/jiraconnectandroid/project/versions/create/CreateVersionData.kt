/*
 * Holds the editable version form fields; all are nullable, and empty() gives a form with nothing
 * filled in.
 */
package net.obrino.jiraconnectandroid.project.versions.create

import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.DateData

data class CreateVersionData(
    val name: String?,
    val startDate: DateData?,
    val releaseDate: DateData?,
    val description: String?
) {
    companion object {
        fun empty() = CreateVersionData(null, null, null, null)
    }
}
