/*
 * Builds IssueFilterPresenter instances for injection from an IssueFilterInteractor and a
 * SchedulersConfig. Each get() calls provideInstance, which resolves both providers and constructs
 * a new presenter, so this factory never returns the same presenter twice. This is the
 * implementation provider that the presenter module receives for the filter screen.
 */
package net.obrino.jiraconnectandroid.issue.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;

public final class IssueFilterPresenter_Factory implements Factory<IssueFilterPresenter> {
  private final Provider<IssueFilterInteractor> interactorProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  public IssueFilterPresenter_Factory(
      Provider<IssueFilterInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
  }

  @Override
  public IssueFilterPresenter get() {
    return provideInstance(interactorProvider, schedulersConfigProvider);
  }

  public static IssueFilterPresenter provideInstance(
      Provider<IssueFilterInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    // Interactor first, then schedulers config, matching the constructor's parameter order.
    return new IssueFilterPresenter(
        interactorProvider.get(), schedulersConfigProvider.get());
  }

  public static IssueFilterPresenter_Factory create(
      Provider<IssueFilterInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    return new IssueFilterPresenter_Factory(interactorProvider, schedulersConfigProvider);
  }

  /**
   * Proxies {@link IssueFilterPresenter#IssueFilterPresenter(IssueFilterInteractor,
   * SchedulersConfig)}.
   */
  public static IssueFilterPresenter newIssueFilterPresenter(
      IssueFilterInteractor interactor, SchedulersConfig schedulersConfig) {
    // Calls the constructor directly with resolved dependencies and no providers involved.
    return new IssueFilterPresenter(interactor, schedulersConfig);
  }
}
