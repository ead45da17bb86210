/*
 * Dagger module that maps each issue-action interface to its jiraconnect implementation in this
 * package. Anything injecting one of the five interfaces receives the matching class, which Dagger
 * builds through that class's @Inject constructor. These abstract methods are never called
 * directly; Dagger reads their parameter and return types to form each binding.
 */
package net.obrino.jiraconnectandroid.app.issue.action

import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.issue.actions.IssueActionRedirection
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentIntentProvider
import net.obrino.jiraconnectandroid.issue.actions.edit.EditIssueIntentProvider
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskIntentProvider
import net.obrino.jiraconnectandroid.issue.actions.transition.TransitIssueBlockerResolverIntentProvider

/**
 * Binds the jiraconnect issue action logic to their implementations.
 */
@Module
internal abstract class IssueActionAppInjectionModule {

    /**
     * Requests for IssueActionRedirection get IssueActionJiraconnectActivitiesRedirection; the
     * parameter name does not affect the binding.
     */
    @Binds
    abstract fun issueActionRedirection(adaptiveNavigation: IssueActionJiraconnectActivitiesRedirection) : IssueActionRedirection

    @Binds
    abstract fun transitIssueBlockerResolverIntentProvider(transitIssueBlockerResolverJiraconnectIntentProvider: TransitIssueBlockerResolverJiraconnectIntentProvider) : TransitIssueBlockerResolverIntentProvider

    @Binds
    abstract fun addCommentIntentProvider(addCommentJiraconnectActivityIntentProvider: AddCommentJiraconnectIntentProvider) : AddCommentIntentProvider

    @Binds
    abstract fun createSubTaskIntentProvider(subTaskJiraconnectIntentProvider: CreateSubTaskJiraconnectIntentProvider) : CreateSubTaskIntentProvider

    @Binds
    abstract fun editIssueIntentProvider(editIssueJiraconnectIntentProvider: EditIssueJiraconnectIntentProvider) : EditIssueIntentProvider

}
