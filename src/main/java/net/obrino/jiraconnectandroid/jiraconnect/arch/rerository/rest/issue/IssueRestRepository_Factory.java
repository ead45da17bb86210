/*
 * Dagger factory for IssueRestRepository, which needs a Context, an Observable of RestWrapper and
 * an SLAFieldsProvider. It keeps the three providers and resolves them only when a repository is
 * requested, then passes the results to the constructor in that fixed order.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;

public final class IssueRestRepository_Factory implements Factory<IssueRestRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies a stream of RestWrapper rather than a wrapper, so the repository receives the
   * Observable itself.
   */
  private final Provider<Observable<RestWrapper>> restWrapperObservableProvider;

  private final Provider<SLAFieldsProvider> slaFieldsProvider;

  public IssueRestRepository_Factory(
      Provider<Context> contextProvider,
      Provider<Observable<RestWrapper>> restWrapperObservableProvider,
      Provider<SLAFieldsProvider> slaFieldsProvider) {
    this.contextProvider = contextProvider;
    this.restWrapperObservableProvider = restWrapperObservableProvider;
    this.slaFieldsProvider = slaFieldsProvider;
  }

  @Override
  public IssueRestRepository get() {
    // Every call asks each provider again and builds a new repository, so each instance gets
    // whatever the providers return at that moment.
    return provideInstance(
        contextProvider, restWrapperObservableProvider, slaFieldsProvider);
  }

  public static IssueRestRepository provideInstance(
      Provider<Context> contextProvider,
      Provider<Observable<RestWrapper>> restWrapperObservableProvider,
      Provider<SLAFieldsProvider> slaFieldsProvider) {
    return new IssueRestRepository(
        contextProvider.get(), restWrapperObservableProvider.get(), slaFieldsProvider.get());
  }

  public static IssueRestRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<Observable<RestWrapper>> restWrapperObservableProvider,
      Provider<SLAFieldsProvider> slaFieldsProvider) {
    return new IssueRestRepository_Factory(
        contextProvider, restWrapperObservableProvider, slaFieldsProvider);
  }

  /**
   * Takes values that are already resolved and bypasses the providers, for callers that already
   * hold the dependencies.
   */
  public static IssueRestRepository newIssueRestRepository(
      Context context,
      Observable<RestWrapper> restWrapperObservable,
      SLAFieldsProvider slaFieldsProvider) {
    return new IssueRestRepository(context, restWrapperObservable, slaFieldsProvider);
  }
}
