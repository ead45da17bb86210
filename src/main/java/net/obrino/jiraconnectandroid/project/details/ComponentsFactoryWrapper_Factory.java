/*
 * Builds ComponentsFactoryWrapper objects, each bundling six component factories (agile helper,
 * issue, service desk, activity stream, project and versions), under the Dagger Factory interface.
 * The class keeps one Provider per dependency. get() hands them to provideInstance, which resolves
 * each provider and passes the results to the wrapper's constructor. create() only stores
 * providers, so nothing is resolved until get() runs. newComponentsFactoryWrapper skips providers
 * altogether, for callers that already hold the six objects.
 */
package net.obrino.jiraconnectandroid.project.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.xmlUi.components.ActivityStreamComponentFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsHelper;
import net.obrino.jiraconnectandroid.core.xmlUi.components.IssueComponentsFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.ServiceDeskComponentFactory;
import net.obrino.jiraconnectandroid.project.components.ProjectComponentsFactory;
import net.obrino.jiraconnectandroid.project.versions.VersionsComponentsFactory;

public final class ComponentsFactoryWrapper_Factory implements Factory<ComponentsFactoryWrapper> {
  /**
   * Providers are stored as passed, with no null check, so a null one surfaces as a
   * NullPointerException only when get() first resolves it.
   */
  private final Provider<AgileComponentsHelper> agileComponentsFactoryProvider;

  private final Provider<IssueComponentsFactory> issueComponentsFactoryProvider;

  private final Provider<ServiceDeskComponentFactory> serviceDeskComponentsFactoryProvider;

  private final Provider<ActivityStreamComponentFactory> activityStreamComponentFactoryProvider;

  private final Provider<ProjectComponentsFactory> projectComponentsFactoryProvider;

  private final Provider<VersionsComponentsFactory> versionsComponentsFactoryProvider;

  /**
   * The constructor only records the providers and calls none of them, so building this factory
   * resolves no dependency.
   */
  public ComponentsFactoryWrapper_Factory(
      Provider<AgileComponentsHelper> agileComponentsFactoryProvider,
      Provider<IssueComponentsFactory> issueComponentsFactoryProvider,
      Provider<ServiceDeskComponentFactory> serviceDeskComponentsFactoryProvider,
      Provider<ActivityStreamComponentFactory> activityStreamComponentFactoryProvider,
      Provider<ProjectComponentsFactory> projectComponentsFactoryProvider,
      Provider<VersionsComponentsFactory> versionsComponentsFactoryProvider) {
    this.agileComponentsFactoryProvider = agileComponentsFactoryProvider;
    this.issueComponentsFactoryProvider = issueComponentsFactoryProvider;
    this.serviceDeskComponentsFactoryProvider = serviceDeskComponentsFactoryProvider;
    this.activityStreamComponentFactoryProvider = activityStreamComponentFactoryProvider;
    this.projectComponentsFactoryProvider = projectComponentsFactoryProvider;
    this.versionsComponentsFactoryProvider = versionsComponentsFactoryProvider;
  }

  @Override
  public ComponentsFactoryWrapper get() {
    // Every call returns a new wrapper, since provideInstance always uses new. Whether the six
    // inner factories are new as well depends on each Provider: a scoped provider, for example,
    // would hand back the same instance each time.
    return provideInstance(agileComponentsFactoryProvider, issueComponentsFactoryProvider, serviceDeskComponentsFactoryProvider, activityStreamComponentFactoryProvider, projectComponentsFactoryProvider, versionsComponentsFactoryProvider);
  }

  public static ComponentsFactoryWrapper provideInstance(
      Provider<AgileComponentsHelper> agileComponentsFactoryProvider,
      Provider<IssueComponentsFactory> issueComponentsFactoryProvider,
      Provider<ServiceDeskComponentFactory> serviceDeskComponentsFactoryProvider,
      Provider<ActivityStreamComponentFactory> activityStreamComponentFactoryProvider,
      Provider<ProjectComponentsFactory> projectComponentsFactoryProvider,
      Provider<VersionsComponentsFactory> versionsComponentsFactoryProvider) {
    // Java evaluates constructor arguments left to right, so the providers are resolved in
    // parameter order, agile first and versions last. If one throws, the ones before it have
    // already run and no wrapper is built.
    return new ComponentsFactoryWrapper(agileComponentsFactoryProvider.get(), issueComponentsFactoryProvider.get(), serviceDeskComponentsFactoryProvider.get(), activityStreamComponentFactoryProvider.get(), projectComponentsFactoryProvider.get(), versionsComponentsFactoryProvider.get());
  }

  /**
   * Equivalent to the public constructor. It returns a new factory on each call and touches none
   * of the providers.
   */
  public static ComponentsFactoryWrapper_Factory create(
      Provider<AgileComponentsHelper> agileComponentsFactoryProvider,
      Provider<IssueComponentsFactory> issueComponentsFactoryProvider,
      Provider<ServiceDeskComponentFactory> serviceDeskComponentsFactoryProvider,
      Provider<ActivityStreamComponentFactory> activityStreamComponentFactoryProvider,
      Provider<ProjectComponentsFactory> projectComponentsFactoryProvider,
      Provider<VersionsComponentsFactory> versionsComponentsFactoryProvider) {
    return new ComponentsFactoryWrapper_Factory(agileComponentsFactoryProvider, issueComponentsFactoryProvider, serviceDeskComponentsFactoryProvider, activityStreamComponentFactoryProvider, projectComponentsFactoryProvider, versionsComponentsFactoryProvider);
  }

  /**
   * Builds the wrapper directly from ready instances, in the same argument order as the
   * constructor, where the dependencies were obtained without Providers.
   */
  public static ComponentsFactoryWrapper newComponentsFactoryWrapper(
      AgileComponentsHelper agileComponentsFactory, IssueComponentsFactory issueComponentsFactory,
      ServiceDeskComponentFactory serviceDeskComponentsFactory,
      ActivityStreamComponentFactory activityStreamComponentFactory,
      ProjectComponentsFactory projectComponentsFactory,
      VersionsComponentsFactory versionsComponentsFactory) {
    return new ComponentsFactoryWrapper(agileComponentsFactory, issueComponentsFactory, serviceDeskComponentsFactory, activityStreamComponentFactory, projectComponentsFactory, versionsComponentsFactory);
  }
}
