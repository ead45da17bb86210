/*
 * Fills the injectable fields of a NotificationActivity. The three fields declared through
 * MasterActivity are set first, using MasterActivity_MembersInjector's static helpers. The
 * activity's own NotificaionInteractor field is set after them. The create method only captures
 * the four providers. Each injectMembers call resolves all four providers again and writes the
 * results straight into the instance.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.NotificaionInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

/**
 * Suppresses unchecked and raw-type warnings for the provider types held by this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<NotificaionInteractor> notificationInteractorProvider;

  public NotificationActivity_MembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<NotificaionInteractor> notificationInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<NotificaionInteractor> notificationInteractorProvider) {
    return new NotificationActivity_MembersInjector(accountRepositoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, notificationInteractorProvider);
  }

  // Superclass fields are assigned before the subclass field, so the whole MasterActivity part is
  // populated by the time notificationInteractor is set.
  @Override
  public void injectMembers(NotificationActivity instance) {
    MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectNotificationInteractor(instance, notificationInteractorProvider.get());
  }

  // Writes the field directly rather than through a setter, so notificationInteractor in
  // NotificationActivity must stay visible to this package and must not become private.
  public static void injectNotificationInteractor(NotificationActivity instance,
      NotificaionInteractor notificationInteractor) {
    instance.notificationInteractor = notificationInteractor;
  }
}
