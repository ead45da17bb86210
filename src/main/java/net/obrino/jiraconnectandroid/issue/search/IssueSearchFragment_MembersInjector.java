/*
 * Sets an IssueSearchFragment's presenter and IssueActionExecutor fields once the fragment exists.
 * injectMembers resolves each Provider in turn and assigns the results, the presenter first and
 * then the executor. The static inject methods let a caller set a single field from a ready value.
 */
package net.obrino.jiraconnectandroid.issue.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.actions.IssueActionExecutor;

public final class IssueSearchFragment_MembersInjector implements MembersInjector<IssueSearchFragment> {
  private final Provider<IssueSearchContract.Presenter> presenterProvider;

  private final Provider<IssueActionExecutor> issueActionExecutorProvider;

  public IssueSearchFragment_MembersInjector(Provider<IssueSearchContract.Presenter> presenterProvider,
      Provider<IssueActionExecutor> issueActionExecutorProvider) {
    this.presenterProvider = presenterProvider;
    this.issueActionExecutorProvider = issueActionExecutorProvider;
  }

  public static MembersInjector<IssueSearchFragment> create(
      Provider<IssueSearchContract.Presenter> presenterProvider,
      Provider<IssueActionExecutor> issueActionExecutorProvider) {
    return new IssueSearchFragment_MembersInjector(presenterProvider, issueActionExecutorProvider);
  }

  @Override
  public void injectMembers(IssueSearchFragment instance) {
    // Each Provider is asked for a value on every injection. A fragment that is recreated and
    // injected again can therefore receive different objects unless the bindings are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectIssueActionExecutor(instance, issueActionExecutorProvider.get());
  }

  public static void injectPresenter(IssueSearchFragment instance, IssueSearchContract.Presenter presenter) {
    // Plain field writes: the fields must be visible to this package, and they are null until
    // injectMembers has run.
    instance.presenter = presenter;
  }

  public static void injectIssueActionExecutor(IssueSearchFragment instance,
      IssueActionExecutor issueActionExecutor) {
    instance.issueActionExecutor = issueActionExecutor;
  }
}
