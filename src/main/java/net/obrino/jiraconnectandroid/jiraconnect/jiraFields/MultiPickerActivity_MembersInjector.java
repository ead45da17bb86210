/*
 * A dependency injector that fills the fields of a MultiPickerActivity from six providers held
 * since construction. injectMembers resolves each provider only when it runs, so each injection
 * gets values from the providers at that time. It first calls the static inject methods of
 * MasterActivity_MembersInjector and BasePickerActivity_MembersInjector, then sets the activity's
 * own two fields. issueInteractorProvider is read twice, once for the base class field and once
 * for the activity's own field.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;

public final class MultiPickerActivity_MembersInjector implements MembersInjector<MultiPickerActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<IssueActionsInteractor> issueActionsInteractorProvider;

  private final Provider<IssueInteractor> issueInteractorProvider;

  private final Provider<IssueHelper> issueHelperProvider;

  /**
   * Only the providers are stored; no dependency is created until injectMembers calls get.
   */
  public MultiPickerActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueActionsInteractor> issueActionsInteractorProvider,
      Provider<IssueInteractor> issueInteractorProvider,
      Provider<IssueHelper> issueHelperProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.issueActionsInteractorProvider = issueActionsInteractorProvider;
    this.issueInteractorProvider = issueInteractorProvider;
    this.issueHelperProvider = issueHelperProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, with the providers in the
   * same order.
   */
  public static MembersInjector<MultiPickerActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueActionsInteractor> issueActionsInteractorProvider,
      Provider<IssueInteractor> issueInteractorProvider,
      Provider<IssueHelper> issueHelperProvider) {
    return new MultiPickerActivity_MembersInjector(
        accountRepositoryProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        issueActionsInteractorProvider,
        issueInteractorProvider,
        issueHelperProvider);
  }

  @Override
  public void injectMembers(MultiPickerActivity instance) {
    // Superclass fields are set first, MasterActivity and then BasePickerActivity, before the
    // fields declared on MultiPickerActivity itself.
    MasterActivity_MembersInjector.injectAccountRepository(
        instance, this.accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(
        instance, this.supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, this.frameworkFragmentInjectorProvider.get());
    BasePickerActivity_MembersInjector.injectIssueActionsInteractor(
        instance, this.issueActionsInteractorProvider.get());
    BasePickerActivity_MembersInjector.injectIssueInteractor(
        instance, this.issueInteractorProvider.get());
    // A second get on the same provider, so this field and the base class field can hold different
    // instances unless the binding is scoped.
    injectIssueInteractor(instance, this.issueInteractorProvider.get());
    injectIssueHelper(instance, this.issueHelperProvider.get());
  }

  /**
   * The field is assigned directly, so issueInteractor must be visible from this package.
   */
  public static void injectIssueInteractor(
      MultiPickerActivity instance, IssueInteractor issueInteractor) {
    instance.issueInteractor = issueInteractor;
  }

  public static void injectIssueHelper(MultiPickerActivity instance, IssueHelper issueHelper) {
    instance.issueHelper = issueHelper;
  }
}
