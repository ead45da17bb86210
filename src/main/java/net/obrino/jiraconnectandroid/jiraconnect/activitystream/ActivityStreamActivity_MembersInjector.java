/*
 * Fills the injectable fields of an ActivityStreamActivity for Dagger. The three providers are
 * stored at construction, and each injectMembers call pulls one value from each of them. It then
 * passes those values to the static setters on MasterActivity_MembersInjector, so the inherited
 * fields are set through the parent's injector rather than assigned here. The order is fixed:
 * account repository, then the androidx fragment injector, then the platform fragment injector.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

public final class ActivityStreamActivity_MembersInjector
    implements MembersInjector<ActivityStreamActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Injector for platform android.app.Fragment instances, kept apart from the androidx one above
   * because the two fragment types are distinct classes.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  public ActivityStreamActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Same as the constructor; it stores the providers without calling get, so nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<ActivityStreamActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new ActivityStreamActivity_MembersInjector(
        accountRepositoryProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ActivityStreamActivity instance) {
    // Provider.get runs once per injection, so whether a call yields a shared or a new object
    // depends on the binding's scope.
    MasterActivity_MembersInjector.injectAccountRepository(
        instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
  }
}
