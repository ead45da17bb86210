/*
 * A Dagger members injector for IssueSwipeActivity. It keeps one Provider per injected field, and
 * injectMembers calls get() on each at injection time and assigns the result. Three of the fields
 * belong to MasterActivity and are set through MasterActivity_MembersInjector's static helpers.
 * The fourth, actionsInteractor, is assigned directly.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

public final class IssueSwipeActivity_MembersInjector implements MembersInjector<IssueSwipeActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * A separate injector for framework android.app.Fragment, alongside the androidx one above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<IssueActionsInteractor> actionsInteractorProvider;

  public IssueSwipeActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueActionsInteractor> actionsInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.actionsInteractorProvider = actionsInteractorProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<IssueSwipeActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueActionsInteractor> actionsInteractorProvider) {
    return new IssueSwipeActivity_MembersInjector(
        accountRepositoryProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        actionsInteractorProvider);
  }

  @Override
  public void injectMembers(IssueSwipeActivity instance) {
    // The inherited MasterActivity fields are filled first, then this activity's own field.
    MasterActivity_MembersInjector.injectAccountRepository(
        instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectActionsInteractor(instance, actionsInteractorProvider.get());
  }

  /**
   * Static so other generated code can set the field alone. It writes the field directly, so
   * actionsInteractor must be visible from this package.
   */
  public static void injectActionsInteractor(
      IssueSwipeActivity instance, IssueActionsInteractor actionsInteractor) {
    instance.actionsInteractor = actionsInteractor;
  }
}
