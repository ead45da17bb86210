/*
 * Fills the two injectable fields of a TransitIssueActionFragment after the fragment has been
 * created. injectMembers asks each stored Provider for a value and hands it to a static setter,
 * the presenter first and then the blocker-resolver intent provider.
 */
package net.obrino.jiraconnectandroid.issue.actions.transition;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransitIssueActionFragment_MembersInjector
    implements MembersInjector<TransitIssueActionFragment> {
  private final Provider<TransitIssuePresenter> presenterProvider;

  private final Provider<TransitIssueBlockerResolverIntentProvider>
      transitIssueBlockerResolverIntentProvider;

  public TransitIssueActionFragment_MembersInjector(
      Provider<TransitIssuePresenter> presenterProvider,
      Provider<TransitIssueBlockerResolverIntentProvider>
          transitIssueBlockerResolverIntentProvider) {
    this.presenterProvider = presenterProvider;
    this.transitIssueBlockerResolverIntentProvider = transitIssueBlockerResolverIntentProvider;
  }

  public static MembersInjector<TransitIssueActionFragment> create(
      Provider<TransitIssuePresenter> presenterProvider,
      Provider<TransitIssueBlockerResolverIntentProvider>
          transitIssueBlockerResolverIntentProvider) {
    return new TransitIssueActionFragment_MembersInjector(
        presenterProvider, transitIssueBlockerResolverIntentProvider);
  }

  @Override
  public void injectMembers(TransitIssueActionFragment instance) {
    // Each call asks both Providers again and overwrites whatever the two fields held before.
    injectPresenter(instance, presenterProvider.get());
    injectTransitIssueBlockerResolverIntentProvider(
        instance, transitIssueBlockerResolverIntentProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's presenter field must stay visible to this package
   * and not become private, or this setter stops compiling.
   */
  public static void injectPresenter(
      TransitIssueActionFragment instance, TransitIssuePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static, like injectPresenter, so a caller that already holds a value can set this one field
   * without going through a Provider.
   */
  public static void injectTransitIssueBlockerResolverIntentProvider(
      TransitIssueActionFragment instance,
      TransitIssueBlockerResolverIntentProvider transitIssueBlockerResolverIntentProvider) {
    instance.transitIssueBlockerResolverIntentProvider =
        transitIssueBlockerResolverIntentProvider;
  }
}
