/*
 * Constructs ChangeAssigneeInteractor objects from an IssueRepository and a UserRepository
 * supplied by two providers. get() forwards to the static provideInstance, which resolves both
 * providers and calls the constructor. create builds the factory from the providers, and
 * newChangeAssigneeInteractor skips the providers when both repositories are already in hand.
 */
package net.obrino.jiraconnectandroid.issue.actions.assignee;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.core.IssueRepository;
import net.obrino.jiraconnectandroid.issue.system.UserRepository;

public final class ChangeAssigneeInteractor_Factory implements Factory<ChangeAssigneeInteractor> {
  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChangeAssigneeInteractor_Factory(Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangeAssigneeInteractor get() {
    return provideInstance(issueRepositoryProvider, userRepositoryProvider);
  }

  public static ChangeAssigneeInteractor provideInstance(
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Java evaluates arguments left to right, so the issue repository provider is asked first. If
    // it throws, the user repository provider is never called.
    return new ChangeAssigneeInteractor(issueRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ChangeAssigneeInteractor_Factory create(
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChangeAssigneeInteractor_Factory(issueRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Gives the same result as provideInstance, but for callers that build the repositories
   * themselves.
   */
  public static ChangeAssigneeInteractor newChangeAssigneeInteractor(
      IssueRepository issueRepository, UserRepository userRepository) {
    return new ChangeAssigneeInteractor(issueRepository, userRepository);
  }
}
