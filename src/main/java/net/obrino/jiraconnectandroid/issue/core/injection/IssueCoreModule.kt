/*
 * Wires the issue feature's abstractions to concrete classes for Dagger. Each @Binds method maps
 * an interface requested elsewhere in the graph to one implementation, so callers inject the
 * interface and get the network repository, URL navigation or interactor named in the parameter.
 * No instances are built here. Dagger supplies each parameter from the graph, so every
 * implementation type must itself be obtainable there, and a second binding for the same interface
 * in one component fails at compile time.
 */
package net.obrino.jiraconnectandroid.issue.core.injection

import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRendererInteractor
import net.obrino.jiraconnectandroid.core.repository.issue.IssueFieldPreviewHelper
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.IssuesListNavigation
import net.obrino.jiraconnectandroid.issue.core.FieldAutocompletionRepository
import net.obrino.jiraconnectandroid.issue.core.IssueFilterRepository
import net.obrino.jiraconnectandroid.issue.core.IssueRepository
import net.obrino.jiraconnectandroid.issue.core.JqlReferencesRepository
import net.obrino.jiraconnectandroid.issue.core.SuggestedIssueRepository
import net.obrino.jiraconnectandroid.issue.core.data.FieldAutocompletionNetworkRepository
import net.obrino.jiraconnectandroid.issue.core.data.IssueFilterAdaptiveNetworkRepository
import net.obrino.jiraconnectandroid.issue.core.data.IssueNetworkRepository
import net.obrino.jiraconnectandroid.issue.core.data.JqlReferencesNetworkRepository
import net.obrino.jiraconnectandroid.issue.core.data.SuggestedIssueNetworkRepository
import net.obrino.jiraconnectandroid.issue.core.errors.IssueCoreErrorsModule
import net.obrino.jiraconnectandroid.issue.fields.composeRenderer.IssueFieldComposeRendererInteractorImpl
import net.obrino.jiraconnectandroid.issue.search.IssuePreviewFieldsInteractor
import net.obrino.jiraconnectandroid.issue.search.IssuesListUrlNavigation

/**
 * Including IssueCoreErrorsModule means any component that installs this module also gets its
 * bindings without listing it separately.
 */
@Module(
  includes = [IssueCoreErrorsModule::class]
)
abstract class IssueCoreModule {

  @Binds
  abstract fun suggestedIssueRepository(networkRepository: SuggestedIssueNetworkRepository): SuggestedIssueRepository

  @Binds
  abstract fun jqlReferencesRepository(network: JqlReferencesNetworkRepository): JqlReferencesRepository

  @Binds
  abstract fun issueFilterRepository(repository: IssueFilterAdaptiveNetworkRepository): IssueFilterRepository

  @Binds
  abstract fun issueRepository(issueNetworkRepository: IssueNetworkRepository): IssueRepository

  @Binds
  abstract fun fieldAutocompletionRepository(fieldAutocompletionNetworkRepository: FieldAutocompletionNetworkRepository): FieldAutocompletionRepository

  /**
   * Lets code that only knows IssuesListNavigation navigate through the URL-based implementation
   * from the search package.
   */
  @Binds
  abstract fun bindIssuesListNavigation(issuesListUrlNavigation: IssuesListUrlNavigation): IssuesListNavigation

  @Binds
  abstract fun issueFieldPreviewHelper(interactor: IssuePreviewFieldsInteractor): IssueFieldPreviewHelper

  @Binds
  abstract fun issueFieldComposeRendererInteractor(interactor: IssueFieldComposeRendererInteractorImpl): IssueFieldComposeRendererInteractor
}
