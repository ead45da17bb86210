/*
 * Supplies UrlNavigationInteractor objects from six providers: five navigation destinations
 * (project details, issue details, issue list, external browser and main screen) plus a
 * ResourceManager. create stores the providers in a factory, get forwards them to provideInstance,
 * and provideInstance reads each provider once and calls the constructor. Nothing is cached, so
 * every get call yields a new interactor and asks all six providers again.
 */
package net.obrino.jiraconnectandroid.core.utils.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ExternalBrowserNavigation;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.IssueDetailsNavigation;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.IssuesListNavigation;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.MainScreenNavigation;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ProjectDetailsNavigation;

public final class UrlNavigationInteractor_Factory implements Factory<UrlNavigationInteractor> {
  private final Provider<ProjectDetailsNavigation> projectDetailsProvider;

  private final Provider<IssueDetailsNavigation> issueDetailsProvider;

  /**
   * Holds the IssuesListNavigation destination; it is called issueListProvider here but
   * issuesListNavigation in newUrlNavigationInteractor.
   */
  private final Provider<IssuesListNavigation> issueListProvider;

  private final Provider<ExternalBrowserNavigation> externalBrowserProvider;

  /**
   * Holds the MainScreenNavigation destination under the name homeProvider; the same constructor
   * slot is named mainScreenNavigation in newUrlNavigationInteractor.
   */
  private final Provider<MainScreenNavigation> homeProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public UrlNavigationInteractor_Factory(Provider<ProjectDetailsNavigation> projectDetailsProvider,
      Provider<IssueDetailsNavigation> issueDetailsProvider,
      Provider<IssuesListNavigation> issueListProvider,
      Provider<ExternalBrowserNavigation> externalBrowserProvider,
      Provider<MainScreenNavigation> homeProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.projectDetailsProvider = projectDetailsProvider;
    this.issueDetailsProvider = issueDetailsProvider;
    this.issueListProvider = issueListProvider;
    this.externalBrowserProvider = externalBrowserProvider;
    this.homeProvider = homeProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public UrlNavigationInteractor get() {
    // Delegates to the static path so that get and direct callers of provideInstance build the
    // interactor the same way.
    return provideInstance(projectDetailsProvider, issueDetailsProvider, issueListProvider, externalBrowserProvider, homeProvider, resourceManagerProvider);
  }

  public static UrlNavigationInteractor provideInstance(
      Provider<ProjectDetailsNavigation> projectDetailsProvider,
      Provider<IssueDetailsNavigation> issueDetailsProvider,
      Provider<IssuesListNavigation> issueListProvider,
      Provider<ExternalBrowserNavigation> externalBrowserProvider,
      Provider<MainScreenNavigation> homeProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // The providers are resolved left to right, and each result goes straight into the matching
    // constructor position. All six get calls happen on every invocation, so a provider that
    // builds fresh objects yields fresh destinations for each interactor.
    return new UrlNavigationInteractor(projectDetailsProvider.get(), issueDetailsProvider.get(), issueListProvider.get(), externalBrowserProvider.get(), homeProvider.get(), resourceManagerProvider.get());
  }

  public static UrlNavigationInteractor_Factory create(
      Provider<ProjectDetailsNavigation> projectDetailsProvider,
      Provider<IssueDetailsNavigation> issueDetailsProvider,
      Provider<IssuesListNavigation> issueListProvider,
      Provider<ExternalBrowserNavigation> externalBrowserProvider,
      Provider<MainScreenNavigation> homeProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new UrlNavigationInteractor_Factory(projectDetailsProvider, issueDetailsProvider, issueListProvider, externalBrowserProvider, homeProvider, resourceManagerProvider);
  }

  /**
   * Builds the interactor from dependencies that are already resolved, in the same argument order
   * as provideInstance, for callers that do not go through providers.
   */
  public static UrlNavigationInteractor newUrlNavigationInteractor(
      ProjectDetailsNavigation projectDetailsNavigation,
      IssueDetailsNavigation issueDetailsNavigation, IssuesListNavigation issuesListNavigation,
      ExternalBrowserNavigation externalBrowserNavigation, MainScreenNavigation mainScreenNavigation,
      ResourceManager resourceManager) {
    return new UrlNavigationInteractor(projectDetailsNavigation, issueDetailsNavigation, issuesListNavigation, externalBrowserNavigation, mainScreenNavigation, resourceManager);
  }
}
