/*
 * Builds IssueDataSearchInteractor objects, which need both an issue search repository and a
 * project repository. get() passes the two stored providers to provideInstance, which resolves
 * them and constructs a new interactor. create wraps a pair of providers in a new factory, and
 * newIssueDataSearchInteractor builds an interactor from objects that are already resolved.
 */
package net.obrino.jiraconnectandroid.home.search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository;
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository;

public final class IssueDataSearchInteractor_Factory implements Factory<IssueDataSearchInteractor> {
  private final Provider<IssuesSearchRepository> issuesSearchRepositoryProvider;

  /**
   * The project repository provider is typed ProjectRepository, the same dependency that
   * ProjectDataSearchInteractor_Factory takes.
   */
  private final Provider<ProjectRepository> projectsRepositoryProvider;

  public IssueDataSearchInteractor_Factory(
      Provider<IssuesSearchRepository> issuesSearchRepositoryProvider,
      Provider<ProjectRepository> projectsRepositoryProvider) {
    this.issuesSearchRepositoryProvider = issuesSearchRepositoryProvider;
    this.projectsRepositoryProvider = projectsRepositoryProvider;
  }

  @Override
  public IssueDataSearchInteractor get() {
    return provideInstance(issuesSearchRepositoryProvider, projectsRepositoryProvider);
  }

  public static IssueDataSearchInteractor provideInstance(
      Provider<IssuesSearchRepository> issuesSearchRepositoryProvider,
      Provider<ProjectRepository> projectsRepositoryProvider) {
    // Arguments resolve left to right, so the issue search repository is obtained before the
    // project repository. This order must match the interactor's constructor parameters.
    return new IssueDataSearchInteractor(
        issuesSearchRepositoryProvider.get(), projectsRepositoryProvider.get());
  }

  public static IssueDataSearchInteractor_Factory create(
      Provider<IssuesSearchRepository> issuesSearchRepositoryProvider,
      Provider<ProjectRepository> projectsRepositoryProvider) {
    return new IssueDataSearchInteractor_Factory(
        issuesSearchRepositoryProvider, projectsRepositoryProvider);
  }

  public static IssueDataSearchInteractor newIssueDataSearchInteractor(
      IssuesSearchRepository issuesSearchRepository, ProjectRepository projectsRepository) {
    return new IssueDataSearchInteractor(issuesSearchRepository, projectsRepository);
  }
}
