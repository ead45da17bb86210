/*
 * Serves Jira filters by combining a local cache, remote sources and a mapper into domain Filter
 * objects. getFilters and getFilter return flows that may first emit cached data marked fromCache,
 * then always emit the remote outcome. For lists, remote sources are tried in order cloud, Jira
 * Connect, server, and a success is cached before emitting. Default filters come from a separate
 * local source; favorites change remotely only.
 */
package net.obrino.jiraconnectandroid.filter.filters.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.filter.FiltersRepository
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.filter.filters.data.local.DefaultFiltersLocalDataSource
import net.obrino.jiraconnectandroid.filter.filters.data.local.FiltersLocalDataSource
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersMapper
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersRemoteDataSource

/**
 * This result when it is a success, else the result of the fallback call.
 */
private inline fun <T> Result<T>.fallbackTo(fallback: () -> Result<T>): Result<T> =
    if (this is Result.Success) this else fallback()

internal class FiltersRepositoryImpl @Inject constructor(
    private val remoteDataSource: FiltersRemoteDataSource,
    private val localDataSource: FiltersLocalDataSource,
    private val defaultFiltersLocalDataSource: DefaultFiltersLocalDataSource,
    private val mapper: FiltersMapper,
) : FiltersRepository {
    override suspend fun getFilters(forceUpdate: Boolean): Flow<Result<List<Filter>>> = flow {


        val localResult = localDataSource.getFilters()
        if (localResult != null) {
            // With forceUpdate true the cache is still read but not emitted, so collectors see
            // only the remote emission.
            if (!forceUpdate) emit(Result.success(localResult.map {
                mapper.mapToData(it)
            }, fromCache = true))
        }


        // Try cloud, then Jira Connect, then server filters until one succeeds
        val result = remoteDataSource.getCloudFilters().fallbackTo {
            remoteDataSource.getJiraConnectFilters()
        }.fallbackTo {
            remoteDataSource.getServerFilters()
        }

        // Cache data locally
        if (result is Result.Success) {
            // Raw remote data is cached before mapping, which is why cached entries are mapped
            // again on read.
            localDataSource.setFilters(result.data)
        }

        // An error here follows any cached emission, so a collector may receive cached data and
        // then an error.
        emit(when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.map { it ->
                mapper.mapToData(it)
            })
        })
    }

    override fun getDefaultFilters(): List<Filter> {
        return defaultFiltersLocalDataSource.getDefaultFilters()
    }

    override suspend fun setFavorite(
        isFavorite: Boolean,
        id: String,
    ): Result<Unit> {
        // true adds the favorite and false removes it; the remote result is returned unchanged.
        if (isFavorite) {
            return remoteDataSource.setFavorite(id)
        }

        return remoteDataSource.deleteFavorite(id)
    }

    override suspend fun getFilter(id: String): Flow<Result<Filter>> = flow {


        val localResult = localDataSource.getFilter(id)
        if (localResult != null) {
            emit(Result.success(mapper.mapToData(localResult), fromCache = true))
        }


        // Unlike getFilters, a successful single fetch is not written back to the local cache.
        val result = remoteDataSource.getFilter(id)
        emit(
            when (result) {
                is Result.Error -> result
                is Result.Success -> Result.Success(
                    mapper.mapToData(
                        result.data
                    )
                )
            }
        )


    }

}
