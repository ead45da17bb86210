/*
 * Fills the injectable fields of a SingleAccountLoginActivity from nine providers. Three fields
 * are set through the static helpers of MasterActivity_MembersInjector, and six are assigned
 * directly by the static inject methods below. The constructor and create only store the
 * providers. Nothing is resolved until injectMembers runs, and it calls get() on every provider on
 * each injection. Whether an instance is fresh or shared therefore depends on how each provider is
 * bound. The static inject methods can also be called on their own to set a single field without
 * building the whole injector.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;
import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;
import net.obrino.jiraconnectandroid.core.utils.LoggingInteractor;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.ApiTokenLoginViewModel;

/**
 * Holds one provider per injected field, in the same order as the constructor and create
 * parameters. Adding a field means adding it to the fields, the constructor, create and
 * injectMembers.
 */
public final class SingleAccountLoginActivity_MembersInjector implements MembersInjector<SingleAccountLoginActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Fully qualified because the simple name Fragment already refers to the androidx class imported
   * above, so both fragment injector types can be held side by side.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LoginInteractor> interactorProvider;

  private final Provider<CertificateInteractor> certificateInteractorProvider;

  private final Provider<LoggingInteractor> loggingInteractorProvider;

  private final Provider<MdmConfigurationInteractor> configurationInteractorProvider;

  private final Provider<UrlNavigationInteractor> urlNavigationInteractorProvider;

  private final Provider<ApiTokenLoginViewModel.Factory> vmFactoryProvider;

  public SingleAccountLoginActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LoginInteractor> interactorProvider,
      Provider<CertificateInteractor> certificateInteractorProvider,
      Provider<LoggingInteractor> loggingInteractorProvider,
      Provider<MdmConfigurationInteractor> configurationInteractorProvider,
      Provider<UrlNavigationInteractor> urlNavigationInteractorProvider,
      Provider<ApiTokenLoginViewModel.Factory> vmFactoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.interactorProvider = interactorProvider;
    this.certificateInteractorProvider = certificateInteractorProvider;
    this.loggingInteractorProvider = loggingInteractorProvider;
    this.configurationInteractorProvider = configurationInteractorProvider;
    this.urlNavigationInteractorProvider = urlNavigationInteractorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static factory that only forwards to the constructor. All nine provider types differ, so
   * passing the arguments in the wrong order fails to compile rather than swapping fields
   * silently.
   */
  public static MembersInjector<SingleAccountLoginActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LoginInteractor> interactorProvider,
      Provider<CertificateInteractor> certificateInteractorProvider,
      Provider<LoggingInteractor> loggingInteractorProvider,
      Provider<MdmConfigurationInteractor> configurationInteractorProvider,
      Provider<UrlNavigationInteractor> urlNavigationInteractorProvider,
      Provider<ApiTokenLoginViewModel.Factory> vmFactoryProvider) {
    return new SingleAccountLoginActivity_MembersInjector(accountRepositoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, interactorProvider, certificateInteractorProvider, loggingInteractorProvider, configurationInteractorProvider, urlNavigationInteractorProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(SingleAccountLoginActivity instance) {
    // The three fields handled by MasterActivity_MembersInjector are set first, then the six
    // declared on the login activity itself. Each value is fetched from its provider at this
    // moment, not when the injector was built.
    MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectCertificateInteractor(instance, certificateInteractorProvider.get());
    injectLoggingInteractor(instance, loggingInteractorProvider.get());
    injectConfigurationInteractor(instance, configurationInteractorProvider.get());
    injectUrlNavigationInteractor(instance, urlNavigationInteractorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field on SingleAccountLoginActivity must not be private. It
   * only needs to be visible within this package, and the five helpers below rely on the same
   * rule.
   */
  public static void injectInteractor(SingleAccountLoginActivity instance,
      LoginInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectCertificateInteractor(SingleAccountLoginActivity instance,
      CertificateInteractor certificateInteractor) {
    instance.certificateInteractor = certificateInteractor;
  }

  public static void injectLoggingInteractor(SingleAccountLoginActivity instance,
      LoggingInteractor loggingInteractor) {
    instance.loggingInteractor = loggingInteractor;
  }

  public static void injectConfigurationInteractor(SingleAccountLoginActivity instance,
      MdmConfigurationInteractor configurationInteractor) {
    instance.configurationInteractor = configurationInteractor;
  }

  public static void injectUrlNavigationInteractor(SingleAccountLoginActivity instance,
      UrlNavigationInteractor urlNavigationInteractor) {
    instance.urlNavigationInteractor = urlNavigationInteractor;
  }

  /**
   * The view-model factory is assigned last of the activity's own fields.
   */
  public static void injectVmFactory(SingleAccountLoginActivity instance,
      ApiTokenLoginViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
