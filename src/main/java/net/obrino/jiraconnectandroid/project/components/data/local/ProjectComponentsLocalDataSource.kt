package net.obrino.jiraconnectandroid.project.components.data.local

import com.squareup.moshi.Moshi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiListConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.project.components.data.remote.api.ProjectComponentDto

/**
 * Reads and writes cached project components through a single file cache, keyed by project ID or
 * key.
 */
class ProjectComponentsLocalDataSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository
) {

    /**
     * The path string names this cache. Each project's component list is serialized as JSON
     * through Moshi's list converter and stored under its idOrKey.
     */
    private val projectComponentsCache: BaseCacheImpl<List<ProjectComponentDto>> = BaseCacheImpl(
        "/rest/api/latest/project/components",
        cacheDir,
        MoshiListConverter(moshi, ProjectComponentDto::class.java),
        io,
        accountRepository
    )

    /**
     * Gets the [List] of [ProjectComponentDto] for the project identified by [idOrKey].
     * @param idOrKey the ID or key of the project.
     * @return the cached [List] of [ProjectComponentDto] for the project or `null`.
     */
    suspend fun getProjectComponents(idOrKey: String): List<ProjectComponentDto>? = projectComponentsCache.getData(idOrKey)

    /**
     * Sets the [List] of [ProjectComponentDto] for the project identified by [idOrKey] in the cache.
     * @param idOrKey the ID or key of the project.
     * @param data the [List] of [ProjectComponentDto] that should be cached.
     */
    suspend fun setProjectComponents(idOrKey: String, data: List<ProjectComponentDto>) {
        // setData takes the data first and the key second, the reverse of this method's parameter
        // order.
        projectComponentsCache.setData(data, idOrKey)
    }
}
