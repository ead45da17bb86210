/*
 * Fills the injectable fields of a SplashActivity. MasterActivity's three fields are set first
 * through MasterActivity_MembersInjector. The four fields SplashActivity declares itself are set
 * next, each by a static helper that assigns the field directly. The create method only stores the
 * six providers. injectMembers resolves each provider when it runs, so every injection uses
 * whatever the providers return at that moment.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

/**
 * Suppresses unchecked and raw-type warnings for the generic provider types held here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  // Feeds two fields: the one set through MasterActivity_MembersInjector and SplashActivity's own
  // accountRepository.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LoginInteractor> interactorProvider;

  private final Provider<MdmConfigurationInteractor> mdmConfigurationInteractorProvider;

  private final Provider<UrlNavigationInteractor> urlNavigationInteractorProvider;

  public SplashActivity_MembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LoginInteractor> interactorProvider,
      Provider<MdmConfigurationInteractor> mdmConfigurationInteractorProvider,
      Provider<UrlNavigationInteractor> urlNavigationInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.interactorProvider = interactorProvider;
    this.mdmConfigurationInteractorProvider = mdmConfigurationInteractorProvider;
    this.urlNavigationInteractorProvider = urlNavigationInteractorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LoginInteractor> interactorProvider,
      Provider<MdmConfigurationInteractor> mdmConfigurationInteractorProvider,
      Provider<UrlNavigationInteractor> urlNavigationInteractorProvider) {
    return new SplashActivity_MembersInjector(accountRepositoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, interactorProvider, mdmConfigurationInteractorProvider, urlNavigationInteractorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Superclass fields come first so the MasterActivity part is complete before SplashActivity's
    // own fields are written.
    MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectInteractor(instance, interactorProvider.get());
    // This is a second get call on the same provider. The two accountRepository fields hold the
    // same object only if that provider returns a shared instance.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectMdmConfigurationInteractor(instance, mdmConfigurationInteractorProvider.get());
    injectUrlNavigationInteractor(instance, urlNavigationInteractorProvider.get());
  }

  // Each static helper writes a package-visible field of SplashActivity directly, so those fields
  // must not be made private.
  public static void injectInteractor(SplashActivity instance, LoginInteractor interactor) {
    instance.interactor = interactor;
  }

  // Assigns the accountRepository field declared in SplashActivity itself, not the field
  // MasterActivity_MembersInjector sets.
  public static void injectAccountRepository(SplashActivity instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectMdmConfigurationInteractor(SplashActivity instance,
      MdmConfigurationInteractor mdmConfigurationInteractor) {
    instance.mdmConfigurationInteractor = mdmConfigurationInteractor;
  }

  public static void injectUrlNavigationInteractor(SplashActivity instance,
      UrlNavigationInteractor urlNavigationInteractor) {
    instance.urlNavigationInteractor = urlNavigationInteractor;
  }
}
