package net.obrino.jiraconnectandroid.project.versions.create

import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData

/**
 * Keeps only the name, both dates and the description of the VersionData.
 */
fun VersionData.toCreateValue(): CreateVersionData {
    return CreateVersionData(name, startDate, releaseDate, description)
}
