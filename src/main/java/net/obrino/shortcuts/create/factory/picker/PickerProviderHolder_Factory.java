/*
 * Assembles a PickerProviderHolder for Dagger from seven picker sources: projects, boards, issue
 * search, filters, dashboards, service desk queues and activity stream configuration. The factory
 * stores one Provider per source and resolves none of them until get, which hands all seven to
 * provideInstance. That method asks each provider for an instance and passes the results to the
 * holder's constructor, so each get call yields a new holder. create captures providers for later
 * use, while newPickerProviderHolder builds a holder from seven instances already resolved and
 * bypasses the providers entirely.
 */
package net.obrino.shortcuts.create.factory.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.BoardsProvider;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.IssuesSearchProvider;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.ProjectsProvider;
import net.obrino.shortcuts.create.factory.picker.activityStream.ActivityStreamConfigPickerProvider;
import net.obrino.shortcuts.create.factory.picker.serviceDesk.QueuePickerProvider;

public final class PickerProviderHolder_Factory implements Factory<PickerProviderHolder> {
  /**
   * Fields keep the constructor's parameter order, and each one is read only when get runs, so
   * building this factory does not build any of the seven pickers.
   */
  private final Provider<ProjectsProvider> projectsProvider;

  private final Provider<BoardsProvider> boardsProvider;

  private final Provider<IssuesSearchProvider> issuesSearchProvider;

  private final Provider<FiltersPickerProvider> filtersProvider;

  private final Provider<DashboardsPickerProvider> dashboardsPickerProvider;

  private final Provider<QueuePickerProvider> queuePickerProvider;

  private final Provider<ActivityStreamConfigPickerProvider> activityStreamConfigPickerProvider;

  /**
   * Stores the seven providers as given without checking them; a null provider goes unnoticed here
   * and fails with a NullPointerException only when get tries to resolve it.
   */
  public PickerProviderHolder_Factory(Provider<ProjectsProvider> projectsProvider,
      Provider<BoardsProvider> boardsProvider,
      Provider<IssuesSearchProvider> issuesSearchProvider,
      Provider<FiltersPickerProvider> filtersProvider,
      Provider<DashboardsPickerProvider> dashboardsPickerProvider,
      Provider<QueuePickerProvider> queuePickerProvider,
      Provider<ActivityStreamConfigPickerProvider> activityStreamConfigPickerProvider) {
    this.projectsProvider = projectsProvider;
    this.boardsProvider = boardsProvider;
    this.issuesSearchProvider = issuesSearchProvider;
    this.filtersProvider = filtersProvider;
    this.dashboardsPickerProvider = dashboardsPickerProvider;
    this.queuePickerProvider = queuePickerProvider;
    this.activityStreamConfigPickerProvider = activityStreamConfigPickerProvider;
  }

  @Override
  public PickerProviderHolder get() {
    // Delegates to the static method so that the instance path and the static path share one
    // construction routine.
    return provideInstance(projectsProvider, boardsProvider, issuesSearchProvider, filtersProvider, dashboardsPickerProvider, queuePickerProvider, activityStreamConfigPickerProvider);
  }

  public static PickerProviderHolder provideInstance(Provider<ProjectsProvider> projectsProvider,
      Provider<BoardsProvider> boardsProvider,
      Provider<IssuesSearchProvider> issuesSearchProvider,
      Provider<FiltersPickerProvider> filtersProvider,
      Provider<DashboardsPickerProvider> dashboardsPickerProvider,
      Provider<QueuePickerProvider> queuePickerProvider,
      Provider<ActivityStreamConfigPickerProvider> activityStreamConfigPickerProvider) {
    // Java evaluates the arguments left to right, so projects resolves first and activity stream
    // configuration last. If any provider throws, the later ones are not asked and no holder is
    // built.
    return new PickerProviderHolder(projectsProvider.get(), boardsProvider.get(), issuesSearchProvider.get(), filtersProvider.get(), dashboardsPickerProvider.get(), queuePickerProvider.get(), activityStreamConfigPickerProvider.get());
  }

  public static PickerProviderHolder_Factory create(Provider<ProjectsProvider> projectsProvider,
      Provider<BoardsProvider> boardsProvider,
      Provider<IssuesSearchProvider> issuesSearchProvider,
      Provider<FiltersPickerProvider> filtersProvider,
      Provider<DashboardsPickerProvider> dashboardsPickerProvider,
      Provider<QueuePickerProvider> queuePickerProvider,
      Provider<ActivityStreamConfigPickerProvider> activityStreamConfigPickerProvider) {
    return new PickerProviderHolder_Factory(projectsProvider, boardsProvider, issuesSearchProvider, filtersProvider, dashboardsPickerProvider, queuePickerProvider, activityStreamConfigPickerProvider);
  }

  public static PickerProviderHolder newPickerProviderHolder(ProjectsProvider projectsProvider,
      BoardsProvider boardsProvider, IssuesSearchProvider issuesSearchProvider,
      FiltersPickerProvider filtersProvider, DashboardsPickerProvider dashboardsPickerProvider,
      QueuePickerProvider queuePickerProvider,
      ActivityStreamConfigPickerProvider activityStreamConfigPickerProvider) {
    return new PickerProviderHolder(projectsProvider, boardsProvider, issuesSearchProvider, filtersProvider, dashboardsPickerProvider, queuePickerProvider, activityStreamConfigPickerProvider);
  }
}
