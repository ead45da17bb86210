/*
 * Fills the injected fields of a SinglePickerActivity from eight providers stored at construction.
 * injectMembers asks each provider for an instance and assigns it. Fields declared higher up are
 * set first, through the static helpers of MasterActivity_MembersInjector and
 * BasePickerActivity_MembersInjector. The fields SinglePickerActivity declares itself are set
 * next, through this class's own static helpers. Those helpers write the fields directly, so the
 * fields must be reachable from this package.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.InsightInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;

public final class SinglePickerActivity_MembersInjector implements MembersInjector<SinglePickerActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The androidx fragment injector and the platform fragment injector need separate providers,
   * because the two Fragment classes are unrelated types.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<IssueActionsInteractor> issueActionsInteractorProvider;

  private final Provider<IssueInteractor> issueInteractorProvider;

  private final Provider<InsightInteractor> insightInteractorProvider;

  private final Provider<AssetsRxInteractor> assetsInteractorProvider;

  private final Provider<IssueHelper> issueHelperProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs for an activity
   * instance.
   */
  public SinglePickerActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueActionsInteractor> issueActionsInteractorProvider,
      Provider<IssueInteractor> issueInteractorProvider,
      Provider<InsightInteractor> insightInteractorProvider,
      Provider<AssetsRxInteractor> assetsInteractorProvider,
      Provider<IssueHelper> issueHelperProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.issueActionsInteractorProvider = issueActionsInteractorProvider;
    this.issueInteractorProvider = issueInteractorProvider;
    this.insightInteractorProvider = insightInteractorProvider;
    this.assetsInteractorProvider = assetsInteractorProvider;
    this.issueHelperProvider = issueHelperProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor, in the same order.
   */
  public static MembersInjector<SinglePickerActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueActionsInteractor> issueActionsInteractorProvider,
      Provider<IssueInteractor> issueInteractorProvider,
      Provider<InsightInteractor> insightInteractorProvider,
      Provider<AssetsRxInteractor> assetsInteractorProvider,
      Provider<IssueHelper> issueHelperProvider) {
    return new SinglePickerActivity_MembersInjector(
        accountRepositoryProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        issueActionsInteractorProvider,
        issueInteractorProvider,
        insightInteractorProvider,
        assetsInteractorProvider,
        issueHelperProvider);
  }

  /**
   * Providers are read at call time. Whether each injection gets new instances or shared ones
   * depends on each provider's scope.
   */
  @Override
  public void injectMembers(SinglePickerActivity instance) {
    // Base-class fields are set first, MasterActivity's and then BasePickerActivity's, before the
    // activity's own fields.
    MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BasePickerActivity_MembersInjector.injectIssueActionsInteractor(instance, issueActionsInteractorProvider.get());
    BasePickerActivity_MembersInjector.injectIssueInteractor(instance, issueInteractorProvider.get());
    injectInsightInteractor(instance, insightInteractorProvider.get());
    // issueInteractorProvider is asked a second time here, for the activity's own issueInteractor
    // field. Whether this gives the same object as the one handed to the BasePickerActivity helper
    // above depends on the provider's scope.
    injectIssueInteractor(instance, issueInteractorProvider.get());
    injectAssetsInteractor(instance, assetsInteractorProvider.get());
    injectIssueHelper(instance, issueHelperProvider.get());
  }

  /**
   * Each static helper only assigns one field and can be called on its own, as this class does
   * with the base-class helpers.
   */
  public static void injectInsightInteractor(SinglePickerActivity instance,
      InsightInteractor insightInteractor) {
    instance.insightInteractor = insightInteractor;
  }

  public static void injectIssueInteractor(SinglePickerActivity instance,
      IssueInteractor issueInteractor) {
    instance.issueInteractor = issueInteractor;
  }

  public static void injectAssetsInteractor(SinglePickerActivity instance,
      AssetsRxInteractor assetsInteractor) {
    instance.assetsInteractor = assetsInteractor;
  }

  public static void injectIssueHelper(SinglePickerActivity instance, IssueHelper issueHelper) {
    instance.issueHelper = issueHelper;
  }
}
