/*
 * Builds IssueInteractor objects for Dagger. The factory keeps one Provider for each injected
 * field of IssueInteractor. Each get() creates a new instance with the empty constructor and then
 * sets all eleven fields through IssueInteractor_MembersInjector. Nothing is cached here, so every
 * get() returns a distinct object and asks every provider again.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.CoroutinesObservableAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;

public final class IssueInteractor_Factory implements Factory<IssueInteractor> {
  /**
   * The providers are stored unresolved. get() is called on each only while an instance is being
   * built, so a dependency is obtained only when an IssueInteractor is created.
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
   * Only stores the providers and resolves no dependency. create() calls this constructor too.
   */
  public IssueInteractor_Factory(Provider<IssueRestRepository> restProvider,
      Provider<Context> contextProvider,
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

  @Override
  public IssueInteractor get() {
    // Passes the stored providers to the static provideInstance, so get() and a direct static call
    // build instances the same way.
    return provideInstance(restProvider, contextProvider, accountRepositoryProvider, issueTimerInteractorProvider, issueActionsInteractorProvider, permissionsInteractorProvider, insightInteractorProvider, stagilInteractorProvider, assetsInteractorProvider, formsInteractorProvider, adapterProvider);
  }

  /**
   * Each provider's get() is called in the order of the injection lines below, starting with rest
   * and ending with adapter. If any provider throws, the half-injected instance is dropped and the
   * exception is passed on to the caller.
   */
  public static IssueInteractor provideInstance(Provider<IssueRestRepository> restProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IssueTimerInteractor> issueTimerInteractorProvider,
      Provider<IssueActionsInteractor> issueActionsInteractorProvider,
      Provider<PermissionsInteractor> permissionsInteractorProvider,
      Provider<InsightInteractor> insightInteractorProvider,
      Provider<StagilInteractor> stagilInteractorProvider,
      Provider<AssetsRxInteractor> assetsInteractorProvider,
      Provider<FormsInteractor> formsInteractorProvider,
      Provider<CoroutinesObservableAdapter> adapterProvider) {
    // Fields stay null until their inject call below runs, so the instance is usable only after
    // all eleven calls have run.
    IssueInteractor instance = new IssueInteractor();
    IssueInteractor_MembersInjector.injectRest(instance, restProvider.get());
    IssueInteractor_MembersInjector.injectContext(instance, contextProvider.get());
    IssueInteractor_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    IssueInteractor_MembersInjector.injectIssueTimerInteractor(instance, issueTimerInteractorProvider.get());
    IssueInteractor_MembersInjector.injectIssueActionsInteractor(instance, issueActionsInteractorProvider.get());
    IssueInteractor_MembersInjector.injectPermissionsInteractor(instance, permissionsInteractorProvider.get());
    IssueInteractor_MembersInjector.injectInsightInteractor(instance, insightInteractorProvider.get());
    IssueInteractor_MembersInjector.injectStagilInteractor(instance, stagilInteractorProvider.get());
    IssueInteractor_MembersInjector.injectAssetsInteractor(instance, assetsInteractorProvider.get());
    IssueInteractor_MembersInjector.injectFormsInteractor(instance, formsInteractorProvider.get());
    IssueInteractor_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the factory keeps no state beyond the eleven providers.
   */
  public static IssueInteractor_Factory create(Provider<IssueRestRepository> restProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IssueTimerInteractor> issueTimerInteractorProvider,
      Provider<IssueActionsInteractor> issueActionsInteractorProvider,
      Provider<PermissionsInteractor> permissionsInteractorProvider,
      Provider<InsightInteractor> insightInteractorProvider,
      Provider<StagilInteractor> stagilInteractorProvider,
      Provider<AssetsRxInteractor> assetsInteractorProvider,
      Provider<FormsInteractor> formsInteractorProvider,
      Provider<CoroutinesObservableAdapter> adapterProvider) {
    return new IssueInteractor_Factory(restProvider, contextProvider, accountRepositoryProvider, issueTimerInteractorProvider, issueActionsInteractorProvider, permissionsInteractorProvider, insightInteractorProvider, stagilInteractorProvider, assetsInteractorProvider, formsInteractorProvider, adapterProvider);
  }

  /**
   * The returned instance has every injected field null. Methods that use them, such as getIssue
   * reading context, throw NullPointerException until the fields are set some other way.
   */
  public static IssueInteractor newIssueInteractor() {
    return new IssueInteractor();
  }
}
