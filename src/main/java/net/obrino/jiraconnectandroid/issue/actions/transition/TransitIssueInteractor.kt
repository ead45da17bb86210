/*
 * Lists and performs workflow transitions for an issue. getTransitions loads the SLA field ids and
 * fetches the issue with those custom fields. It then looks up fields by the approval plugin
 * schema; when an approval can be answered, it emits synthetic approve and decline transitions,
 * followed by the repository's regular transitions. transitIssue sends a transition id to the
 * repository, unless the transition carries field metadata, in which case it fails with
 * QuickTransitionNotAllowedException.
 */
package net.obrino.jiraconnectandroid.issue.actions.transition

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.issue.core.FieldRepository
import net.obrino.jiraconnectandroid.issue.core.IssueRepository
import net.obrino.jiraconnectandroid.issue.custom.Sda
import net.obrino.jiraconnectandroid.issue.custom.SlaRepository
import net.obrino.jiraconnectandroid.issue.fields.Project
import net.obrino.jiraconnectandroid.issue.fields.Status
import net.obrino.jiraconnectandroid.issue.flatMapMaybeNullable
import net.obrino.jiraconnectandroid.issue.system.StatusTransition
import net.obrino.jiraconnectandroid.issue.system.StatusTransitionRepository

class TransitIssueInteractor @Inject constructor(
		private val statusTransitionRepository: StatusTransitionRepository,
		private val issueRepository: IssueRepository,
		private val slaRepository: SlaRepository,
		private val fieldRepository: FieldRepository
) {

	companion object {
		/**
		 * Prefixes joined to the approval id to form synthetic transition ids, so an approval id
		 * 42 gives "approve_42" and "decline_42".
		 */
		const val APPROVE_ID = "approve_"
		const val DECLINE_ID = "decline_"
		const val APPROVE_NAME = "Approve"
		const val DECLINE_NAME = "Decline"
		/**
		 * Schema URI used to find the custom fields that hold service desk approvals.
		 */
		const val JIRA_APPROVAL_PLUGIN_SCHEMA = "com.atlassian.servicedesk.approvals-plugin:sd-approvals"
	}

	fun getTransitions(issueKey: String): Observable<StatusTransition> {
		// Only the last entry of each approval field's list is checked, and only the first
		// answerable one yields transitions; with none, just the regular transitions are emitted.
		return slaRepository.availableSlaFields
				.flatMapObservable { slaFieldIds ->
					issueRepository.getIssue(issueKey = issueKey, systemFields = emptySet(), customFields = slaFieldIds)
							.flatMapObservable { issue ->
								// A pending service desk approval adds approve/decline transitions before the regular ones
								fieldRepository.getFieldsBySchemaUri(
										JIRA_APPROVAL_PLUGIN_SCHEMA
								)
										.flatMapMaybeNullable { field ->
											issue.getArrayField(field.id, Sda.PARSER)
										}
										.flatMapMaybe { sdaList ->
											Observable.fromIterable(sdaList).lastElement()
										}
										.filter { it.canAnswerApproval }
										.firstElement()
										.map { it.id }
										.flattenAsObservable { id ->
											listOf(
													StatusTransition(
															id = "$APPROVE_ID$id",
															name = APPROVE_NAME,
															to = Status(name = "")
													),
													StatusTransition(
															id = "$DECLINE_ID$id",
															name = DECLINE_NAME,
															to = Status(name = "")
													)
											)
										}
										.concatWith(
												statusTransitionRepository.getTransitions(
														issueKey
												)
										)
						}
				}
		}

	fun transitIssue(issueKey: String, statusTransition: StatusTransition): Completable {
		LogUtilities.log("startTransition: status =" + statusTransition)

		// The defer runs the fieldsMeta check and any issue fetch at subscription time, not when
		// transitIssue is called.
		return Single
				.defer<String> {
					// Transitions that require fields cannot be performed directly
					statusTransition.fieldsMeta?.let { transitionFields ->
						LogUtilities.log("startTransition: " + " fieldsMeta=" + transitionFields)

						// The "project" field is added to the fetch so the exception can carry the
						// project id; if the fetch fails, that error propagates instead.
						return@defer issueRepository.getIssue(
								issueKey,
								systemFields = emptySet(),
								customFields = (transitionFields.map { it.id } + "project").toSet()
						)
								.flatMap {
									LogUtilities.log("startTransition: " + " issue=" + it)

									// If fieldsMetaRaw is null, requireNotNull throws inside
									// flatMap, and RxJava delivers it as the stream's error.
									Single.error<String>(
											QuickTransitionNotAllowedException(
													issueKey,
													statusTransition.id,
													requireNotNull(statusTransition.fieldsMetaRaw),
													it.getField("project", Project.PARSER)?.id,
													it.rawFields
											)
									)
								}
					}

					// Without fieldsMeta, the transition id, including any approve_ or decline_
					// prefix, goes to the repository unchanged.
					return@defer Single.just(statusTransition.id)
				}
				.flatMapCompletable { statusTransitionId ->
					statusTransitionRepository.transitIssue(
							issueKey = issueKey,
							transitionId = statusTransitionId
					)
				}
	}
}
