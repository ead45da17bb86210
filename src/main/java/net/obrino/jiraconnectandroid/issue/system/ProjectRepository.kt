/*
 * Supplies projects as Rx streams, either all at once or as a paged search by query text.
 */
package net.obrino.jiraconnectandroid.issue.system

import io.reactivex.Observable

import net.obrino.jiraconnectandroid.issue.fields.Project

interface ProjectRepository {
    fun getAllProjects(): Observable<Project>
    fun searchProjects(query: String, startAt: Int, range: Int): Observable<Project>
}
