/*
 * Fills the injectable fields of an EditIssueActivity from six Dagger providers. injectMembers
 * first sets the account repository and the two fragment injectors through
 * MasterActivity_MembersInjector's static methods. It then sets the insight interactor, issue
 * helper and assets interactor through this class's own static methods. Each provider's get() is
 * called once per injected activity, and every value is written straight into an activity field.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.InsightInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;

public final class EditIssueActivity_MembersInjector implements MembersInjector<EditIssueActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Dispatcher for fragments of the AndroidX type, which is the Fragment imported above.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Dispatcher for the older framework fragment type; it is fully qualified because the simple
   * name Fragment already refers to the AndroidX class in this file.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<InsightInteractor> insightInteractorProvider;

  private final Provider<IssueHelper> issueHelperProvider;

  private final Provider<AssetsRxInteractor> assetsInteractorProvider;

  public EditIssueActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<InsightInteractor> insightInteractorProvider,
      Provider<IssueHelper> issueHelperProvider,
      Provider<AssetsRxInteractor> assetsInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.insightInteractorProvider = insightInteractorProvider;
    this.issueHelperProvider = issueHelperProvider;
    this.assetsInteractorProvider = assetsInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the six providers in the same
   * order.
   */
  public static MembersInjector<EditIssueActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<InsightInteractor> insightInteractorProvider,
      Provider<IssueHelper> issueHelperProvider,
      Provider<AssetsRxInteractor> assetsInteractorProvider) {
    return new EditIssueActivity_MembersInjector(
        accountRepositoryProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        insightInteractorProvider,
        issueHelperProvider,
        assetsInteractorProvider);
  }

  @Override
  public void injectMembers(EditIssueActivity instance) {
    // The three fields set through MasterActivity_MembersInjector come first, so they are already
    // filled when the activity's own fields are written.
    MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectInsightInteractor(instance, insightInteractorProvider.get());
    injectIssueHelper(instance, issueHelperProvider.get());
    injectAssetsInteractor(instance, assetsInteractorProvider.get());
  }

  /**
   * The static inject methods write the field directly, so each one can also be called on its own
   * to set a single dependency.
   */
  public static void injectInsightInteractor(
      EditIssueActivity instance, InsightInteractor insightInteractor) {
    instance.insightInteractor = insightInteractor;
  }

  public static void injectIssueHelper(EditIssueActivity instance, IssueHelper issueHelper) {
    instance.issueHelper = issueHelper;
  }

  public static void injectAssetsInteractor(
      EditIssueActivity instance, AssetsRxInteractor assetsInteractor) {
    instance.assetsInteractor = assetsInteractor;
  }
}
