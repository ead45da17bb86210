/*
 * Supplies IssueSearchInteractor objects assembled from an SlaRepository, an IssueRepository and
 * an IssuePreviewFieldsInteractor. The three Providers are captured once in the constructor, and
 * each get resolves all of them and builds a new interactor, so sharing depends on how those
 * bindings are scoped. newIssueSearchInteractor builds the same object from dependencies that are
 * already resolved.
 */
package net.obrino.jiraconnectandroid.issue.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.core.IssueRepository;
import net.obrino.jiraconnectandroid.issue.custom.SlaRepository;

public final class IssueSearchInteractor_Factory implements Factory<IssueSearchInteractor> {
  private final Provider<SlaRepository> slaRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  /**
   * The preview interactor needs a parser and a renderer, so resolving this Provider can build
   * that smaller graph first.
   */
  private final Provider<IssuePreviewFieldsInteractor> issuePreviewFieldsInteractorProvider;

  public IssueSearchInteractor_Factory(Provider<SlaRepository> slaRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<IssuePreviewFieldsInteractor> issuePreviewFieldsInteractorProvider) {
    this.slaRepositoryProvider = slaRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.issuePreviewFieldsInteractorProvider = issuePreviewFieldsInteractorProvider;
  }

  @Override
  public IssueSearchInteractor get() {
    return provideInstance(slaRepositoryProvider, issueRepositoryProvider, issuePreviewFieldsInteractorProvider);
  }

  public static IssueSearchInteractor provideInstance(
      Provider<SlaRepository> slaRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<IssuePreviewFieldsInteractor> issuePreviewFieldsInteractorProvider) {
    // Providers are resolved left to right in constructor order: SLA repository, issue repository,
    // then preview interactor. An exception from one stops construction before the later ones run.
    return new IssueSearchInteractor(slaRepositoryProvider.get(), issueRepositoryProvider.get(), issuePreviewFieldsInteractorProvider.get());
  }

  public static IssueSearchInteractor_Factory create(
      Provider<SlaRepository> slaRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<IssuePreviewFieldsInteractor> issuePreviewFieldsInteractorProvider) {
    return new IssueSearchInteractor_Factory(slaRepositoryProvider, issueRepositoryProvider, issuePreviewFieldsInteractorProvider);
  }

  public static IssueSearchInteractor newIssueSearchInteractor(SlaRepository slaRepository,
      IssueRepository issueRepository, IssuePreviewFieldsInteractor issuePreviewFieldsInteractor) {
    return new IssueSearchInteractor(slaRepository, issueRepository, issuePreviewFieldsInteractor);
  }
}
