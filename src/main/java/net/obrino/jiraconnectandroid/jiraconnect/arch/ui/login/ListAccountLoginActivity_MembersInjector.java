/*
 * Fills the account-list activity's injected fields from Providers, one per dependency, handed in
 * through the constructor or create. injectMembers first sets the fields the MasterActivity parent
 * declares, through that class's static helpers, and then the ones ListAccountLoginActivity
 * declares. Each static inject method writes one field directly, which works because the
 * activity's fields are package-private and this class is in the same package. The fields stay
 * null until injectMembers runs, and the activity's onCreate reads interactor, accountRepository
 * and configurationInteractor.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;
import net.obrino.jiraconnectandroid.core.utils.LoggingInteractor;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

public final class ListAccountLoginActivity_MembersInjector implements MembersInjector<ListAccountLoginActivity> {
  /**
   * Read twice per injection: once for the parent's accountRepository field and once for this
   * activity's own.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * The two fragment-injector Providers only fill the parent class's fragment-injector fields.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LoginInteractor> interactorProvider;

  private final Provider<LoggingInteractor> loggingInteractorProvider;

  private final Provider<UrlNavigationInteractor> urlNavigationInteractorProvider;

  private final Provider<MdmConfigurationInteractor> configurationInteractorProvider;

  /**
   * Stores the Providers without calling them; no dependency is created until injectMembers runs.
   */
  public ListAccountLoginActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LoginInteractor> interactorProvider,
      Provider<LoggingInteractor> loggingInteractorProvider,
      Provider<UrlNavigationInteractor> urlNavigationInteractorProvider,
      Provider<MdmConfigurationInteractor> configurationInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.interactorProvider = interactorProvider;
    this.loggingInteractorProvider = loggingInteractorProvider;
    this.urlNavigationInteractorProvider = urlNavigationInteractorProvider;
    this.configurationInteractorProvider = configurationInteractorProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it does nothing else.
   */
  public static MembersInjector<ListAccountLoginActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LoginInteractor> interactorProvider,
      Provider<LoggingInteractor> loggingInteractorProvider,
      Provider<UrlNavigationInteractor> urlNavigationInteractorProvider,
      Provider<MdmConfigurationInteractor> configurationInteractorProvider) {
    return new ListAccountLoginActivity_MembersInjector(accountRepositoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, interactorProvider, loggingInteractorProvider, urlNavigationInteractorProvider, configurationInteractorProvider);
  }

  @Override
  public void injectMembers(ListAccountLoginActivity instance) {
    // Parent fields are set first, before this class's own fields below.
    MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectInteractor(instance, interactorProvider.get());
    // get() is called again here, so the parent's field and this class's field hold the same
    // object only if this Provider returns a shared instance.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectLoggingInteractor(instance, loggingInteractorProvider.get());
    injectUrlNavigationInteractor(instance, urlNavigationInteractorProvider.get());
    injectConfigurationInteractor(instance, configurationInteractorProvider.get());
  }

  /**
   * Each static setter writes one field with no checks; injectMembers calls each of them once per
   * injection.
   */
  public static void injectInteractor(ListAccountLoginActivity instance, LoginInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectAccountRepository(ListAccountLoginActivity instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectLoggingInteractor(ListAccountLoginActivity instance,
      LoggingInteractor loggingInteractor) {
    instance.loggingInteractor = loggingInteractor;
  }

  public static void injectUrlNavigationInteractor(ListAccountLoginActivity instance,
      UrlNavigationInteractor urlNavigationInteractor) {
    instance.urlNavigationInteractor = urlNavigationInteractor;
  }

  public static void injectConfigurationInteractor(ListAccountLoginActivity instance,
      MdmConfigurationInteractor configurationInteractor) {
    instance.configurationInteractor = configurationInteractor;
  }
}
