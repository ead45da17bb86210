/*
 * Supplies IssueSearchContract.Presenter by calling the presenter method of an
 * IssueSearchInjectionHelper module instance. get resolves the current IssueSearchFragment from
 * its Provider but passes on the IssueSearchPresenter Provider itself, unresolved, so the module
 * decides whether and when a presenter is built. The module's result is checked for null before it
 * is returned.
 */
package net.obrino.jiraconnectandroid.issue.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueSearchBuilder_IssueSearchInjectionHelper_PresenterFactory implements Factory<IssueSearchContract.Presenter> {
  /**
   * Held as an object, not a Provider, because presenter is an instance method that must be called
   * on it.
   */
  private final IssueSearchBuilder.IssueSearchInjectionHelper module;

  private final Provider<IssueSearchFragment> issueSearchFragmentProvider;

  private final Provider<IssueSearchPresenter> presenterProvider;

  public IssueSearchBuilder_IssueSearchInjectionHelper_PresenterFactory(
      IssueSearchBuilder.IssueSearchInjectionHelper module,
      Provider<IssueSearchFragment> issueSearchFragmentProvider,
      Provider<IssueSearchPresenter> presenterProvider) {
    this.module = module;
    this.issueSearchFragmentProvider = issueSearchFragmentProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IssueSearchContract.Presenter get() {
    return provideInstance(module, issueSearchFragmentProvider, presenterProvider);
  }

  public static IssueSearchContract.Presenter provideInstance(IssueSearchBuilder.IssueSearchInjectionHelper module,
      Provider<IssueSearchFragment> issueSearchFragmentProvider,
      Provider<IssueSearchPresenter> presenterProvider) {
    // Only the fragment is resolved at this point; the presenter Provider goes through as is, so
    // no IssueSearchPresenter is constructed unless the module asks for one.
    return proxyPresenter(module, issueSearchFragmentProvider.get(), presenterProvider);
  }

  public static IssueSearchBuilder_IssueSearchInjectionHelper_PresenterFactory create(
      IssueSearchBuilder.IssueSearchInjectionHelper module,
      Provider<IssueSearchFragment> issueSearchFragmentProvider,
      Provider<IssueSearchPresenter> presenterProvider) {
    return new IssueSearchBuilder_IssueSearchInjectionHelper_PresenterFactory(module, issueSearchFragmentProvider, presenterProvider);
  }

  public static IssueSearchContract.Presenter proxyPresenter(IssueSearchBuilder.IssueSearchInjectionHelper instance,
      IssueSearchFragment issueSearchFragment,
      Provider<IssueSearchPresenter> presenterProvider) {
    // A null result from the module method throws a NullPointerException with this message instead
    // of letting null reach the fragment's presenter field.
    return Preconditions.checkNotNull(instance.presenter(issueSearchFragment, presenterProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
