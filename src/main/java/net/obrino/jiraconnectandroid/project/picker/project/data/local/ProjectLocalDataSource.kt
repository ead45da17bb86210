/*
 * Keeps two independent caches, one for projects and one for project templates. Each is a
 * BaseCacheImpl set up with its own endpoint path and a Moshi list converter for its element type.
 * Both share the same cache directory, I/O dispatcher and account repository, so they differ only
 * in endpoint and payload type. Every method is a suspending pass-through, and each getter pairs
 * with the setter of the same cache.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.local

import com.squareup.moshi.Moshi

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiListConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.project.create.data.ProjectTemplateTypeDto
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.ProjectDto

class ProjectLocalDataSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository,
) {
    private val projectsCache = BaseCacheImpl<List<ProjectDto>>(
        urlEndpoint = "rest/api/latest/project",
        cacheDir = cacheDir,
        converter = MoshiListConverter(moshi, ProjectDto::class.java),
        io = io,
        accountRepository = accountRepository,
    )
    /**
     * A separate instance with its own endpoint path, so templates are read and written through a
     * different cache than the project list.
     */
    private val projectTemplatesCache = BaseCacheImpl<List<ProjectTemplateTypeDto>>(
        urlEndpoint = "rest/api/latest/project/templates",
        cacheDir = cacheDir,
        converter = MoshiListConverter(moshi, ProjectTemplateTypeDto::class.java),
        io = io,
        accountRepository = accountRepository,
    )

    suspend fun getProjects() = projectsCache.getData()

    suspend fun setProjects(list: List<ProjectDto>) = projectsCache.setData(list)

    /**
     * Reads only the templates cache; the project list is never touched by this getter or its
     * setter.
     */
    suspend fun getProjectTemplates() = projectTemplatesCache.getData()

    suspend fun setProjectTemplates(list: List<ProjectTemplateTypeDto>) =
        projectTemplatesCache.setData(list)
}
