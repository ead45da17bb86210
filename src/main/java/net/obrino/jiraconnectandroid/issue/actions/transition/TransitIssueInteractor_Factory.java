/*
 * Builds a TransitIssueInteractor through its constructor from four repositories: status
 * transitions, issues, SLAs and fields. get() forwards the stored Providers to provideInstance,
 * which opens each one and calls the constructor. create wraps given Providers in a new factory,
 * while newTransitIssueInteractor takes ready repositories instead. Nothing is cached, so each
 * get() returns a new interactor.
 */
package net.obrino.jiraconnectandroid.issue.actions.transition;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.core.FieldRepository;
import net.obrino.jiraconnectandroid.issue.core.IssueRepository;
import net.obrino.jiraconnectandroid.issue.custom.SlaRepository;
import net.obrino.jiraconnectandroid.issue.system.StatusTransitionRepository;

public final class TransitIssueInteractor_Factory
    implements Factory<TransitIssueInteractor> {
  /**
   * The four Providers are kept unopened, so no repository is requested until get() or
   * provideInstance runs.
   */
  private final Provider<StatusTransitionRepository> statusTransitionRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<SlaRepository> slaRepositoryProvider;

  private final Provider<FieldRepository> fieldRepositoryProvider;

  public TransitIssueInteractor_Factory(
      Provider<StatusTransitionRepository> statusTransitionRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SlaRepository> slaRepositoryProvider,
      Provider<FieldRepository> fieldRepositoryProvider) {
    this.statusTransitionRepositoryProvider = statusTransitionRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.slaRepositoryProvider = slaRepositoryProvider;
    this.fieldRepositoryProvider = fieldRepositoryProvider;
  }

  @Override
  public TransitIssueInteractor get() {
    return provideInstance(
        statusTransitionRepositoryProvider,
        issueRepositoryProvider,
        slaRepositoryProvider,
        fieldRepositoryProvider);
  }

  public static TransitIssueInteractor provideInstance(
      Provider<StatusTransitionRepository> statusTransitionRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SlaRepository> slaRepositoryProvider,
      Provider<FieldRepository> fieldRepositoryProvider) {
    // Java evaluates the arguments left to right, so the status transition Provider is opened
    // first and the field Provider last. If one of them throws, the later ones are not called and
    // no interactor is built.
    return new TransitIssueInteractor(
        statusTransitionRepositoryProvider.get(),
        issueRepositoryProvider.get(),
        slaRepositoryProvider.get(),
        fieldRepositoryProvider.get());
  }

  public static TransitIssueInteractor_Factory create(
      Provider<StatusTransitionRepository> statusTransitionRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SlaRepository> slaRepositoryProvider,
      Provider<FieldRepository> fieldRepositoryProvider) {
    return new TransitIssueInteractor_Factory(
        statusTransitionRepositoryProvider,
        issueRepositoryProvider,
        slaRepositoryProvider,
        fieldRepositoryProvider);
  }

  /**
   * Builds directly from ready repositories and skips every Provider. The argument order must stay
   * in step with the interactor's constructor.
   */
  public static TransitIssueInteractor newTransitIssueInteractor(
      StatusTransitionRepository statusTransitionRepository,
      IssueRepository issueRepository,
      SlaRepository slaRepository,
      FieldRepository fieldRepository) {
    return new TransitIssueInteractor(
        statusTransitionRepository,
        issueRepository,
        slaRepository,
        fieldRepository);
  }
}
