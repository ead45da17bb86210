/*
 * Assembles a ShortcutsDataMapper for Dagger out of eleven narrower mappers, each reached through
 * its own provider. The constructor and create() only store the providers. Nothing is resolved
 * until get() runs. get() passes all eleven providers to provideInstance, which asks each one once
 * and feeds the results straight into the ShortcutsDataMapper constructor. newShortcutsDataMapper
 * does the same construction for callers that already hold the mapper objects. Three of the
 * dependencies come from factories in this package (ActivityStreamMapper_Factory,
 * FilterMapper_Factory and ProjectMapper_Factory), and each of those needs an AvatarMapper
 * provider of its own.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortcutsDataMapper_Factory implements Factory<ShortcutsDataMapper> {
  /**
   * Providers are held instead of mappers, so each get() resolves its dependencies anew, according
   * to how each provider was bound.
   */
  private final Provider<ActivityStreamMapper> activityStreamMapperProvider;

  private final Provider<CreateIssueMapper> createIssueMapperProvider;

  private final Provider<DashboardMapper> dashboardMapperProvider;

  private final Provider<FilterMapper> filterMapperProvider;

  private final Provider<IssueMapper> issueMapperProvider;

  private final Provider<IssueSearchMapper> issueSearchMapperProvider;

  private final Provider<ProjectMapper> projectMapperProvider;

  private final Provider<QrCodeMapper> qrCodeMapperProvider;

  private final Provider<UrlMapper> urlMapperProvider;

  private final Provider<BoardMapper> boardMapperProvider;

  private final Provider<SdQueueMapper> sdQueueMapperProvider;

  public ShortcutsDataMapper_Factory(Provider<ActivityStreamMapper> activityStreamMapperProvider,
      Provider<CreateIssueMapper> createIssueMapperProvider,
      Provider<DashboardMapper> dashboardMapperProvider,
      Provider<FilterMapper> filterMapperProvider,
      Provider<IssueMapper> issueMapperProvider,
      Provider<IssueSearchMapper> issueSearchMapperProvider,
      Provider<ProjectMapper> projectMapperProvider,
      Provider<QrCodeMapper> qrCodeMapperProvider,
      Provider<UrlMapper> urlMapperProvider,
      Provider<BoardMapper> boardMapperProvider,
      Provider<SdQueueMapper> sdQueueMapperProvider) {
    // These are plain assignments: a null provider is not checked here and would surface as a
    // NullPointerException only once get() calls it.
    this.activityStreamMapperProvider = activityStreamMapperProvider;
    this.createIssueMapperProvider = createIssueMapperProvider;
    this.dashboardMapperProvider = dashboardMapperProvider;
    this.filterMapperProvider = filterMapperProvider;
    this.issueMapperProvider = issueMapperProvider;
    this.issueSearchMapperProvider = issueSearchMapperProvider;
    this.projectMapperProvider = projectMapperProvider;
    this.qrCodeMapperProvider = qrCodeMapperProvider;
    this.urlMapperProvider = urlMapperProvider;
    this.boardMapperProvider = boardMapperProvider;
    this.sdQueueMapperProvider = sdQueueMapperProvider;
  }

  @Override
  public ShortcutsDataMapper get() {
    // Arguments are forwarded in the order the fields are declared, which matches
    // provideInstance's parameter list.
    return provideInstance(activityStreamMapperProvider, createIssueMapperProvider, dashboardMapperProvider, filterMapperProvider, issueMapperProvider, issueSearchMapperProvider, projectMapperProvider, qrCodeMapperProvider, urlMapperProvider, boardMapperProvider, sdQueueMapperProvider);
  }

  public static ShortcutsDataMapper provideInstance(
      Provider<ActivityStreamMapper> activityStreamMapperProvider,
      Provider<CreateIssueMapper> createIssueMapperProvider,
      Provider<DashboardMapper> dashboardMapperProvider,
      Provider<FilterMapper> filterMapperProvider,
      Provider<IssueMapper> issueMapperProvider,
      Provider<IssueSearchMapper> issueSearchMapperProvider,
      Provider<ProjectMapper> projectMapperProvider,
      Provider<QrCodeMapper> qrCodeMapperProvider,
      Provider<UrlMapper> urlMapperProvider,
      Provider<BoardMapper> boardMapperProvider,
      Provider<SdQueueMapper> sdQueueMapperProvider) {
    // Java evaluates these get() calls left to right, so the ActivityStreamMapper is resolved
    // first and the SdQueueMapper last. If any provider throws, no ShortcutsDataMapper is built
    // and the later providers are never asked.
    return new ShortcutsDataMapper(activityStreamMapperProvider.get(), createIssueMapperProvider.get(), dashboardMapperProvider.get(), filterMapperProvider.get(), issueMapperProvider.get(), issueSearchMapperProvider.get(), projectMapperProvider.get(), qrCodeMapperProvider.get(), urlMapperProvider.get(), boardMapperProvider.get(), sdQueueMapperProvider.get());
  }

  public static ShortcutsDataMapper_Factory create(
      Provider<ActivityStreamMapper> activityStreamMapperProvider,
      Provider<CreateIssueMapper> createIssueMapperProvider,
      Provider<DashboardMapper> dashboardMapperProvider,
      Provider<FilterMapper> filterMapperProvider,
      Provider<IssueMapper> issueMapperProvider,
      Provider<IssueSearchMapper> issueSearchMapperProvider,
      Provider<ProjectMapper> projectMapperProvider,
      Provider<QrCodeMapper> qrCodeMapperProvider,
      Provider<UrlMapper> urlMapperProvider,
      Provider<BoardMapper> boardMapperProvider,
      Provider<SdQueueMapper> sdQueueMapperProvider) {
    // Only wraps the providers; a caller must call get() on the result to obtain a mapper.
    return new ShortcutsDataMapper_Factory(activityStreamMapperProvider, createIssueMapperProvider, dashboardMapperProvider, filterMapperProvider, issueMapperProvider, issueSearchMapperProvider, projectMapperProvider, qrCodeMapperProvider, urlMapperProvider, boardMapperProvider, sdQueueMapperProvider);
  }

  /**
   * Builds the mapper directly from ready instances, without providers. Because all eleven
   * parameter types differ, passing them out of order fails to compile instead of mixing up
   * mappers.
   */
  public static ShortcutsDataMapper newShortcutsDataMapper(ActivityStreamMapper activityStreamMapper,
      CreateIssueMapper createIssueMapper, DashboardMapper dashboardMapper,
      FilterMapper filterMapper, IssueMapper issueMapper, IssueSearchMapper issueSearchMapper,
      ProjectMapper projectMapper, QrCodeMapper qrCodeMapper, UrlMapper urlMapper,
      BoardMapper boardMapper, SdQueueMapper sdQueueMapper) {
    return new ShortcutsDataMapper(activityStreamMapper, createIssueMapper, dashboardMapper, filterMapper, issueMapper, issueSearchMapper, projectMapper, qrCodeMapper, urlMapper, boardMapper, sdQueueMapper);
  }
}
