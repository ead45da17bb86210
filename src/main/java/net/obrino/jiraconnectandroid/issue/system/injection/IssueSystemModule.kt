/*
 * Tells Dagger which concrete class to supply for each issue-system interface, so consumers depend
 * on the interfaces while the implementations are created by injection. Each @Binds method only
 * maps a type, and Dagger builds the implementation through that class's own injectable
 * constructor, such as the @Inject constructor of WatchNetworkRepository. The module is abstract
 * because these bindings need no method bodies.
 */
package net.obrino.jiraconnectandroid.issue.system.injection

import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.core.repository.issue.IssueRepository
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository
import net.obrino.jiraconnectandroid.issue.search.IssueSearchRepositoryImpl
import net.obrino.jiraconnectandroid.issue.search.parserFactory.IssueParserImpl
import net.obrino.jiraconnectandroid.issue.system.LabelsRepository
import net.obrino.jiraconnectandroid.issue.system.LinkRepository
import net.obrino.jiraconnectandroid.issue.system.PriorityRepository
import net.obrino.jiraconnectandroid.issue.system.ResolutionRepository
import net.obrino.jiraconnectandroid.issue.system.StatusTransitionRepository
import net.obrino.jiraconnectandroid.issue.system.UserRepository
import net.obrino.jiraconnectandroid.issue.system.WatchRepository
import net.obrino.jiraconnectandroid.issue.system.data.LabelsCacheablesNetworkRepository
import net.obrino.jiraconnectandroid.issue.system.data.LinkNetworkRepository
import net.obrino.jiraconnectandroid.issue.system.data.PriorityNetworkRepository
import net.obrino.jiraconnectandroid.issue.system.data.ResolutionNetworkRepository
import net.obrino.jiraconnectandroid.issue.system.data.StatusTransitionNetworkRepository
import net.obrino.jiraconnectandroid.issue.system.data.UserNetworkRepository
import net.obrino.jiraconnectandroid.issue.system.data.WatchNetworkRepository

@Module
abstract class IssueSystemModule {
    /**
     * IssueSearchRepositoryImpl backs both this binding and the IssueRepository binding below, so
     * one class serves both interfaces. Whether both share one instance depends on how that class
     * is scoped.
     */
    @Binds
    abstract fun provideLatestIssuesRepository(
        repo: IssueSearchRepositoryImpl
    ): IssuesSearchRepository

    @Binds
    abstract fun provideParser(
        parser: IssueParserImpl): IssueParser

    @Binds
    abstract fun provideIssueRepository(
        repo: IssueSearchRepositoryImpl
    ): IssueRepository

    /**
     * Changing a binding swaps the implementation for every consumer of that interface. Each
     * interface may be bound only once in the graph, or Dagger reports a duplicate binding.
     */
    @Binds
    abstract fun userRepository(
        userNetworkRepository: UserNetworkRepository
    ): UserRepository

    @Binds
    abstract fun statusTransitionRepository(
        networkRepository: StatusTransitionNetworkRepository
    ): StatusTransitionRepository

    @Binds
    abstract fun priorityRepository(
        priorityNetworkRepository: PriorityNetworkRepository
    ): PriorityRepository

    @Binds
    abstract fun linkRepository(
        networkRepository: LinkNetworkRepository
    ): LinkRepository

    @Binds
    abstract fun resolutionRepository(
        resolutionNetworkRepository: ResolutionNetworkRepository
    ): ResolutionRepository

    @Binds
    abstract fun labelsRepository(
        labelsCacheablesNetworkRepository: LabelsCacheablesNetworkRepository
    ): LabelsRepository

    @Binds
    abstract fun watchRepository(
        networkRepository: WatchNetworkRepository
    ): WatchRepository
}
