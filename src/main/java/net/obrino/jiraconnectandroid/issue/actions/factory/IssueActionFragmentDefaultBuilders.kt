/*
 * Registers, with dagger-android, an injector for each of the eight issue action fragments, so
 * that AndroidSupportInjection.inject in a fragment's onAttach can find one. Each annotated method
 * makes Dagger generate a subcomponent for the returned fragment type, with the fragment instance
 * itself bound inside it; that binding is what lets a helper module such as
 * DeleteIssueInjectionHelper take the fragment as a parameter.
 */
package net.obrino.jiraconnectandroid.issue.actions.factory

import dagger.Module
import dagger.android.ContributesAndroidInjector
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeActionFragment
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionFragment
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssueActionFragment
import net.obrino.jiraconnectandroid.issue.actions.edit.EditIssueRedirectActionFragment
import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssueActionFragment
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectFragment
import net.obrino.jiraconnectandroid.issue.actions.transition.TransitIssueActionFragment
import net.obrino.jiraconnectandroid.issue.actions.watch.WatchIssueActionFragment

@Module
abstract class IssueActionFragmentDefaultBuilders {

    /**
     * The listed helper module adds that fragment's own bindings, such as its presenter, to the
     * generated subcomponent only.
     */
    @ContributesAndroidInjector(modules = [(CreateSubTaskRedirectFragment.CreateSubTaskInjectionHelper::class)])
    abstract fun createSubTaskRedirectionFragment(): CreateSubTaskRedirectFragment


    /**
     * No helper module here: the EditIssueIntentProvider this fragment injects has to be bound in
     * a parent component.
     */
    @ContributesAndroidInjector
    abstract fun editIssueRedirectActionFragment(): EditIssueRedirectActionFragment

    @ContributesAndroidInjector(modules = [(WatchIssueActionFragment.WatchIssueInjectionHelper::class)])
    abstract fun watchIssueActionFragment(): WatchIssueActionFragment

    @ContributesAndroidInjector(modules = [(LinkIssueActionFragment.LinkIssueInjectionHelper::class)])
    abstract fun linkIssueActionFragment(): LinkIssueActionFragment

    @ContributesAndroidInjector(modules = [(DeleteIssueActionFragment.DeleteIssueInjectionHelper::class)])
    abstract fun deleteIssueActionFragment(): DeleteIssueActionFragment

    @ContributesAndroidInjector(modules = [(AddCommentRedirectActionFragment.AddCommentInjectionHelper::class)])
    abstract fun addCommentRedirectActionFragment(): AddCommentRedirectActionFragment

    @ContributesAndroidInjector(modules = [(ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper::class)])
    abstract fun changeAssigneeIssueActionFragment(): ChangeAssigneeActionFragment

    @ContributesAndroidInjector(modules = [(TransitIssueActionFragment.TransitIssueInjectionHelper::class)])
    abstract fun transitIssueActionFragment(): TransitIssueActionFragment
}
