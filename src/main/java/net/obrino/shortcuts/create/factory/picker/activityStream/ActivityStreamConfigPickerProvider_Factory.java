/*
 * Supplies ActivityStreamConfigPickerProvider instances to Dagger from six sources. These are a
 * ResourceManager, issue search and project providers, and the users, activity stream options and
 * issue types pickers whose factories sit in this same package. get hands the stored providers to
 * provideInstance, which resolves each in turn and builds a new object on every call. create wraps
 * providers for later use, and newActivityStreamConfigPickerProvider accepts instances that are
 * already resolved.
 */
package net.obrino.shortcuts.create.factory.picker.activityStream;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.IssuesSearchProvider;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.ProjectsProvider;

public final class ActivityStreamConfigPickerProvider_Factory implements Factory<ActivityStreamConfigPickerProvider> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<IssuesSearchProvider> issuesSearchProvider;

  private final Provider<ProjectsProvider> projectsProvider;

  private final Provider<UsersPickerProvider> usersPickerProvider;

  /**
   * Options come from the sibling ActivityStreamOptionsProvider, which its own factory builds
   * around an ActivityOptionsRepository.
   */
  private final Provider<ActivityStreamOptionsProvider> activityStreamOptionsProvider;

  private final Provider<IssueTypesPickerProvider> issueTypesPickerProvider;

  /**
   * Keeps all six providers unresolved and unchecked, so nothing is built until get runs.
   */
  public ActivityStreamConfigPickerProvider_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IssuesSearchProvider> issuesSearchProvider,
      Provider<ProjectsProvider> projectsProvider,
      Provider<UsersPickerProvider> usersPickerProvider,
      Provider<ActivityStreamOptionsProvider> activityStreamOptionsProvider,
      Provider<IssueTypesPickerProvider> issueTypesPickerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.issuesSearchProvider = issuesSearchProvider;
    this.projectsProvider = projectsProvider;
    this.usersPickerProvider = usersPickerProvider;
    this.activityStreamOptionsProvider = activityStreamOptionsProvider;
    this.issueTypesPickerProvider = issueTypesPickerProvider;
  }

  @Override
  public ActivityStreamConfigPickerProvider get() {
    return provideInstance(resourceManagerProvider, issuesSearchProvider, projectsProvider, usersPickerProvider, activityStreamOptionsProvider, issueTypesPickerProvider);
  }

  public static ActivityStreamConfigPickerProvider provideInstance(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IssuesSearchProvider> issuesSearchProvider,
      Provider<ProjectsProvider> projectsProvider,
      Provider<UsersPickerProvider> usersPickerProvider,
      Provider<ActivityStreamOptionsProvider> activityStreamOptionsProvider,
      Provider<IssueTypesPickerProvider> issueTypesPickerProvider) {
    // Resolution runs left to right in constructor order, from the resource manager first to the
    // issue types picker last; a provider that throws stops the build before the later ones are
    // asked.
    return new ActivityStreamConfigPickerProvider(resourceManagerProvider.get(), issuesSearchProvider.get(), projectsProvider.get(), usersPickerProvider.get(), activityStreamOptionsProvider.get(), issueTypesPickerProvider.get());
  }

  public static ActivityStreamConfigPickerProvider_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IssuesSearchProvider> issuesSearchProvider,
      Provider<ProjectsProvider> projectsProvider,
      Provider<UsersPickerProvider> usersPickerProvider,
      Provider<ActivityStreamOptionsProvider> activityStreamOptionsProvider,
      Provider<IssueTypesPickerProvider> issueTypesPickerProvider) {
    return new ActivityStreamConfigPickerProvider_Factory(resourceManagerProvider, issuesSearchProvider, projectsProvider, usersPickerProvider, activityStreamOptionsProvider, issueTypesPickerProvider);
  }

  /**
   * Takes the six objects directly with no Provider wrapping; the caller must pass them in
   * constructor order.
   */
  public static ActivityStreamConfigPickerProvider newActivityStreamConfigPickerProvider(
      ResourceManager resourceManager, IssuesSearchProvider issuesSearchProvider,
      ProjectsProvider projectsProvider, UsersPickerProvider usersPickerProvider,
      ActivityStreamOptionsProvider activityStreamOptionsProvider,
      IssueTypesPickerProvider issueTypesPickerProvider) {
    return new ActivityStreamConfigPickerProvider(resourceManager, issuesSearchProvider, projectsProvider, usersPickerProvider, activityStreamOptionsProvider, issueTypesPickerProvider);
  }
}
