/*
 * Fills the presenter field of an already created ChangeAssigneeActionFragment with a presenter
 * from its provider. injectMembers resolves the provider and hands the value to the static
 * injectPresenter, which callers can also use with a presenter they already have.
 */
package net.obrino.jiraconnectandroid.issue.actions.assignee;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAssigneeActionFragment_MembersInjector implements MembersInjector<ChangeAssigneeActionFragment> {
  private final Provider<ChangeAssigneePresenter> presenterProvider;

  public ChangeAssigneeActionFragment_MembersInjector(
      Provider<ChangeAssigneePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeAssigneeActionFragment> create(
      Provider<ChangeAssigneePresenter> presenterProvider) {
    return new ChangeAssigneeActionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeAssigneeActionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangeAssigneeActionFragment instance,
      ChangeAssigneePresenter presenter) {
    // A plain field write, so the fragment's presenter field must be reachable from this package,
    // and any value already there is replaced.
    instance.presenter = presenter;
  }
}
