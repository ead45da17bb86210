/*
 * Flips the watch state of one issue. It loads the issue with only the Watches field, reads that
 * field's active flag, and then calls unwatch if the user is already watching or watch if not.
 */
package net.obrino.jiraconnectandroid.issue.actions.watch

import io.reactivex.Completable

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.issue.core.IssueRepository
import net.obrino.jiraconnectandroid.issue.fields.Watch
import net.obrino.jiraconnectandroid.issue.system.WatchRepository

class WatchIssueInteractor @Inject constructor(private val issueRepository: IssueRepository,
                                               private val watchRepository: WatchRepository) {
    fun toggleWatchIssue(issueKey: String): Completable {
        return issueRepository.getIssue(issueKey, setOf(Field.Key.Watches))
                .flatMapCompletable { issue ->
                    val isWatching = issue.getFieldByKey(Field.Key.Watches, Watch.PARSER)?.active
                            ?: false
                    // If the Watches field is missing or cannot be read, it counts as not
                    // watching, so the toggle then watches.
                    if (isWatching)
                        watchRepository.unwatchIssue(issueKey)
                    else
                        watchRepository.watchIssue(issueKey)
                }
    }
}
