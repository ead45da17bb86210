/*
 * Builds InsightInteractor for Dagger by calling its empty constructor and then filling its two
 * injected fields through InsightInteractor_MembersInjector. get() calls provideInstance, which
 * resolves the repository and then the helper. newInsightInteractor returns an instance with
 * neither field set.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.InsightRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;

public final class InsightInteractor_Factory implements Factory<InsightInteractor> {
  private final Provider<InsightRestRepository> restRepositoryProvider;

  private final Provider<IssueHelper> helperProvider;

  public InsightInteractor_Factory(Provider<InsightRestRepository> restRepositoryProvider,
      Provider<IssueHelper> helperProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public InsightInteractor get() {
    return provideInstance(restRepositoryProvider, helperProvider);
  }

  /**
   * The fields are set right after construction, so a returned instance already has both
   * collaborators before any caller uses it. The repository is injected before the helper.
   */
  public static InsightInteractor provideInstance(
      Provider<InsightRestRepository> restRepositoryProvider, Provider<IssueHelper> helperProvider) {
    InsightInteractor instance = new InsightInteractor();
    InsightInteractor_MembersInjector.injectRestRepository(instance, restRepositoryProvider.get());
    InsightInteractor_MembersInjector.injectHelper(instance, helperProvider.get());
    return instance;
  }

  public static InsightInteractor_Factory create(
      Provider<InsightRestRepository> restRepositoryProvider, Provider<IssueHelper> helperProvider) {
    return new InsightInteractor_Factory(restRepositoryProvider, helperProvider);
  }

  /**
   * Builds the object without injection, so getRest() returns null and
   * findChildrenComponents(Issue, String) cannot run until the fields are set, for example through
   * the members injector.
   */
  public static InsightInteractor newInsightInteractor() {
    return new InsightInteractor();
  }
}
