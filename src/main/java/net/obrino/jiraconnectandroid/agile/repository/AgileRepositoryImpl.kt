/*
 * Talks to a Jira server's agile and issue REST endpoints using one stored account, whose URL and
 * headers are cached in acc after the first load. Suspend methods call getAcc first. getAcc loads
 * the account if needed and re-applies its SSL socket factory and base headers to the shared Fuel
 * manager. The method then builds a JSON body, sends it with Fuel and turns the response into a
 * Result via toResult. Non-suspend methods read acc directly, relying on the init block having
 * loaded it, and go through the asyncGet/asyncPost/asyncPut helpers that return Result, Single or
 * Maybe. Bad arguments come back as Result.Error in some methods and as thrown exceptions in
 * others.
 */
package net.obrino.jiraconnectandroid.agile.repository

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import net.obrino.jiraconnectandroid.agile.AgileAccountLocalSource
import net.obrino.jiraconnectandroid.agile.asyncGet
import net.obrino.jiraconnectandroid.agile.asyncPost
import net.obrino.jiraconnectandroid.agile.asyncPut
import net.obrino.jiraconnectandroid.agile.entity.AgileAccount
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.entity.Sprint
import net.obrino.jiraconnectandroid.agile.entity.Transition
import net.obrino.jiraconnectandroid.agile.toResult
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.asSequence
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.SslUtil
import net.obrino.jiraconnectandroid.core.toJSONArray
import net.obrino.jiraconnectandroid.core.toString
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.picker.IPickable
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem

import org.json.JSONArray
import org.json.JSONObject

class AgileRepositoryImpl @Inject constructor(
    private val accountLocalSource: AgileAccountLocalSource
): AgileRepository {

    /**
     * Cached account. It is filled on the first getAcc call that finds one and is never reloaded
     * here once non-null.
     */
    private var acc: AgileAccount? = null


    init {
        // Loads the account at construction, before returning, so the non-suspend methods that read
        // acc directly have a URL to use.
        runBlocking { getAcc() }
    }

    /**
     * Queries the local source only while acc is null, but sets the socket factory and base
     * headers on every call. Because FuelManager.instance is shared, each request sent after this
     * call uses this account's settings process-wide.
     */
    private suspend fun getAcc() : AgileAccount? {
        if (acc == null)
            acc = accountLocalSource.getAgileAccount()
        FuelManager.instance.socketFactory = SslUtil.test(acc?.url)
        FuelManager.instance.baseHeaders = acc?.headers
        return acc
    }

    /**
     * Sends a single issue key in issueKeys, with addFlag passed unchanged as the flag field.
     */
    override suspend fun flag(issue: AgileIssue, addFlag: Boolean) : Result<String>{
        val jsonObject = JSONObject()
        jsonObject.put("issueKeys", JSONArray().put(issue.key))
        jsonObject.put("flag", addFlag)

        return (getAcc()?.url + "/rest/greenhopper/1.0/xboard/issue/flag/flag.json").httpPost()
            .body(jsonObject.toString(), Charset.forName("UTF-8"))
            .responseString().toResult()
    }

    /**
     * Returns null when the request fails or when the response has no transitions array. Otherwise
     * it returns the parsed transitions, dropping any entry that Transition.parse maps to null.
     */
    override suspend fun getTransitionsRequest(issueId: Identifier): List<Transition>? {

        return (getAcc()?.url + "/rest/greenhopper/1.0/xboard/issue/transitions.json?issueId=${issueId.stringvalue}")
            .httpGet().responseString().toResult().let {
                when(it) {
                    is Result.Success -> {
                        // Each array element is cast to String and parsed again as a JSONObject,
                        // so the elements must come out of asSequence as JSON text.
                        JSONObject(it.data).optJSONArray("transitions")?.asSequence()?.map{ JSONObject(it as String) }?.mapNotNull{ Transition.parse(it) }?.toList()
                    }
                    is Result.Error -> null
                }
            }
    }

    /**
     * Uses acc without calling getAcc, so the Fuel settings are whatever the last getAcc call
     * applied. For example, id "31" sends {"transition":{"id":"31"}}.
     */
    override fun transition(key: String, id: String): Result<String> {
        val params = JSONObject().apply {
            put("transition", JSONObject().apply { put("id", id) })
        }
        return "${acc?.url}/rest/api/latest/issue/$key/transitions".asyncPost(params.toString())
    }

    override fun rank(issueKey: String, rankId: Identifier?, issueAbove: String?, issueBelow: String?): Result<String> {

        // Needs the rank field and at least one neighbor, and reports a missing one as an error
        // Result instead of throwing.
        if(rankId == null || (issueAbove == null && issueBelow == null )){
            return Result.Error(IllegalArgumentException(" rankId == null, or neighbors are missing"))
        }

        // The issue above wins when both neighbors are given: with above "AB-1" and below "AB-3",
        // only rankAfterKey "AB-1" is sent. The !! cannot fail because the check above guarantees
        // one neighbor is non-null.
        val param = if (issueAbove != null) Pair("rankAfterKey", issueAbove) else ("rankBeforeKey" to issueBelow!!)
        val body = JSONObject().apply {
            put("issueKeys", listOf(issueKey).toJSONArray())
            put("customFieldId", rankId.stringvalue)
            put(param.first, param.second)
        }.toString()

        return acc?.url.asyncPut("/rest/greenhopper/1.0/rank", body, false)
    }

    /**
     * Transitions and ranks one issue on a kanban board in a single PUT, choosing the endpoint and
     * body fields by server type and build.
     */
    override suspend fun kanbanPlanTransitionAndRank(
        rapidViewId: Int?,
        rankCustomFieldId: Identifier?,
        issueKey: String,
        transitionId: Transition?,
        toBacklog: Boolean?,
        columnId: Identifier?,
        topNeighbor: String?,
        botNeighbor: String?
    ): Result<String> {

        if (rapidViewId == null || rankCustomFieldId == null) {
            return Result.Error(IllegalArgumentException(" rapidViewId == null, or customFieldID == null"))
        }

        // Detects Jira Cloud by the account URL ending in one of the two suffixes, calling getAcc
        // for each suffix tested.
        val isJiraCloud = listOf("atlassian.net", "jira.com").find { getAcc()?.url?.endsWith(it) ?:false } != null
        // servers below build 76000 that are not Jira Cloud use the kanban plan endpoint
        val isOldReadyForKanbanPlanAPI = CoreApp.buildNumber?.toInt()?:999999 < 76000 && !isJiraCloud
        val urlPart =  if(isOldReadyForKanbanPlanAPI) "/rest/greenhopper/1.0/xboard/plan/kanban/transitionAndRank" else "/rest/greenhopper/1.0/xboard/transitionAndRank"


        // The top neighbor is preferred; with neither neighbor set, no rank key is added.
        val neighbor = when {
            topNeighbor != null -> "rankAfterIssueIdOrKey" to topNeighbor
            botNeighbor != null -> "rankBeforeIssueIdOrKey" to botNeighbor
            else ->  null
        }

        val params = JSONObject().apply {
            put("rapidViewId", rapidViewId)
            put("issueKeys", listOf(issueKey).toJSONArray())
            put("rankCustomFieldId", rankCustomFieldId.stringvalue)
            put("calculateNewIssuesOrder", true)
            neighbor?.let{ put(it.first, it.second) }
            // org.json drops a key whose value is null, so a null transition leaves
            // selectedTransitionId out of the body. The same applies to addToBacklog and
            // targetColumn.
            put("selectedTransitionId", transitionId?.id?.stringvalue)
            if(isJiraCloud){
                put("mode", "plan")
            }

            if(isOldReadyForKanbanPlanAPI) {
                put("addToBacklog", toBacklog)
            }
            else  {
                put("targetColumn", columnId?.stringvalue)
            }
        }

        return (getAcc()?.url + urlPart).httpPut()
            .body(params.toString(), Charset.forName("UTF-8"))
            .responseString().toResult()

    }

    /**
     * Returns the scope-change burndown chart data for one board and sprint as raw JSON text.
     */
    override suspend fun getReportData(rapidViewId: Int, activeSprint: Identifier): Result<String> {

        return ((getAcc()?.url + "/rest/greenhopper/1.0/rapid/charts/scopechangeburndownchart.json?rapidViewId=${rapidViewId}&sprintId=${activeSprint.stringvalue}")
            .httpGet().responseString().toResult())
    }

    override suspend fun release(
        rapidViewId: Int?,
        columnId: Identifier?,
        description: String?,
        releaseDate: Date?,
        versionName: String?
    ): Result<String> {
        // Unlike the Result-based checks in rank and sprintRank, a missing board or column id here
        // throws to the caller.
        if(rapidViewId == null){
            throw IllegalArgumentException("Required value was null.")
        }
        if(columnId?.intvalue == null){
            throw IllegalArgumentException("Required value was null.")
        }

        // The pattern gives an unpadded day, a month name abbreviated in the default locale and a
        // two-digit year.
        val dateString = SimpleDateFormat("d/MMM/yy").format(releaseDate)
        val postBody = JSONObject().apply {
            put("rapidViewId", rapidViewId)
            put("columnId", columnId.intvalue)
            put("versionName", versionName)
            put("description", description)
            put("releaseDate", dateString)
        }

        LogUtilities.log("RELEASE POST with body= $postBody")
        return  (getAcc()?.url + "/rest/greenhopper/1.0/release").httpPost()
            .body(postBody.toString(), Charset.forName("UTF-8"))
            .responseString().toResult()

    }

    /**
     * Creates a sprint on the board in the path. Name and goal are dropped from the body when
     * null.
     */
    override suspend fun createSprint( rapidViewId: Int?, sprintName: String?, sprintGoal: String?, startDate: Date?, endDate: Date?): Result<String> {
        if (rapidViewId == null) {
            throw IllegalArgumentException("Required value was null.")
        }

        val postBody = JSONObject().apply {
            put("name", sprintName)
            put("goal", sprintGoal)
            // Dates use the same day/month/year pattern plus the hour and AM/PM marker. A null
            // date leaves its key out, and the same happens in the edit and start methods below.
            startDate?.let{ put("startDate", it.toString("d/MMM/yy h:mm a")) }
            endDate?.let{ put("endDate", it.toString("d/MMM/yy h:mm a")) }
        }
        LogUtilities.log("Create sprint POST with body= $postBody")
        return ((getAcc()?.url + "/rest/greenhopper/1.0/sprint/${rapidViewId}")
            .httpPost()
            .body(postBody.toString(), Charset.forName("UTF-8"))
            .responseString().toResult())
    }

    /**
     * Updates a sprint with a PUT to its own URL, sending only name, goal and any dates given.
     */
    override suspend fun editSprint( sprintID: Identifier, rapidViewId: Int?, sprintName: String?, sprintGoal: String?, startDate: Date?, endDate: Date?): Result<String> {
        val postBody = JSONObject().apply {
            put("goal", sprintGoal)
            put("name", sprintName)
            startDate?.let { put("startDate", it.toString("d/MMM/yy h:mm a")) }
            endDate?.let { put("endDate", it.toString("d/MMM/yy h:mm a")) }
        }


        LogUtilities.log("EDIT sprint PUT with body= $postBody")
        return ((getAcc()?.url + "/rest/greenhopper/1.0/sprint/${sprintID.stringvalue}")
            .httpPut()
            .body(postBody.toString(), Charset.forName("UTF-8"))
            .responseString().toResult())
    }

    /**
     * Starts a sprint with the same fields as editing, plus sprintId and rapidViewId in the body.
     */
    override suspend fun startSprint( sprintID: Identifier, rapidViewId: Int?, sprintName: String?, sprintGoal: String?, startDate: Date?, endDate: Date?): Result<String> {
        val postBody = JSONObject().apply {
            put("goal", sprintGoal)
            put("name", sprintName)
            put("sprintId", sprintID.stringvalue)
            put("rapidViewId", rapidViewId)
            startDate?.let { put("startDate", it.toString("d/MMM/yy h:mm a")) }
            endDate?.let { put("endDate", it.toString("d/MMM/yy h:mm a")) }
        }

        LogUtilities.log("Start sprint PUT with body= $postBody")
        return ((getAcc()?.url  + "/rest/greenhopper/1.0/sprint/${sprintID.stringvalue}/start")
            .httpPut()
            .body(postBody.toString(), Charset.forName("UTF-8"))
            .responseString().toResult())
    }

    /**
     * rapidViewId goes into Fuel's parameter list rather than a body.
     */
    override suspend fun deleteSprint(sprint: Sprint, rapidViewId: Int?): Result<String> {

        LogUtilities.log("DELETE sprint")
        return ((getAcc()?.url  + "/rest/greenhopper/1.0/sprint/${sprint.id.stringvalue}")
            .httpDelete(listOf("rapidViewId" to rapidViewId)).responseString().toResult())
    }

    /**
     * Completes a sprint, sending the board and sprint ids both in the body and, for the sprint,
     * in the path.
     */
    override suspend fun completeSprint(sprint: Sprint, rapidViewId: Int?): Result<String> {
        LogUtilities.log("Complete sprint")

        val postBody = JSONObject().apply {
            put("rapidViewId", rapidViewId)
            put("sprintId", sprint.id.stringvalue)
        }

        return ((getAcc()?.url  + "/rest/greenhopper/1.0/sprint/${sprint.id.stringvalue}/complete")
            .httpPut()
            .body(postBody.toString(), Charset.forName("UTF-8")).responseString().toResult())
    }

    override suspend fun sprintRank(issueKey: String?, customFieldID: Identifier?, sprintID: Identifier?, issueAbove: String?, issueBelow: String?): Result<String> {
        // Missing key or rank field comes back as an error Result, without a request.
        if (issueKey == null || customFieldID == null) {
            return Result.Error(IllegalArgumentException(" issueKey == null, or customFieldID == null"))
        }

        // No sprint means the issue goes to the backlog: addToBacklog is true and no sprintId key
        // is written.
        val backlog = sprintID == null
        // As in kanbanPlanTransitionAndRank, the issue above takes precedence and no neighbor
        // means no rank key.
        val neighbor = when {
            issueAbove != null -> "idOrKeyAfter" to issueAbove
            issueBelow != null -> "idOrKeyBefore" to issueBelow
            else ->  null
        }


        val body = JSONObject().apply {
            put("idOrKeys", listOf(issueKey).toJSONArray())
            put("customFieldId", customFieldID.stringvalue)
            put("addToBacklog", backlog)
            neighbor?.let{ put(it.first, it.second) }
            sprintID?.let { put("sprintId", it.stringvalue) }
        }
        return  ((getAcc()?.url + "/rest/greenhopper/1.0/sprint/rank").httpPut()
            .body(body.toString(), Charset.forName("UTF-8"))
            .responseString().toResult())
    }

    /**
     * These getters read acc directly and so depend on the init block having loaded the account.
     */
    override fun getProjectsData(rapidViewId: Int): Single<String> = acc?.url.asyncGet("/rest/greenhopper/1.0/xboard/plan/backlog/versions?rapidViewId=$rapidViewId")
    override fun getStatuses() = acc?.url.asyncGet("/rest/api/latest/status", showError = false)
    /**
     * The filters [3, 7] append "&activeQuickFilters=3&activeQuickFilters=7". Both a null list and
     * an empty list append nothing.
     */
    override fun getWorkBoardData(rapidViewId: Int, filters: List<Int>?) = acc?.url.asyncGet("/rest/greenhopper/1.0/xboard/work/allData.json?rapidViewId=$rapidViewId${filters?.joinToString("") { "&activeQuickFilters=${it}" } ?: ""}", showError = false)

    override fun getPlanningBoardData(rapidViewId: Int, filters: List<Int>?) = acc?.url.asyncGet("/rest/greenhopper/1.0/xboard/plan/backlog/data.json?rapidViewId=$rapidViewId${filters?.joinToString("") { "&activeQuickFilters=${it}" } ?: ""}")

    /**
     * With no account URL this returns an empty Maybe without any request. Otherwise it parses
     * only the first emitted response into a BoardConfig.
     */
    override fun getBoardConfig(rapidViewId: Int) : Maybe<BoardConfig>{
        LogUtilities.log("getBoardConfig using rx")

        return acc?.url?.let { url ->
            "$url/rest/greenhopper/1.0/xboard/config.json?returnDefaultBoard=false&rapidViewId=$rapidViewId".asyncGet()
                .map { BoardConfig.parseData(it) }
                .firstElement()
        } ?: Maybe.empty()
    }

    /**
     * Runs the blocking Fuel call on the given dispatcher, using acc rather than getAcc.
     */
    override suspend fun getBoardConfigSuspended(rapidViewId: String, dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
        (acc?.url + "/rest/greenhopper/1.0/xboard/config.json?returnDefaultBoard=false&rapidViewId=$rapidViewId").httpGet().responseString().toResult(false)
    }

    /**
     * Parses each board into a picker item and sorts the list by name, ignoring case. An item with
     * null text compares as equal when it is on the left. Without an account URL it returns an
     * empty list.
     */
    override fun getRapidViews() = acc?.url?.let {
        (it + "/rest/greenhopper/1.0/rapidview").asyncGet().map { parseRapidViews(it) }
                        .flatMap { Observable.fromIterable(it) }
                        .toSortedList { a, b -> a.text?.compareTo(b.text ?: "", true) ?: 0 }
        } ?: Single.just(mutableListOf<IPickable>())

    /**
     * Reads the views array, making each entry's name the picker text and its id the key. org.json
     * throws if views, name or id is missing.
     */
    private fun parseRapidViews(response: String) = mutableListOf<IPickable>().apply {
            JSONObject(response).getJSONArray("views").asSequence().forEach {
                val boardChooserItem = PickerItem()
                (JSONObject(it)).apply {
                    boardChooserItem.text = getString("name")
                    boardChooserItem.key = getString("id")
                }
                this@apply.add(boardChooserItem)
            }
        }


}
