/*
 * Performs field injection for ProfileNotificationsFragment. It holds the presenter provider and,
 * in injectMembers, assigns that provider to the fragment's package-private presenterProvider
 * field. The provider is stored as is, so no presenter is built during injection.
 */
package net.obrino.jiraconnectandroid.profile.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;

public final class ProfileNotificationsFragment_MembersInjector implements MembersInjector<ProfileNotificationsFragment> {
  private final Provider<PreferencesDynamicPresenter<ProfileNotificationConfigurations>> presenterProvider;

  public ProfileNotificationsFragment_MembersInjector(
      Provider<PreferencesDynamicPresenter<ProfileNotificationConfigurations>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileNotificationsFragment> create(
      Provider<PreferencesDynamicPresenter<ProfileNotificationConfigurations>> presenterProvider) {
    return new ProfileNotificationsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileNotificationsFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Static so the field can be set without an injector instance. It writes the field directly,
   * which only works because this class shares the fragment's package.
   */
  public static void injectPresenterProvider(ProfileNotificationsFragment instance,
      Provider<PreferencesDynamicPresenter<ProfileNotificationConfigurations>> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
