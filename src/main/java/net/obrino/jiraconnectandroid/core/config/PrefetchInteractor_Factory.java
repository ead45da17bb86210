/*
 * Dagger factory that builds a new PrefetchInteractor on each get() from a dashboards repository
 * and a Jira instance info repository. Both are held as providers and resolved only when get()
 * runs, dashboards first. The static create() wraps providers, while newPrefetchInteractor() takes
 * repositories that are already resolved.
 */
package net.obrino.jiraconnectandroid.core.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository;
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository;

public final class PrefetchInteractor_Factory implements Factory<PrefetchInteractor> {
  /**
   * Resolved lazily, so each get() receives whatever instance this provider returns at that time.
   */
  private final Provider<DashboardsRepository> dashboardsRepositoryProvider;

  private final Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider;

  public PrefetchInteractor_Factory(Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider) {
    this.dashboardsRepositoryProvider = dashboardsRepositoryProvider;
    this.jiraInstanceInfoRepositoryProvider = jiraInstanceInfoRepositoryProvider;
  }

  @Override
  public PrefetchInteractor get() {
    return provideInstance(dashboardsRepositoryProvider, jiraInstanceInfoRepositoryProvider);
  }

  public static PrefetchInteractor provideInstance(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider) {
    // Arguments follow the constructor order, dashboards repository first and instance info
    // second. The two types differ, so swapping them would not compile.
    return new PrefetchInteractor(dashboardsRepositoryProvider.get(), jiraInstanceInfoRepositoryProvider.get());
  }

  public static PrefetchInteractor_Factory create(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider) {
    return new PrefetchInteractor_Factory(dashboardsRepositoryProvider, jiraInstanceInfoRepositoryProvider);
  }

  public static PrefetchInteractor newPrefetchInteractor(
      DashboardsRepository dashboardsRepository,
      JiraInstanceInfoRepository jiraInstanceInfoRepository) {
    return new PrefetchInteractor(dashboardsRepository, jiraInstanceInfoRepository);
  }
}
