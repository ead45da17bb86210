/*
 * Fills the presenter field of an IssueFilterAdvanceFragment. On each injectMembers call, one
 * presenter is taken from the provider and handed to injectPresenter, which assigns the field
 * directly. The field therefore has to stay reachable from this package.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueFilterAdvanceFragment_MembersInjector implements MembersInjector<IssueFilterAdvanceFragment> {
  private final Provider<IssueFilterAdvanceContract.Presenter> presenterProvider;

  public IssueFilterAdvanceFragment_MembersInjector(
      Provider<IssueFilterAdvanceContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssueFilterAdvanceFragment> create(
      Provider<IssueFilterAdvanceContract.Presenter> presenterProvider) {
    return new IssueFilterAdvanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IssueFilterAdvanceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      IssueFilterAdvanceFragment instance,
      IssueFilterAdvanceContract.Presenter presenter) {
    // Assigns whatever presenter is passed, with no further check here.
    instance.presenter = presenter;
  }
}
