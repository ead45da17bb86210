/*
 * Assigns a LinkIssuePresenter to a LinkIssueActionFragment's presenter field, resolving the
 * presenter from the held provider each time injectMembers runs.
 */
package net.obrino.jiraconnectandroid.issue.actions.link;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkIssueActionFragment_MembersInjector implements MembersInjector<LinkIssueActionFragment> {
  private final Provider<LinkIssuePresenter> presenterProvider;

  public LinkIssueActionFragment_MembersInjector(Provider<LinkIssuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LinkIssueActionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<LinkIssueActionFragment> create(Provider<LinkIssuePresenter> presenterProvider) {
    return new LinkIssueActionFragment_MembersInjector(presenterProvider);
  }

  /**
   * Writes the field directly, so the fragment's presenter field must be visible within this
   * package; any earlier value is overwritten.
   */
  public static void injectPresenter(LinkIssueActionFragment instance, LinkIssuePresenter presenter) {
    instance.presenter = presenter;
  }
}
