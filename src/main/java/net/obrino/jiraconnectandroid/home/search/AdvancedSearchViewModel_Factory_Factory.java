/*
 * Builds the factory object that AdvancedSearchViewModel uses. It wires that object with search
 * interactors for projects, filters, boards, dashboards and issues, a ResourceManager, and an
 * assets search interactor. The seven providers are captured at construction and held unresolved.
 * get() passes them to provideInstance, which resolves each one and calls the
 * AdvancedSearchViewModel.Factory constructor. create builds a new wrapping factory from
 * providers, and newFactory constructs the view model factory directly from objects that are
 * already resolved.
 */
package net.obrino.jiraconnectandroid.home.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.home.search.interactor.AssetsDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.BoardsDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.DashboardsDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.FiltersDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.IssueDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.ProjectDataSearchInteractor;

public final class AdvancedSearchViewModel_Factory_Factory
    implements Factory<AdvancedSearchViewModel.Factory> {
  /**
   * The provider fields mirror the constructor parameter order of AdvancedSearchViewModel.Factory,
   * which puts the resource manager sixth and the assets interactor seventh rather than next to
   * the other interactors.
   */
  private final Provider<ProjectDataSearchInteractor> projectDataSearchInteractorProvider;

  private final Provider<FiltersDataSearchInteractor> filtersDataSearchInteractorProvider;

  private final Provider<BoardsDataSearchInteractor> boardsDataSearchInteractorProvider;

  private final Provider<DashboardsDataSearchInteractor> dashboardsDataSearchInteractorProvider;

  private final Provider<IssueDataSearchInteractor> issueDataSearchInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AssetsDataSearchInteractor> assetsDataSearchInteractorProvider;

  public AdvancedSearchViewModel_Factory_Factory(
      Provider<ProjectDataSearchInteractor> projectDataSearchInteractorProvider,
      Provider<FiltersDataSearchInteractor> filtersDataSearchInteractorProvider,
      Provider<BoardsDataSearchInteractor> boardsDataSearchInteractorProvider,
      Provider<DashboardsDataSearchInteractor> dashboardsDataSearchInteractorProvider,
      Provider<IssueDataSearchInteractor> issueDataSearchInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssetsDataSearchInteractor> assetsDataSearchInteractorProvider) {
    // Only the providers are stored; nothing is resolved here, so building this factory creates no
    // interactor or resource manager.
    this.projectDataSearchInteractorProvider = projectDataSearchInteractorProvider;
    this.filtersDataSearchInteractorProvider = filtersDataSearchInteractorProvider;
    this.boardsDataSearchInteractorProvider = boardsDataSearchInteractorProvider;
    this.dashboardsDataSearchInteractorProvider = dashboardsDataSearchInteractorProvider;
    this.issueDataSearchInteractorProvider = issueDataSearchInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.assetsDataSearchInteractorProvider = assetsDataSearchInteractorProvider;
  }

  @Override
  public AdvancedSearchViewModel.Factory get() {
    // Every call produces a distinct AdvancedSearchViewModel.Factory, and all seven providers are
    // asked again each time.
    return provideInstance(
        projectDataSearchInteractorProvider,
        filtersDataSearchInteractorProvider,
        boardsDataSearchInteractorProvider,
        dashboardsDataSearchInteractorProvider,
        issueDataSearchInteractorProvider,
        resourceManagerProvider,
        assetsDataSearchInteractorProvider);
  }

  public static AdvancedSearchViewModel.Factory provideInstance(
      Provider<ProjectDataSearchInteractor> projectDataSearchInteractorProvider,
      Provider<FiltersDataSearchInteractor> filtersDataSearchInteractorProvider,
      Provider<BoardsDataSearchInteractor> boardsDataSearchInteractorProvider,
      Provider<DashboardsDataSearchInteractor> dashboardsDataSearchInteractorProvider,
      Provider<IssueDataSearchInteractor> issueDataSearchInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssetsDataSearchInteractor> assetsDataSearchInteractorProvider) {
    // Java evaluates arguments left to right, so the project interactor is resolved first and the
    // assets interactor last. If a provider throws, the providers after it are not asked and no
    // factory is built. The argument order has to match the constructor's parameter order.
    return new AdvancedSearchViewModel.Factory(
        projectDataSearchInteractorProvider.get(),
        filtersDataSearchInteractorProvider.get(),
        boardsDataSearchInteractorProvider.get(),
        dashboardsDataSearchInteractorProvider.get(),
        issueDataSearchInteractorProvider.get(),
        resourceManagerProvider.get(),
        assetsDataSearchInteractorProvider.get());
  }

  public static AdvancedSearchViewModel_Factory_Factory create(
      Provider<ProjectDataSearchInteractor> projectDataSearchInteractorProvider,
      Provider<FiltersDataSearchInteractor> filtersDataSearchInteractorProvider,
      Provider<BoardsDataSearchInteractor> boardsDataSearchInteractorProvider,
      Provider<DashboardsDataSearchInteractor> dashboardsDataSearchInteractorProvider,
      Provider<IssueDataSearchInteractor> issueDataSearchInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssetsDataSearchInteractor> assetsDataSearchInteractorProvider) {
    // Returns a new wrapping factory on each call; unlike the dependency-free factories, it keeps
    // no shared INSTANCE because every factory holds its own set of providers.
    return new AdvancedSearchViewModel_Factory_Factory(
        projectDataSearchInteractorProvider,
        filtersDataSearchInteractorProvider,
        boardsDataSearchInteractorProvider,
        dashboardsDataSearchInteractorProvider,
        issueDataSearchInteractorProvider,
        resourceManagerProvider,
        assetsDataSearchInteractorProvider);
  }

  public static AdvancedSearchViewModel.Factory newFactory(
      ProjectDataSearchInteractor projectDataSearchInteractor,
      FiltersDataSearchInteractor filtersDataSearchInteractor,
      BoardsDataSearchInteractor boardsDataSearchInteractor,
      DashboardsDataSearchInteractor dashboardsDataSearchInteractor,
      IssueDataSearchInteractor issueDataSearchInteractor,
      ResourceManager resourceManager,
      AssetsDataSearchInteractor assetsDataSearchInteractor) {
    // Bypasses providers entirely: each argument goes straight to the constructor, in the same
    // order that provideInstance uses.
    return new AdvancedSearchViewModel.Factory(
        projectDataSearchInteractor,
        filtersDataSearchInteractor,
        boardsDataSearchInteractor,
        dashboardsDataSearchInteractor,
        issueDataSearchInteractor,
        resourceManager,
        assetsDataSearchInteractor);
  }
}
