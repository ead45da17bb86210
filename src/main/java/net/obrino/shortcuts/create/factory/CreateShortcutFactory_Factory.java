/*
 * Assembles a CreateShortcutFactory from eleven per-kind shortcut factories: QR code, external
 * URL, project, board, create-issue, issue, filters, search, dashboards, SdQueue and activity
 * stream. Each sub-factory arrives through its own Provider held in a field. get passes all eleven
 * fields to provideInstance, which resolves each provider once and calls the eleven-argument
 * constructor. create wraps providers for the object graph, and newCreateShortcutFactory accepts
 * objects already built.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateShortcutFactory_Factory implements Factory<CreateShortcutFactory> {
  /**
   * Providers are stored instead of resolved objects, so every get call resolves all eleven
   * sub-factories anew.
   */
  private final Provider<QrCodeShortcutFactory> qrCodeFactoryProvider;

  private final Provider<ExternalUrlShortcutFactory> externalUrlFactoryProvider;

  private final Provider<ProjectShortcutFactory> projectsFactoryProvider;

  private final Provider<BoardShortcutFactory> boardsFactoryProvider;

  private final Provider<CreateIssueShortcutFactory> createIssueShortcutFactoryProvider;

  private final Provider<IssueShortcutFactory> issueShortcutFactoryProvider;

  private final Provider<FiltersShortcutFactory> filtersShortcutFactoryProvider;

  private final Provider<SearchShortcutFactory> searchShortcutFactoryProvider;

  private final Provider<DashboardsShortcutFactory> dashboardsShortcutFactoryProvider;

  private final Provider<SdQueueShortcutFactory> sdQueueShortcutFactoryProvider;

  private final Provider<ActivityStreamShortcutFactory> activityStreamShortcutFactoryProvider;

  public CreateShortcutFactory_Factory(Provider<QrCodeShortcutFactory> qrCodeFactoryProvider,
      Provider<ExternalUrlShortcutFactory> externalUrlFactoryProvider,
      Provider<ProjectShortcutFactory> projectsFactoryProvider,
      Provider<BoardShortcutFactory> boardsFactoryProvider,
      Provider<CreateIssueShortcutFactory> createIssueShortcutFactoryProvider,
      Provider<IssueShortcutFactory> issueShortcutFactoryProvider,
      Provider<FiltersShortcutFactory> filtersShortcutFactoryProvider,
      Provider<SearchShortcutFactory> searchShortcutFactoryProvider,
      Provider<DashboardsShortcutFactory> dashboardsShortcutFactoryProvider,
      Provider<SdQueueShortcutFactory> sdQueueShortcutFactoryProvider,
      Provider<ActivityStreamShortcutFactory> activityStreamShortcutFactoryProvider) {
    // Assignments only: no provider is read until get, so building this Factory constructs none of
    // the sub-factories.
    this.qrCodeFactoryProvider = qrCodeFactoryProvider;
    this.externalUrlFactoryProvider = externalUrlFactoryProvider;
    this.projectsFactoryProvider = projectsFactoryProvider;
    this.boardsFactoryProvider = boardsFactoryProvider;
    this.createIssueShortcutFactoryProvider = createIssueShortcutFactoryProvider;
    this.issueShortcutFactoryProvider = issueShortcutFactoryProvider;
    this.filtersShortcutFactoryProvider = filtersShortcutFactoryProvider;
    this.searchShortcutFactoryProvider = searchShortcutFactoryProvider;
    this.dashboardsShortcutFactoryProvider = dashboardsShortcutFactoryProvider;
    this.sdQueueShortcutFactoryProvider = sdQueueShortcutFactoryProvider;
    this.activityStreamShortcutFactoryProvider = activityStreamShortcutFactoryProvider;
  }

  @Override
  public CreateShortcutFactory get() {
    // Delegates to the static provideInstance, so both entry points share one construction path;
    // each call returns a new CreateShortcutFactory.
    return provideInstance(qrCodeFactoryProvider, externalUrlFactoryProvider, projectsFactoryProvider, boardsFactoryProvider, createIssueShortcutFactoryProvider, issueShortcutFactoryProvider, filtersShortcutFactoryProvider, searchShortcutFactoryProvider, dashboardsShortcutFactoryProvider, sdQueueShortcutFactoryProvider, activityStreamShortcutFactoryProvider);
  }

  /**
   * Any exception thrown by a provider's get propagates out before the constructor runs, so no
   * partly assembled CreateShortcutFactory is returned.
   */
  public static CreateShortcutFactory provideInstance(
      Provider<QrCodeShortcutFactory> qrCodeFactoryProvider,
      Provider<ExternalUrlShortcutFactory> externalUrlFactoryProvider,
      Provider<ProjectShortcutFactory> projectsFactoryProvider,
      Provider<BoardShortcutFactory> boardsFactoryProvider,
      Provider<CreateIssueShortcutFactory> createIssueShortcutFactoryProvider,
      Provider<IssueShortcutFactory> issueShortcutFactoryProvider,
      Provider<FiltersShortcutFactory> filtersShortcutFactoryProvider,
      Provider<SearchShortcutFactory> searchShortcutFactoryProvider,
      Provider<DashboardsShortcutFactory> dashboardsShortcutFactoryProvider,
      Provider<SdQueueShortcutFactory> sdQueueShortcutFactoryProvider,
      Provider<ActivityStreamShortcutFactory> activityStreamShortcutFactoryProvider) {
    // Java evaluates the eleven get calls left to right, so the QR code factory is resolved first
    // and the activity stream factory last. When these providers are the matching _Factory
    // classes, the QR code, create-issue and activity stream ones each pull a ResourceManager. The
    // board, dashboards, external URL, filters, issue, project and SdQueue ones construct with no
    // inputs. All eleven parameter types differ, so an argument put in the wrong slot fails to
    // compile.
    return new CreateShortcutFactory(qrCodeFactoryProvider.get(), externalUrlFactoryProvider.get(), projectsFactoryProvider.get(), boardsFactoryProvider.get(), createIssueShortcutFactoryProvider.get(), issueShortcutFactoryProvider.get(), filtersShortcutFactoryProvider.get(), searchShortcutFactoryProvider.get(), dashboardsShortcutFactoryProvider.get(), sdQueueShortcutFactoryProvider.get(), activityStreamShortcutFactoryProvider.get());
  }

  public static CreateShortcutFactory_Factory create(
      Provider<QrCodeShortcutFactory> qrCodeFactoryProvider,
      Provider<ExternalUrlShortcutFactory> externalUrlFactoryProvider,
      Provider<ProjectShortcutFactory> projectsFactoryProvider,
      Provider<BoardShortcutFactory> boardsFactoryProvider,
      Provider<CreateIssueShortcutFactory> createIssueShortcutFactoryProvider,
      Provider<IssueShortcutFactory> issueShortcutFactoryProvider,
      Provider<FiltersShortcutFactory> filtersShortcutFactoryProvider,
      Provider<SearchShortcutFactory> searchShortcutFactoryProvider,
      Provider<DashboardsShortcutFactory> dashboardsShortcutFactoryProvider,
      Provider<SdQueueShortcutFactory> sdQueueShortcutFactoryProvider,
      Provider<ActivityStreamShortcutFactory> activityStreamShortcutFactoryProvider) {
    // Only stores the eleven providers in the same order as the constructor parameters; the
    // distinct types catch a misplaced one at compile time.
    return new CreateShortcutFactory_Factory(qrCodeFactoryProvider, externalUrlFactoryProvider, projectsFactoryProvider, boardsFactoryProvider, createIssueShortcutFactoryProvider, issueShortcutFactoryProvider, filtersShortcutFactoryProvider, searchShortcutFactoryProvider, dashboardsShortcutFactoryProvider, sdQueueShortcutFactoryProvider, activityStreamShortcutFactoryProvider);
  }

  public static CreateShortcutFactory newCreateShortcutFactory(QrCodeShortcutFactory qrCodeFactory,
      ExternalUrlShortcutFactory externalUrlFactory, ProjectShortcutFactory projectsFactory,
      BoardShortcutFactory boardsFactory, CreateIssueShortcutFactory createIssueShortcutFactory,
      IssueShortcutFactory issueShortcutFactory, FiltersShortcutFactory filtersShortcutFactory,
      SearchShortcutFactory searchShortcutFactory,
      DashboardsShortcutFactory dashboardsShortcutFactory,
      SdQueueShortcutFactory sdQueueShortcutFactory,
      ActivityStreamShortcutFactory activityStreamShortcutFactory) {
    // Direct construction from ready sub-factories in constructor order, with no provider lookups,
    // so each object is used exactly as passed.
    return new CreateShortcutFactory(qrCodeFactory, externalUrlFactory, projectsFactory, boardsFactory, createIssueShortcutFactory, issueShortcutFactory, filtersShortcutFactory, searchShortcutFactory, dashboardsShortcutFactory, sdQueueShortcutFactory, activityStreamShortcutFactory);
  }
}
