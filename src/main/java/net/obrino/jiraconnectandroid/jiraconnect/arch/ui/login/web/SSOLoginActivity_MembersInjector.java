/*
 * Fills the injected fields of SSOLoginActivity from six providers. injectMembers first sets the
 * three fields declared by MasterActivity through that class's injector, then the activity's
 * MobileAgentController, RegularWebLoginClient and ApiTokenLoginViewModel.Factory. Each provider's
 * get() is called once per injectMembers call. The static inject methods write the activity's
 * package-private fields directly, which works because they share its package.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

public final class SSOLoginActivity_MembersInjector implements MembersInjector<SSOLoginActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SSOLoginActivity.MobileAgentController> mobileAgentControllerProvider;

  private final Provider<RegularWebLoginClient> webLoginClientProvider;

  private final Provider<ApiTokenLoginViewModel.Factory> vmFactoryProvider;

  public SSOLoginActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SSOLoginActivity.MobileAgentController> mobileAgentControllerProvider,
      Provider<RegularWebLoginClient> webLoginClientProvider,
      Provider<ApiTokenLoginViewModel.Factory> vmFactoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mobileAgentControllerProvider = mobileAgentControllerProvider;
    this.webLoginClientProvider = webLoginClientProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SSOLoginActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SSOLoginActivity.MobileAgentController> mobileAgentControllerProvider,
      Provider<RegularWebLoginClient> webLoginClientProvider,
      Provider<ApiTokenLoginViewModel.Factory> vmFactoryProvider) {
    // create only stores the providers, and nothing is resolved until injectMembers runs.
    return new SSOLoginActivity_MembersInjector(accountRepositoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mobileAgentControllerProvider, webLoginClientProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(SSOLoginActivity instance) {
    // Base-class fields are filled before the activity's own, in the same order as the
    // constructor's parameters.
    MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The activity's onCreate reads these three fields, so they must be set before it runs.
    injectMobileAgentController(instance, mobileAgentControllerProvider.get());
    injectWebLoginClient(instance, webLoginClientProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectMobileAgentController(SSOLoginActivity instance,
      Object mobileAgentController) {
    instance.mobileAgentController = ((SSOLoginActivity.MobileAgentController) mobileAgentController);
  }

  public static void injectWebLoginClient(SSOLoginActivity instance,
      RegularWebLoginClient webLoginClient) {
    instance.webLoginClient = webLoginClient;
  }

  public static void injectVmFactory(SSOLoginActivity instance,
      ApiTokenLoginViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
