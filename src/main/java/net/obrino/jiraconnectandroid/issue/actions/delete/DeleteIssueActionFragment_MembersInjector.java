/*
 * Fills the presenter field of a DeleteIssueActionFragment that already exists. injectMembers asks
 * the provider for a presenter on each call and passes it to injectPresenter, which assigns the
 * field directly.
 */
package net.obrino.jiraconnectandroid.issue.actions.delete;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteIssueActionFragment_MembersInjector implements MembersInjector<DeleteIssueActionFragment> {
  private final Provider<DeleteIssuePresenter> presenterProvider;

  public DeleteIssueActionFragment_MembersInjector(
      Provider<DeleteIssuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeleteIssueActionFragment> create(
      Provider<DeleteIssuePresenter> presenterProvider) {
    return new DeleteIssueActionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeleteIssueActionFragment instance) {
    // A new get() per injection, so whether fragments share one presenter depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeleteIssueActionFragment instance,
      DeleteIssuePresenter presenter) {
    instance.presenter = presenter;
  }
}
