/*
 * Defines the filter repository. The default filter list is returned directly, reads arrive as
 * flows of Result, and a favorite change returns a single Result.
 */
package net.obrino.jiraconnectandroid.core.repository.filter

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter

interface FiltersRepository {

    /**
     * This member neither suspends nor wraps its list in Result, unlike the other three.
     */
    fun getDefaultFilters(): List<Filter>

    suspend fun getFilters(forceUpdate: Boolean = false): Flow<Result<List<Filter>>>

    suspend fun getFilter(id: String): Flow<Result<Filter>>

    suspend fun setFavorite(isFavorite: Boolean, id: String): Result<Unit>
}
