package net.obrino.jiraconnectandroid.jiraconnect;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

/**
 * Sets the fields of an SSOLoginActivity from five providers. The three fields inherited from
 * MasterActivity are set through MasterActivity_MembersInjector's static methods, and the
 * activity's own two fields through this class's static methods. Each injection takes a fresh
 * value from every provider, so scoping is decided by the providers.
 */
public final class SSOLoginActivity_MembersInjector implements MembersInjector<SSOLoginActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SSOLoginActivity.MobileAgentController> mobileAgentControllerProvider;

  private final Provider<CertificateInteractor> certificateInteractorProvider;

  public SSOLoginActivity_MembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SSOLoginActivity.MobileAgentController> mobileAgentControllerProvider,
      Provider<CertificateInteractor> certificateInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mobileAgentControllerProvider = mobileAgentControllerProvider;
    this.certificateInteractorProvider = certificateInteractorProvider;
  }

  public static MembersInjector<SSOLoginActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SSOLoginActivity.MobileAgentController> mobileAgentControllerProvider,
      Provider<CertificateInteractor> certificateInteractorProvider) {
    return new SSOLoginActivity_MembersInjector(accountRepositoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mobileAgentControllerProvider, certificateInteractorProvider);
  }

  @Override
  public void injectMembers(SSOLoginActivity instance) {
    // Base-class fields are set first, in the same order as MasterActivity's own injector, before
    // this activity's own fields.
    MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectMobileAgentController(instance, mobileAgentControllerProvider.get());
    injectCertificateInteractor(instance, certificateInteractorProvider.get());
  }

  /**
   * Takes an Object and casts it, so passing anything that is not a MobileAgentController throws
   * ClassCastException at this assignment. Setting the package-private field directly requires
   * this class to share the activity's package.
   */
  public static void injectMobileAgentController(SSOLoginActivity instance,
      Object mobileAgentController) {
    instance.mobileAgentController = (SSOLoginActivity.MobileAgentController) mobileAgentController;
  }

  /**
   * Assigns the certificate interactor that loadCertificateAndPrivateKey later uses to load the
   * key store password.
   */
  public static void injectCertificateInteractor(SSOLoginActivity instance,
      CertificateInteractor certificateInteractor) {
    instance.certificateInteractor = certificateInteractor;
  }
}
