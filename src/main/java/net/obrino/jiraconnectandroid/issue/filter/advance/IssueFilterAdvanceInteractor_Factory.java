/*
 * Builds IssueFilterAdvanceInteractor instances for injection from a JqlReferencesRepository and a
 * FieldAutocompletionRepository. Both providers are captured at construction. Each get() goes
 * through provideInstance, which resolves each provider once and calls the constructor, so every
 * request produces a new interactor even when the repositories themselves are shared. create
 * builds the factory from providers, while newIssueFilterAdvanceInteractor constructs an
 * interactor from repositories the caller already has.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.core.FieldAutocompletionRepository;
import net.obrino.jiraconnectandroid.issue.core.JqlReferencesRepository;

public final class IssueFilterAdvanceInteractor_Factory implements Factory<IssueFilterAdvanceInteractor> {
  private final Provider<JqlReferencesRepository> jqlReferencesRepositoryProvider;

  private final Provider<FieldAutocompletionRepository> fieldAutocompletionRepositoryProvider;

  public IssueFilterAdvanceInteractor_Factory(
      Provider<JqlReferencesRepository> jqlReferencesRepositoryProvider,
      Provider<FieldAutocompletionRepository> fieldAutocompletionRepositoryProvider) {
    this.jqlReferencesRepositoryProvider = jqlReferencesRepositoryProvider;
    this.fieldAutocompletionRepositoryProvider = fieldAutocompletionRepositoryProvider;
  }

  @Override
  public IssueFilterAdvanceInteractor get() {
    return provideInstance(jqlReferencesRepositoryProvider, fieldAutocompletionRepositoryProvider);
  }

  public static IssueFilterAdvanceInteractor provideInstance(
      Provider<JqlReferencesRepository> jqlReferencesRepositoryProvider,
      Provider<FieldAutocompletionRepository> fieldAutocompletionRepositoryProvider) {
    // The JQL references repository comes first and the field autocompletion repository second, as
    // the constructor expects; swapping them would not compile, because the types differ.
    return new IssueFilterAdvanceInteractor(
        jqlReferencesRepositoryProvider.get(), fieldAutocompletionRepositoryProvider.get());
  }

  public static IssueFilterAdvanceInteractor_Factory create(
      Provider<JqlReferencesRepository> jqlReferencesRepositoryProvider,
      Provider<FieldAutocompletionRepository> fieldAutocompletionRepositoryProvider) {
    return new IssueFilterAdvanceInteractor_Factory(
        jqlReferencesRepositoryProvider, fieldAutocompletionRepositoryProvider);
  }

  /**
   * Proxies {@link
   * IssueFilterAdvanceInteractor#IssueFilterAdvanceInteractor(JqlReferencesRepository,
   * FieldAutocompletionRepository)}.
   */
  public static IssueFilterAdvanceInteractor newIssueFilterAdvanceInteractor(
      JqlReferencesRepository jqlReferencesRepository,
      FieldAutocompletionRepository fieldAutocompletionRepository) {
    // Skips providers entirely, for callers holding both repositories already.
    return new IssueFilterAdvanceInteractor(jqlReferencesRepository, fieldAutocompletionRepository);
  }
}
