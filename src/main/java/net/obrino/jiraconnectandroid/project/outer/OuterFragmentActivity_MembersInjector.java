/*
 * Fills five fields of an OuterFragmentActivity: the factories for filter listing, issue search
 * and dashboard fragments, an issue shortcuts navigation host, and an issue search navigator. The
 * injector keeps one Provider per field. injectMembers resolves them one by one and passes each
 * value to a matching static setter, which assigns the field directly. The static setters can also
 * be used alone to set or replace a single field.
 */
package net.obrino.jiraconnectandroid.project.outer;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.trash.DashboardFragmentFactory;
import net.obrino.jiraconnectandroid.core.trash.FilterListingFragmentFactory;
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentFactory;
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentHost;
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost;

public final class OuterFragmentActivity_MembersInjector implements MembersInjector<OuterFragmentActivity> {
  /**
   * Providers are kept as given and are not called until injectMembers runs, so a null or failing
   * provider shows up only at injection time.
   */
  private final Provider<FilterListingFragmentFactory> filterListingFactoryProvider;

  private final Provider<IssueSearchFragmentFactory> issueSearchFactoryProvider;

  private final Provider<DashboardFragmentFactory> dashboardsFactoryProvider;

  private final Provider<IssueShortcutsNavigationHost> shortcutsNavigationProvider;

  private final Provider<IssueSearchFragmentHost.Navigator> issueSearchNavigationHostProvider;

  public OuterFragmentActivity_MembersInjector(
      Provider<FilterListingFragmentFactory> filterListingFactoryProvider,
      Provider<IssueSearchFragmentFactory> issueSearchFactoryProvider,
      Provider<DashboardFragmentFactory> dashboardsFactoryProvider,
      Provider<IssueShortcutsNavigationHost> shortcutsNavigationProvider,
      Provider<IssueSearchFragmentHost.Navigator> issueSearchNavigationHostProvider) {
    this.filterListingFactoryProvider = filterListingFactoryProvider;
    this.issueSearchFactoryProvider = issueSearchFactoryProvider;
    this.dashboardsFactoryProvider = dashboardsFactoryProvider;
    this.shortcutsNavigationProvider = shortcutsNavigationProvider;
    this.issueSearchNavigationHostProvider = issueSearchNavigationHostProvider;
  }

  /**
   * Same as calling the constructor: a new injector is returned each time and no provider is
   * touched.
   */
  public static MembersInjector<OuterFragmentActivity> create(
      Provider<FilterListingFragmentFactory> filterListingFactoryProvider,
      Provider<IssueSearchFragmentFactory> issueSearchFactoryProvider,
      Provider<DashboardFragmentFactory> dashboardsFactoryProvider,
      Provider<IssueShortcutsNavigationHost> shortcutsNavigationProvider,
      Provider<IssueSearchFragmentHost.Navigator> issueSearchNavigationHostProvider) {
    return new OuterFragmentActivity_MembersInjector(filterListingFactoryProvider, issueSearchFactoryProvider, dashboardsFactoryProvider, shortcutsNavigationProvider, issueSearchNavigationHostProvider);
  }

  @Override
  public void injectMembers(OuterFragmentActivity instance) {
    // Fields are set in this fixed order, each right after its provider is resolved. If the
    // dashboards provider throws, the filter listing and issue search factories are already in
    // place, while the last three fields stay unset.
    injectFilterListingFactory(instance, filterListingFactoryProvider.get());
    injectIssueSearchFactory(instance, issueSearchFactoryProvider.get());
    injectDashboardsFactory(instance, dashboardsFactoryProvider.get());
    injectShortcutsNavigation(instance, shortcutsNavigationProvider.get());
    injectIssueSearchNavigationHost(instance, issueSearchNavigationHostProvider.get());
  }

  /**
   * Overwrites any value already in the field, so calling injectMembers twice replaces every field
   * with whatever the providers return on the second call.
   */
  public static void injectFilterListingFactory(OuterFragmentActivity instance,
      FilterListingFragmentFactory filterListingFactory) {
    instance.filterListingFactory = filterListingFactory;
  }

  public static void injectIssueSearchFactory(OuterFragmentActivity instance,
      IssueSearchFragmentFactory issueSearchFactory) {
    instance.issueSearchFactory = issueSearchFactory;
  }

  public static void injectDashboardsFactory(OuterFragmentActivity instance,
      DashboardFragmentFactory dashboardsFactory) {
    instance.dashboardsFactory = dashboardsFactory;
  }

  public static void injectShortcutsNavigation(OuterFragmentActivity instance,
      IssueShortcutsNavigationHost shortcutsNavigation) {
    instance.shortcutsNavigation = shortcutsNavigation;
  }

  /**
   * The navigator type is nested in IssueSearchFragmentHost. Like the other four fields, this one
   * is assigned without a null check.
   */
  public static void injectIssueSearchNavigationHost(OuterFragmentActivity instance,
      IssueSearchFragmentHost.Navigator issueSearchNavigationHost) {
    instance.issueSearchNavigationHost = issueSearchNavigationHost;
  }
}
