/*
 * Injects ProfileSettingsFragment's single field with the presenter Provider without calling get,
 * so no presenter exists until the fragment requests one.
 */
package net.obrino.jiraconnectandroid.profile.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;

public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {
  private final Provider<PreferencesDynamicPresenter<ProfileSettingConfigurations>> presenterProvider;

  public ProfileSettingsFragment_MembersInjector(
      Provider<PreferencesDynamicPresenter<ProfileSettingConfigurations>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileSettingsFragment> create(
      Provider<PreferencesDynamicPresenter<ProfileSettingConfigurations>> presenterProvider) {
    return new ProfileSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsFragment instance) {
    // Passing the provider, not a built presenter, lets the fragment obtain a new presenter each
    // time it calls get.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(ProfileSettingsFragment instance,
      Provider<PreferencesDynamicPresenter<ProfileSettingConfigurations>> presenterProvider) {
    // The direct write means presenterProvider must be a non-private fragment field visible to
    // this package, and each injectMembers call replaces it.
    instance.presenterProvider = presenterProvider;
  }
}
