/*
 * Sets InsightInteractor's two @Inject fields, restRepository and helper, from their providers.
 * injectMembers resolves both and assigns them through the static helpers, which
 * InsightInteractor_Factory also calls directly after constructing the object. The direct field
 * writes rely on this class sharing InsightInteractor's package, because the fields are
 * package-private.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.InsightRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;

public final class InsightInteractor_MembersInjector implements MembersInjector<InsightInteractor> {
  private final Provider<InsightRestRepository> restRepositoryProvider;

  private final Provider<IssueHelper> helperProvider;

  public InsightInteractor_MembersInjector(Provider<InsightRestRepository> restRepositoryProvider,
      Provider<IssueHelper> helperProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<InsightInteractor> create(
      Provider<InsightRestRepository> restRepositoryProvider, Provider<IssueHelper> helperProvider) {
    return new InsightInteractor_MembersInjector(restRepositoryProvider, helperProvider);
  }

  /**
   * Asks each provider once per call, repository first, and overwrites any values already in the
   * fields.
   */
  @Override
  public void injectMembers(InsightInteractor instance) {
    injectRestRepository(instance, restRepositoryProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null passed here leaves getRest() returning null.
   */
  public static void injectRestRepository(InsightInteractor instance,
      InsightRestRepository restRepository) {
    instance.restRepository = restRepository;
  }

  public static void injectHelper(InsightInteractor instance, IssueHelper helper) {
    instance.helper = helper;
  }
}
