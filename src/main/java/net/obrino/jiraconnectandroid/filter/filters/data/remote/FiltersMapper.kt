/*
 * Converts a FilterDto from the API into the core Filter entity by copying its id, name, jql and
 * favourite values in that order.
 */
package net.obrino.jiraconnectandroid.filter.filters.data.remote

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.filter.filters.data.remote.api.FilterDto

class FiltersMapper @Inject constructor() {
    fun mapToData(it: FilterDto) = Filter(
        it.id,
        it.name,
        it.jql,
        it.favourite
    )
}
