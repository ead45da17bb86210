/*
 * When its fragment attaches, loads the current issue with just its issue type and project fields.
 * It then asks the view to open sub-task creation with the type's icon and the project key. The
 * load is mapped, scheduled via SchedulersConfig and subscribed, and failures go through
 * ErrorHandler.
 */
package net.obrino.jiraconnectandroid.issue.actions.subtask

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.async.extension.handleSchedulingWith
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter
import net.obrino.jiraconnectandroid.issue.actions.core.BaseActionFragment.Companion.getIssueKey
import net.obrino.jiraconnectandroid.issue.core.IssueRepository
import net.obrino.jiraconnectandroid.issue.fields.IssueType
import net.obrino.jiraconnectandroid.issue.fields.Project

class CreateSubTaskRedirectPresenter @Inject constructor(private val issueRepository: IssueRepository,
                                                         private val schedulersConfig: SchedulersConfig,
                                                         private val errorHandler: ErrorHandler)
    : BasePresenter<CreateSubTaskRedirectFragment>(), CreateSubTaskRedirectFragment.MyPresenter {

    /**
     * Does nothing if no view is attached or the fragment has no issue key, so no request is made
     * in either case.
     */
    override fun onViewAttached() {
        view?.let { fragment ->
            fragment.getIssueKey()?.let { myIssueKey ->
                val parentIssueType = issueRepository.getIssue(myIssueKey, setOf(Field.Key.IssueType), setOf("project"))
                        .map { issue ->
                            val issueType = issue.getFieldByKey(Field.Key.IssueType, IssueType.PARSER)
                            val project = issue.getField("project", Project.PARSER)
                            // Either value is null when its field is missing, and navigation still
                            // goes ahead with that null passed on.
                            Pair(issueType?.icon, project?.key)
                        }
                        .handleSchedulingWith(schedulersConfig)
                        .subscribe ({
                            (issueTypeIcon, projectKey) ->

                            view?.navigateCreateSubTaskImpl(myIssueKey, issueTypeIcon, projectKey)

                        }, {
                            // view is read again here because it may have detached during the
                            // request; if so, the ?. calls skip the error UI.
                            errorHandler.onThrowable(it) { errorReport ->
                                view?.notifyErrorEvent(errorReport.text)
                                view?.closeActionFragment()
                            }
                        })
                // The subscription is registered with the base presenter through trackUntilCleared
                // rather than kept in a field.
                trackUntilCleared(parentIssueType)
            }
        }
    }
}
