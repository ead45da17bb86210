/*
 * Turns issues from IssueRepository into IssuePreviewItem objects, either for a page of JQL search
 * results or for a single issue looked up by key. Both paths first wait for SlaRepository's
 * available SLA field ids and request those ids as custom fields. They then parse each SLA field
 * on the returned issue with Sla.PARSER. The search path also asks IssuePreviewFieldsInteractor
 * which of the caller's additional fields to request, and attaches that interactor's per-issue
 * data for those fields to each item.
 */
package net.obrino.jiraconnectandroid.issue.search

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.issue.core.IssueRepository
import net.obrino.jiraconnectandroid.issue.custom.Sla
import net.obrino.jiraconnectandroid.issue.custom.SlaRepository
import net.obrino.jiraconnectandroid.issue.fields.IssueType
import net.obrino.jiraconnectandroid.issue.fields.Priority
import net.obrino.jiraconnectandroid.issue.fields.Status
import net.obrino.jiraconnectandroid.issue.fields.StringField
import net.obrino.jiraconnectandroid.issue.fields.User
import net.obrino.jiraconnectandroid.issue.fields.Version
import net.obrino.jiraconnectandroid.issue.fields.Watch
import net.obrino.jiraconnectandroid.issue.flatMapMaybeNullable

class IssueSearchInteractor @Inject constructor(
    private val slaRepository: SlaRepository,
    private val issueRepository: IssueRepository,
    private val issuePreviewFieldsInteractor: IssuePreviewFieldsInteractor
) {

    /**
     * Produces one list with a preview item for each issue the repository stream emits. startAt
     * and range are only logged and forwarded unchanged to issueRepository.searchIssues.
     */
    fun searchIssues(
        jql: String,
        startAt: Int,
        range: Int,
        additionalFields: List<String> = listOf()
    ): Single<List<IssuePreviewItem>> {
        LogUtilities.log("Search Issues from $startAt to $range with additionalFields=$additionalFields")
        // flatMapObservable turns the single SLA id set into a stream of preview items, and the
        // toList at the end gathers them back into a Single. A search that emits no issues
        // therefore yields an empty list rather than an error.
        return slaRepository.availableSlaFields.flatMapObservable { slaFieldIds ->
            val filteredAdditionalFields = issuePreviewFieldsInteractor.getNonDefaultFields(additionalFields, slaFieldIds.toList())
            // The custom fields are the SLA ids plus whatever getNonDefaultFields returned, so the
            // SLA parsing and getAdditionalFieldsData below find their fields on each issue. For
            // example, if four SLA fields parse to values, sorted() orders them by Sla's natural
            // order and take(2) drops the last two.
            issueRepository.searchIssues(jql, startAt, range, customFields = slaFieldIds + filteredAdditionalFields)
                .flatMapSingle { issueWrapper ->
                    // keep at most two SLA values, in sorted order
                    Observable.fromIterable(slaFieldIds)
                        .flatMapMaybeNullable { slaFieldKey -> issueWrapper.issue.getField(slaFieldKey, Sla.PARSER) }
                        .sorted()
                        .take(2)
                        .toList()
                        .map { slaList ->
                            IssuePreviewItem(
                                key = issueWrapper.issue.key,
                                summary = issueWrapper.issue.getFieldByKey(Field.Key.Summary, StringField.PARSER)?.value,
                                versions = issueWrapper.issue.getArrayFieldByKey(Field.Key.FixVersions, Version.PARSER),
                                watch = issueWrapper.issue.getFieldByKey(Field.Key.Watches, Watch.PARSER),
                                priority = issueWrapper.issue.getFieldByKey(Field.Key.Priority, Priority.PARSER),
                                status = issueWrapper.issue.getFieldByKey(Field.Key.Status, Status.PARSER),
                                assignee = issueWrapper.issue.getFieldByKey(Field.Key.Assignee, User.PARSER),
                                reporter = issueWrapper.issue.getFieldByKey(Field.Key.Reporter, User.PARSER),
                                issueType = issueWrapper.issue.getFieldByKey(Field.Key.IssueType, IssueType.PARSER),
                                slaFields = slaList,
                                rawIssueData = issueWrapper.issue.rawData,
                                additionalFieldsInfo = issuePreviewFieldsInteractor.getAdditionalFieldsData(filteredAdditionalFields, issueWrapper)
                            )
                        }
                }
        }.toList()
    }

    /**
     * Builds the same kind of preview as a search result but requests only the SLA fields. No
     * additionalFieldsInfo argument is passed here.
     */
    fun getIssueByKey(issueKey: String): Single<IssuePreviewItem> {
        // issueFieldIds holds the SLA field ids emitted by availableSlaFields.
        return slaRepository.availableSlaFields.flatMap { issueFieldIds ->
            issueRepository.getIssue(issueKey, customFields = issueFieldIds).map {
                // blockingGet runs the SLA parsing chain to completion inside this map, on
                // whatever thread the map runs on. This lets the item be built in one constructor
                // call instead of the nested flatMapSingle used in searchIssues.
                IssuePreviewItem(
                    key = it.key,
                    summary = it.getFieldByKey(Field.Key.Summary, StringField.PARSER)?.value,
                    versions = it.getArrayFieldByKey(Field.Key.FixVersions, Version.PARSER),
                    watch = it.getFieldByKey(Field.Key.Watches, Watch.PARSER),
                    priority = it.getFieldByKey(Field.Key.Priority, Priority.PARSER),
                    status = it.getFieldByKey(Field.Key.Status, Status.PARSER),
                    assignee = it.getFieldByKey(Field.Key.Assignee, User.PARSER),
                    reporter = it.getFieldByKey(Field.Key.Reporter, User.PARSER),
                    issueType = it.getFieldByKey(Field.Key.IssueType, IssueType.PARSER),
                    // keep at most two SLA values, in sorted order
                    slaFields = Observable.fromIterable(issueFieldIds)
                        .flatMapMaybeNullable { slaFieldKey -> it.getField(slaFieldKey, Sla.PARSER) }
                        .sorted()
                        .take(2)
                        .toList()
                        .blockingGet(),
                    rawIssueData = it.rawData
                )
            }
        }
    }

}
