/*
 * Injection factory for IssueHelper: it holds a provider for the assets interactor and builds a
 * new helper from its current value on each get call. create wraps the provider, provideInstance
 * resolves it and constructs the helper, and newIssueHelper does so from an instance already in
 * hand.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;

public final class IssueHelper_Factory implements Factory<IssueHelper> {
  private final Provider<AssetsRxInteractor> assetsDecoratorProvider;

  public IssueHelper_Factory(Provider<AssetsRxInteractor> assetsDecoratorProvider) {
    this.assetsDecoratorProvider = assetsDecoratorProvider;
  }

  @Override
  public IssueHelper get() {
    return provideInstance(assetsDecoratorProvider);
  }

  public static IssueHelper provideInstance(Provider<AssetsRxInteractor> assetsDecoratorProvider) {
    // The resolved interactor becomes the helper's assets decorator, added to its decorator chain.
    return new IssueHelper(assetsDecoratorProvider.get());
  }

  public static IssueHelper_Factory create(Provider<AssetsRxInteractor> assetsDecoratorProvider) {
    return new IssueHelper_Factory(assetsDecoratorProvider);
  }

  public static IssueHelper newIssueHelper(AssetsRxInteractor assetsRxInteractor) {
    return new IssueHelper(assetsRxInteractor);
  }
}
