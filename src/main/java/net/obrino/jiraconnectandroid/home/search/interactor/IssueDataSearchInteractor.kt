/*
 * Turns a search query into a list of IssueData published through the issues state flow, and
 * builds list sections from such lists. updateData checks whether the text before the first dash
 * matches a project key, ignoring case. If it does, it runs a key search; if not, that branch
 * yields only an error. Alongside it runs a summary and description text search, or a
 * most-recently-viewed search when the query is empty. The two flows are combined with key results
 * added first, then mapped to IssueData, deduplicated and emitted.
 */
package net.obrino.jiraconnectandroid.home.search.interactor

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.addAll
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueData
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueListData
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueWithSchema
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.HeaderListItem
import net.obrino.jiraconnectandroid.home.search.list.IssueListItem
import net.obrino.jiraconnectandroid.issue.fields.IssueType
import net.obrino.jiraconnectandroid.issue.fields.StringField
import retrofit2.HttpException

class IssueDataSearchInteractor @Inject constructor(
    private val issuesSearchRepository: IssuesSearchRepository,
    private val projectsRepository: ProjectRepository
) {

    /**
     * Starts empty; each emission from updateData replaces the whole list.
     */
    val issues: MutableStateFlow<List<IssueData>> = MutableStateFlow(emptyList())

    /**
     * Suspends until both searches complete, since collect is terminal. It also needs the project
     * list flow to deliver at least one value.
     */
    suspend fun updateData(query: String) {
        val projects = projectsRepository.getProjectsList().first()
        // split always returns at least one element, so index 0 exists even without a dash:
        // "ABC-12" gives "ABC" and "abc" gives "abc".
        val firstPart = query.split("-")[0]
        val possiblyKey = projects.find { it.key.equals(firstPart, true) }

        val issueFlow = if (possiblyKey != null) {
            // Looks up the query as an issue key and the keys made by appending one more digit
            var queryWithNumbers = query
            // Example: "ABC-1" becomes "ABC-1, ABC-10, ABC-11, …, ABC-19".
            for (i in 0 until 10) {
                queryWithNumbers += ", $query$i"
            }
            // Eleven keys are sent, and at most 15 results are requested from offset 0.
            val keyQuery = "key in ($queryWithNumbers) ORDER BY key ASC"
            issuesSearchRepository
                .searchIssues(keyQuery, 0, 15)
                .map {
                    // Unwraps the page to its issue list so both branches give a Result holding a
                    // list; errors pass through unchanged.
                    when (it) {
                        is Result.Success -> Result.Success(it.data.issues)
                        is Result.Error -> it
                    }
                }
        } else {
            // With no matching project, this error still gives combine a value, so only text
            // results get used.
            flowOf(Result.error())
        }

        // Backslashes are escaped before quotes so the added escapes are not doubled; a"b becomes
        // a\"b inside the quoted JQL string.
        val escapedQuery = query.replace("\\", "\\\\").replace("\"", "\\\"")
        val summarySearchQuery = if (query.isEmpty()) {
            "ORDER BY lastViewed DESC"
        } else {
            "summary ~ \"$escapedQuery*\" OR description ~ \"$escapedQuery*\" ORDER BY lastViewed DESC"
        }

        val scannerFlow = issuesSearchRepository
            .searchIssues(jql = summarySearchQuery, range = 10)

        // combine waits for one value from each flow, then recomputes on every later value from
        // either.
        combine(issueFlow, scannerFlow) { issueResult, scannerResult ->
            var issues: List<IssueWithSchema> = mutableListOf()
            if (issueResult is Result.Error) {
                // An HTTP 2xx error only counts as success for Unit results
                val code = (issueResult.error as? HttpException)?.code()
                if (code != null && code in 200..299 && (List::class.java as Any) == Unit::class.java) {
                    val success = Result.success(Unit as List<IssueWithSchema>)
                    issues = issues.addAll(success.data, 0)
                }
            }
            if (issueResult is Result.Success) {
                // Key matches go in before text matches, so they lead the list.
                issues = issues.addAll(issueResult.data, 0)
            }

            if (scannerResult is Result.Error) {
                val code = (scannerResult.error as? HttpException)?.code()
                if (code != null && code in 200..299 && (IssueListData::class.java as Any) == Unit::class.java) {
                    val success = Result.success(Unit as IssueListData)
                    issues = issues.addAll(success.data.issues)
                }
            }
            if (scannerResult is Result.Success) {
                issues = issues.addAll(scannerResult.data.issues)
            }
            issues
        }
            .map {
                LogUtilities.log("ISSUES arrived $it")
                it.map {
                    val issue = it.issue
                    // A missing key becomes an empty string; the icon and summary are null when
                    // their fields are absent.
                    IssueData(
                        null,
                        issue.key ?: "",
                        issue.getFieldByKey(Field.Key.IssueType, IssueType.PARSER)?.icon,
                        issue.getFieldByKey(Field.Key.Summary, StringField.PARSER)?.value
                    )
                }
            }
            .collect { issues.emit(it.distinct()) }
    }

    fun combineSection(
        issues: List<IssueData>,
        headerText: String,
        onClickAction: (IssueData) -> Unit,
    ): List<Group> {
        // An empty list yields no section at all, rather than a lone header.
        if (issues.isEmpty()) return emptyList()

        val issuesView = issues.map {
            IssueListItem(issue = it, onClick = onClickAction)
        }

        // The header is inserted at index 0 so it sits above its items.
        return issuesView.addItem(HeaderListItem(headerText), 0)
    }
}
