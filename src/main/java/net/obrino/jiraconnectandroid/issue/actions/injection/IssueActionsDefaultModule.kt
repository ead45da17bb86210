/*
 * Dagger module that maps the issue-action and issue-search fragment factory interfaces to their
 * implementations. It also pulls the bindings of IssueActionFragmentDefaultBuilders into the same
 * graph.
 */
package net.obrino.jiraconnectandroid.issue.actions.injection

import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentFactory
import net.obrino.jiraconnectandroid.issue.actions.IssueActionFragmentFactory
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultFactory
import net.obrino.jiraconnectandroid.issue.search.IssueSearchFragmentFactoryImpl

@Module(includes = [IssueActionFragmentDefaultBuilders::class])
abstract class IssueActionsDefaultModule {

    @Binds
    abstract fun fragmentFactory(impl: IssueActionFragmentDefaultFactory): IssueActionFragmentFactory

    @Binds
    abstract fun issueSearchFragmentFactory(impl: IssueSearchFragmentFactoryImpl): IssueSearchFragmentFactory
}
