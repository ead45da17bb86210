/*
 * Sets the presenter field of a WatchIssueActionFragment from a stored Provider after the fragment
 * exists. injectMembers asks the Provider once per call and passes the result to the static
 * injectPresenter.
 */
package net.obrino.jiraconnectandroid.issue.actions.watch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchIssueActionFragment_MembersInjector
    implements MembersInjector<WatchIssueActionFragment> {
  private final Provider<WatchIssuePresenter> presenterProvider;

  public WatchIssueActionFragment_MembersInjector(
      Provider<WatchIssuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WatchIssueActionFragment> create(
      Provider<WatchIssuePresenter> presenterProvider) {
    return new WatchIssueActionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WatchIssueActionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      WatchIssueActionFragment instance, WatchIssuePresenter presenter) {
    // Direct field write, so the fragment's presenter field must stay visible to this package.
    instance.presenter = presenter;
  }
}
