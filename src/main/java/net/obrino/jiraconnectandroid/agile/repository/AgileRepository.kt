/*
 * Declares the data operations the agile screens rely on, on top of those inherited from
 * AgileComponentsRepository. Board, project and status reads come back as raw strings or lists
 * wrapped in RxJava Single or Maybe. Sprint, ranking, release and flag changes are suspend
 * functions returning Result<String>. transition and rank return Result directly without
 * suspending, so where they run is up to the caller.
 */
package net.obrino.jiraconnectandroid.agile.repository

import io.reactivex.Maybe
import io.reactivex.Single

import java.util.Date

import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.entity.Sprint
import net.obrino.jiraconnectandroid.agile.entity.Transition
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsRepository
import net.obrino.jiraconnectandroid.core.xmlUi.picker.IPickable

import org.json.JSONException

interface AgileRepository: AgileComponentsRepository {
    fun transition(key: String, id: String): Result<String>
    /**
     * filters is nullable, so callers may pass null as well as an empty or filled list of filter
     * ids.
     */
    fun getWorkBoardData(rapidViewId: Int, filters: List<Int>?): Single<String>
    fun getProjectsData(rapidViewId: Int): Single<String>
    fun getPlanningBoardData(rapidViewId: Int, filters: List<Int>?): Single<String>
    /**
     * Maybe lets an implementation complete without emitting, so subscribers must handle a board
     * with no config as well as an error.
     */
    fun getBoardConfig(rapidViewId: Int): Maybe<BoardConfig>
    fun getRapidViews(): Single<List<IPickable>>
    suspend fun getReportData(rapidViewId: Int, activeSprint: Identifier): Result<String>
    fun getStatuses(): Single<String>
    @Throws(JSONException::class)
    suspend fun editSprint(sprintID: Identifier, rapidViewId: Int?, sprintName: String?, sprintGoal: String?, startDate: Date?, endDate: Date?): Result<String>
    @Throws(JSONException::class)
    suspend fun completeSprint(sprint: Sprint, rapidViewId: Int?): Result<String>
    suspend fun deleteSprint(sprint: Sprint, rapidViewId: Int?): Result<String>
    @Throws(JSONException::class)
    suspend fun createSprint(rapidViewId: Int?, sprintName: String?, sprintGoal: String?, startDate: Date?, endDate: Date?): Result<String>
    @Throws(JSONException::class)
    suspend fun startSprint(sprintID: Identifier, rapidViewId: Int?, sprintName: String?, sprintGoal: String?, startDate: Date?, endDate: Date?): Result<String>
    /**
     * This returns a nullable list rather than Result, so callers must treat null separately from
     * an empty list of transitions.
     */
    suspend fun getTransitionsRequest(issueId: Identifier): List<Transition>?
    fun rank(issueKey: String, rankId: Identifier?, issueAbove: String? = null, issueBelow: String? = null): Result<String>
    suspend fun sprintRank(issueKey: String?, customFieldID: Identifier?, sprintID: Identifier? = null, issueAbove: String? = null, issueBelow: String? = null): Result<String>
    suspend fun kanbanPlanTransitionAndRank(rapidViewId: Int?, rankCustomFieldId: Identifier?, issueKey: String, transitionId: Transition?, toBacklog: Boolean?, columnId: Identifier?, topNeighbor: String?, botNeighbor: String?): Result<String>
    @Throws(JSONException::class)
    suspend fun release(rapidViewId: Int?, columnId: Identifier?, description: String?, releaseDate: Date?, versionName: String?): Result<String>
    suspend fun flag(issue: AgileIssue, addFlag: Boolean = true): Result<String>
}
