/*
 * Fills the presenter field of an IssueFilterFragment. injectMembers resolves one presenter from
 * the provider on each call and hands it to injectPresenter, which assigns the field directly, so
 * that field must stay visible within this package.
 */
package net.obrino.jiraconnectandroid.issue.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueFilterFragment_MembersInjector implements MembersInjector<IssueFilterFragment> {
  private final Provider<IssueFilterContract.Presenter> presenterProvider;

  public IssueFilterFragment_MembersInjector(
      Provider<IssueFilterContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssueFilterFragment> create(
      Provider<IssueFilterContract.Presenter> presenterProvider) {
    return new IssueFilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IssueFilterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      IssueFilterFragment instance, IssueFilterContract.Presenter presenter) {
    // The value is stored as given, with no check of its own.
    instance.presenter = presenter;
  }
}
