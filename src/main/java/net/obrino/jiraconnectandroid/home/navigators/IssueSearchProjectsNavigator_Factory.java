/*
 * Builds IssueSearchProjectsNavigator objects from a provider of HomeOuterNavigationProvider.
 * get() hands the stored provider to provideInstance, which resolves it and constructs a new
 * navigator. create wraps a provider in a new factory, while newIssueSearchProjectsNavigator takes
 * a dependency that is already resolved.
 */
package net.obrino.jiraconnectandroid.home.navigators;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider;

public final class IssueSearchProjectsNavigator_Factory
    implements Factory<IssueSearchProjectsNavigator> {
  private final Provider<HomeOuterNavigationProvider> outerNavigationProvider;

  public IssueSearchProjectsNavigator_Factory(
      Provider<HomeOuterNavigationProvider> outerNavigationProvider) {
    this.outerNavigationProvider = outerNavigationProvider;
  }

  @Override
  public IssueSearchProjectsNavigator get() {
    return provideInstance(outerNavigationProvider);
  }

  public static IssueSearchProjectsNavigator provideInstance(
      Provider<HomeOuterNavigationProvider> outerNavigationProvider) {
    // The provider is resolved on each call, not when the factory is built, so the outer
    // navigation dependency is only looked up when a navigator is actually requested.
    return new IssueSearchProjectsNavigator(outerNavigationProvider.get());
  }

  public static IssueSearchProjectsNavigator_Factory create(
      Provider<HomeOuterNavigationProvider> outerNavigationProvider) {
    return new IssueSearchProjectsNavigator_Factory(outerNavigationProvider);
  }

  public static IssueSearchProjectsNavigator newIssueSearchProjectsNavigator(
      HomeOuterNavigationProvider outerNavigation) {
    return new IssueSearchProjectsNavigator(outerNavigation);
  }
}
