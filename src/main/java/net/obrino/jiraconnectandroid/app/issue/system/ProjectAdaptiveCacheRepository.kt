/*
 * Serves projects from the local cache as a ProjectRepository, converting each cached model into
 * the issue-field Project type. Both methods wrap the cache read in a Single and flatten the
 * returned list into one emission per project. Filtering and paging happen only after that read.
 */
package net.obrino.jiraconnectandroid.app.issue.system

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.issue.fields.Project
import net.obrino.jiraconnectandroid.issue.system.ProjectRepository
import net.obrino.jiraconnectandroid.utils.CacheUtilities

class ProjectAdaptiveCacheRepository @Inject constructor() : ProjectRepository {

    /**
     * Paging runs over the matches after filtering, so a page holds up to range matches. A
     * project with no name matches nothing.
     */
    override fun searchProjects(query: String, startAt: Int, range: Int): Observable<Project> {
        // The cache is read when the Observable is subscribed, not when this method is called; for
        // example, startAt 10 and range 5 skip ten matches and emit at most five.
        return Single.fromCallable { CacheUtilities.getProjects() }
                .flattenAsObservable { it }
                .filter { project -> query?.let { project.name?.contains(it, ignoreCase = true) } == true }
                .skip(startAt.toLong())
                .take(range.toLong())
                .map(this::mapProject)
    }

    override fun getAllProjects(): Observable<Project> {
        return Single.fromCallable { CacheUtilities.getProjects() }
                .flattenAsObservable { it }
                .map(this::mapProject)
    }

    private fun mapProject(jiraconnectProject: net.obrino.jiraconnectandroid.model.Project): Project {
        // The numeric id becomes a string, and icon stays null when avatarUrl is null or all four
        // sizes are null.
        return Project(
                id = jiraconnectProject.id.toString(),
                key = jiraconnectProject.key,
                name = jiraconnectProject.name,
                // Largest available avatar size wins
                icon = jiraconnectProject.avatarUrl?.let { it.s48 ?: it.s32 ?: it.s24 ?: it.s16 }
        )
    }
}
