/*
 * Builds IssueFilterAdvancePresenter instances for injection from an IssueFilterAdvanceInteractor
 * and a SchedulersConfig. Each get() calls provideInstance, which resolves both providers and
 * constructs a new presenter, so this factory never returns the same instance twice. It serves as
 * the implementation provider that the advanced filter's presenter module receives.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;

public final class IssueFilterAdvancePresenter_Factory implements Factory<IssueFilterAdvancePresenter> {
  private final Provider<IssueFilterAdvanceInteractor> interactorProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  public IssueFilterAdvancePresenter_Factory(
      Provider<IssueFilterAdvanceInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
  }

  @Override
  public IssueFilterAdvancePresenter get() {
    return provideInstance(interactorProvider, schedulersConfigProvider);
  }

  public static IssueFilterAdvancePresenter provideInstance(
      Provider<IssueFilterAdvanceInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    // Interactor first, then schedulers config, matching the constructor's parameter order.
    return new IssueFilterAdvancePresenter(
        interactorProvider.get(), schedulersConfigProvider.get());
  }

  public static IssueFilterAdvancePresenter_Factory create(
      Provider<IssueFilterAdvanceInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    return new IssueFilterAdvancePresenter_Factory(interactorProvider, schedulersConfigProvider);
  }

  /**
   * Proxies {@link IssueFilterAdvancePresenter#IssueFilterAdvancePresenter(
   * IssueFilterAdvanceInteractor, SchedulersConfig)}.
   */
  public static IssueFilterAdvancePresenter newIssueFilterAdvancePresenter(
      IssueFilterAdvanceInteractor interactor, SchedulersConfig schedulersConfig) {
    // Calls the constructor with already resolved dependencies, bypassing the providers.
    return new IssueFilterAdvancePresenter(interactor, schedulersConfig);
  }
}
