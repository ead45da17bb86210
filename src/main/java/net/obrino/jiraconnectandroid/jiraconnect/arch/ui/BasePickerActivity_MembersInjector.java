/*
 * Fills the injected fields of BasePickerActivity from five providers, one per dependency.
 * injectMembers takes a value from each provider on every call. It first sets the three
 * MasterActivity fields through that class's injector, then the two picker interactors. The static
 * inject methods assign the fields directly, so those fields must stay visible within this package
 * rather than private.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

public final class BasePickerActivity_MembersInjector implements MembersInjector<BasePickerActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<IssueActionsInteractor> issueActionsInteractorProvider;

  private final Provider<IssueInteractor> issueInteractorProvider;

  public BasePickerActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueActionsInteractor> issueActionsInteractorProvider,
      Provider<IssueInteractor> issueInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.issueActionsInteractorProvider = issueActionsInteractorProvider;
    this.issueInteractorProvider = issueInteractorProvider;
  }

  /**
   * Factory that wraps the five providers. It does not ask any provider for a value; that happens
   * in injectMembers.
   */
  public static MembersInjector<BasePickerActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueActionsInteractor> issueActionsInteractorProvider,
      Provider<IssueInteractor> issueInteractorProvider) {
    return new BasePickerActivity_MembersInjector(accountRepositoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, issueActionsInteractorProvider, issueInteractorProvider);
  }

  @Override
  public void injectMembers(BasePickerActivity instance) {
    MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectIssueActionsInteractor(instance, issueActionsInteractorProvider.get());
    injectIssueInteractor(instance, issueInteractorProvider.get());
  }

  /**
   * Writes the package-visible field on BasePickerActivity directly; it does no null check.
   */
  public static void injectIssueActionsInteractor(BasePickerActivity instance,
      IssueActionsInteractor issueActionsInteractor) {
    instance.issueActionsInteractor = issueActionsInteractor;
  }

  public static void injectIssueInteractor(BasePickerActivity instance,
      IssueInteractor issueInteractor) {
    instance.issueInteractor = issueInteractor;
  }
}
