/*
 * Dagger members injector for MasterActivity. It holds one Provider each for the account
 * repository, the support fragment injector and the framework fragment injector. injectMembers
 * takes a value from each provider and writes it into the activity's @Inject field through the
 * matching static method. create is the factory, and the static inject methods can also be called
 * on their own.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

public final class MasterActivity_MembersInjector implements MembersInjector<MasterActivity> {

  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public MasterActivity_MembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  public static MembersInjector<MasterActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider) {
    return new MasterActivity_MembersInjector(accountRepositoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MasterActivity instance) {
    // get() is called once per provider on each injection. The fields are filled in the order
    // repository, support injector, framework injector.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }

  /**
   * Each static method writes one field directly, which works only because this class shares
   * MasterActivity's package.
   */
  public static void injectAccountRepository(MasterActivity instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectSupportFragmentInjector(MasterActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFrameworkFragmentInjector(MasterActivity instance,
      DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }
}
