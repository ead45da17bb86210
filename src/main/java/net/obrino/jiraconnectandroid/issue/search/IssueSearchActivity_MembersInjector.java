/*
 * Fills the navigation field of an IssueSearchActivity after the activity exists, because the
 * activity is not built through a constructor that can take dependencies. injectMembers fetches a
 * Navigator from the stored Provider on every call and writes it straight into the field.
 */
package net.obrino.jiraconnectandroid.issue.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentHost;

public final class IssueSearchActivity_MembersInjector implements MembersInjector<IssueSearchActivity> {
  private final Provider<IssueSearchFragmentHost.Navigator> issueSearchNavigationHostProvider;

  public IssueSearchActivity_MembersInjector(
      Provider<IssueSearchFragmentHost.Navigator> issueSearchNavigationHostProvider) {
    this.issueSearchNavigationHostProvider = issueSearchNavigationHostProvider;
  }

  public static MembersInjector<IssueSearchActivity> create(
      Provider<IssueSearchFragmentHost.Navigator> issueSearchNavigationHostProvider) {
    return new IssueSearchActivity_MembersInjector(issueSearchNavigationHostProvider);
  }

  @Override
  public void injectMembers(IssueSearchActivity instance) {
    injectIssueSearchNavigationHost(instance, issueSearchNavigationHostProvider.get());
  }

  public static void injectIssueSearchNavigationHost(IssueSearchActivity instance,
      IssueSearchFragmentHost.Navigator issueSearchNavigationHost) {
    // Direct assignment means issueSearchNavigationHost cannot be private. It stays null until
    // injection has run, so it must not be read before that.
    instance.issueSearchNavigationHost = issueSearchNavigationHost;
  }
}
