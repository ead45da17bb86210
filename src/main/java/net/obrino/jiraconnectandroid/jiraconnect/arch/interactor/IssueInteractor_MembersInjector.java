/*
 * Fills the eleven field dependencies of an already constructed IssueInteractor. A caller passes
 * one Provider per dependency to create or the constructor, and injectMembers later asks each
 * Provider for a value and assigns it through the matching static inject method. Those static
 * methods write IssueInteractor's package-visible fields directly, so this class has to stay in
 * the same package. They can also be called one at a time without an injector instance, the way
 * IssueTimerInteractor_Factory uses its own injector's injectPrefs.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.CoroutinesObservableAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;

public final class IssueInteractor_MembersInjector implements MembersInjector<IssueInteractor> {
  /**
   * The Provider fields are only read in injectMembers, where get() is called once per injection.
   * If a Provider returns a new object on each call, each IssueInteractor gets its own copy.
   */
  private final Provider<IssueRestRepository> restProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<IssueTimerInteractor> issueTimerInteractorProvider;

  private final Provider<IssueActionsInteractor> issueActionsInteractorProvider;

  private final Provider<PermissionsInteractor> permissionsInteractorProvider;

  private final Provider<InsightInteractor> insightInteractorProvider;

  private final Provider<StagilInteractor> stagilInteractorProvider;

  private final Provider<AssetsRxInteractor> assetsInteractorProvider;

  private final Provider<FormsInteractor> formsInteractorProvider;

  private final Provider<CoroutinesObservableAdapter> adapterProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public IssueInteractor_MembersInjector(
      Provider<IssueRestRepository> restProvider, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IssueTimerInteractor> issueTimerInteractorProvider,
      Provider<IssueActionsInteractor> issueActionsInteractorProvider,
      Provider<PermissionsInteractor> permissionsInteractorProvider,
      Provider<InsightInteractor> insightInteractorProvider,
      Provider<StagilInteractor> stagilInteractorProvider,
      Provider<AssetsRxInteractor> assetsInteractorProvider,
      Provider<FormsInteractor> formsInteractorProvider,
      Provider<CoroutinesObservableAdapter> adapterProvider) {
    this.restProvider = restProvider;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.issueTimerInteractorProvider = issueTimerInteractorProvider;
    this.issueActionsInteractorProvider = issueActionsInteractorProvider;
    this.permissionsInteractorProvider = permissionsInteractorProvider;
    this.insightInteractorProvider = insightInteractorProvider;
    this.stagilInteractorProvider = stagilInteractorProvider;
    this.assetsInteractorProvider = assetsInteractorProvider;
    this.formsInteractorProvider = formsInteractorProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Does the same work as the constructor but returns the MembersInjector interface type, so
   * callers do not depend on this concrete class.
   */
  public static MembersInjector<IssueInteractor> create(
      Provider<IssueRestRepository> restProvider, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IssueTimerInteractor> issueTimerInteractorProvider,
      Provider<IssueActionsInteractor> issueActionsInteractorProvider,
      Provider<PermissionsInteractor> permissionsInteractorProvider,
      Provider<InsightInteractor> insightInteractorProvider,
      Provider<StagilInteractor> stagilInteractorProvider,
      Provider<AssetsRxInteractor> assetsInteractorProvider,
      Provider<FormsInteractor> formsInteractorProvider,
      Provider<CoroutinesObservableAdapter> adapterProvider) {
    return new IssueInteractor_MembersInjector(
        restProvider, 
        contextProvider, 
        accountRepositoryProvider, 
        issueTimerInteractorProvider, 
        issueActionsInteractorProvider, 
        permissionsInteractorProvider, 
        insightInteractorProvider, 
        stagilInteractorProvider, 
        assetsInteractorProvider, 
        formsInteractorProvider, 
        adapterProvider);
  }

  /**
   * Dependencies are resolved lazily, one Provider per field, at the moment an instance is
   * injected rather than when the injector is built.
   */
  @Override
  public void injectMembers(IssueInteractor instance) {
    // Each get() runs just before its own assignment, in field declaration order. If a Provider
    // throws, for example on context, the rest field is already set and accountRepository through
    // adapter stay unset on the instance.
    injectRest(instance, restProvider.get());
    injectContext(instance, contextProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectIssueTimerInteractor(instance, issueTimerInteractorProvider.get());
    injectIssueActionsInteractor(instance, issueActionsInteractorProvider.get());
    injectPermissionsInteractor(instance, permissionsInteractorProvider.get());
    injectInsightInteractor(instance, insightInteractorProvider.get());
    injectStagilInteractor(instance, stagilInteractorProvider.get());
    injectAssetsInteractor(instance, assetsInteractorProvider.get());
    injectFormsInteractor(instance, formsInteractorProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Each static helper assigns one field with no null check. A null argument is stored as given,
   * and any previous value is overwritten.
   */
  public static void injectRest(IssueInteractor instance, IssueRestRepository rest) {
    instance.rest = rest;
  }

  public static void injectContext(IssueInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectAccountRepository(IssueInteractor instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectIssueTimerInteractor(IssueInteractor instance,
      IssueTimerInteractor issueTimerInteractor) {
    instance.issueTimerInteractor = issueTimerInteractor;
  }

  public static void injectIssueActionsInteractor(IssueInteractor instance,
      IssueActionsInteractor issueActionsInteractor) {
    instance.issueActionsInteractor = issueActionsInteractor;
  }

  public static void injectPermissionsInteractor(IssueInteractor instance,
      PermissionsInteractor permissionsInteractor) {
    instance.permissionsInteractor = permissionsInteractor;
  }

  public static void injectInsightInteractor(IssueInteractor instance,
      InsightInteractor insightInteractor) {
    instance.insightInteractor = insightInteractor;
  }

  public static void injectStagilInteractor(IssueInteractor instance,
      StagilInteractor stagilInteractor) {
    instance.stagilInteractor = stagilInteractor;
  }

  public static void injectAssetsInteractor(IssueInteractor instance,
      AssetsRxInteractor assetsInteractor) {
    instance.assetsInteractor = assetsInteractor;
  }

  public static void injectFormsInteractor(IssueInteractor instance,
      FormsInteractor formsInteractor) {
    instance.formsInteractor = formsInteractor;
  }

  /**
   * Assigned last by injectMembers, so it is the field left unset if any earlier Provider fails.
   */
  public static void injectAdapter(IssueInteractor instance, CoroutinesObservableAdapter adapter) {
    instance.adapter = adapter;
  }
}
