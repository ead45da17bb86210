/*
 * Fills IssueDetailActivity's injected fields from five providers. injectMembers first sets the
 * three fields that MasterActivity declares, through MasterActivity_MembersInjector's static
 * methods, then sets issueInteractor and dataFactory. Each injectMembers call asks every provider
 * for an instance once. Whether that instance is shared or new depends on how the provider is
 * bound.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.FactoryClient;

public final class IssueDetailActivity_MembersInjector implements MembersInjector<IssueDetailActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<IssueInteractor> issueInteractorProvider;

  private final Provider<FactoryClient> dataFactoryProvider;

  /**
   * The providers are only stored here. No instance is requested until injectMembers runs.
   */
  public IssueDetailActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueInteractor> issueInteractorProvider,
      Provider<FactoryClient> dataFactoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.issueInteractorProvider = issueInteractorProvider;
    this.dataFactoryProvider = dataFactoryProvider;
  }

  /**
   * Static factory with the same parameters and result as the constructor.
   */
  public static MembersInjector<IssueDetailActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueInteractor> issueInteractorProvider,
      Provider<FactoryClient> dataFactoryProvider) {
    return new IssueDetailActivity_MembersInjector(
        accountRepositoryProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        issueInteractorProvider,
        dataFactoryProvider);
  }

  @Override
  public void injectMembers(IssueDetailActivity instance) {
    // Superclass fields are set before this class's own fields.
    MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectIssueInteractor(instance, issueInteractorProvider.get());
    injectDataFactory(instance, dataFactoryProvider.get());
  }

  /**
   * The field is assigned directly, so it must stay non-private and visible within this package.
   */
  public static void injectIssueInteractor(IssueDetailActivity instance,
      IssueInteractor issueInteractor) {
    instance.issueInteractor = issueInteractor;
  }

  public static void injectDataFactory(IssueDetailActivity instance, FactoryClient dataFactory) {
    // This replaces any earlier value. The activity reads the field in onCreate and passes it to
    // its view model.
    instance.dataFactory = dataFactory;
  }
}
