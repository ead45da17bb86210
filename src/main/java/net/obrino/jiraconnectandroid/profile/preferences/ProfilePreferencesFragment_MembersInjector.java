/*
 * Fills the two injected fields of ProfilePreferencesFragment. injectMembers gives the fragment
 * the presenter Provider itself, so presenters are created later on demand. The JSDInfoProvider is
 * resolved once at injection time and stored as a plain value. The static inject methods write the
 * fields directly and let a component inject without creating this class.
 */
package net.obrino.jiraconnectandroid.profile.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;

public final class ProfilePreferencesFragment_MembersInjector implements MembersInjector<ProfilePreferencesFragment> {
  private final Provider<PreferencesDynamicPresenter<ProfilePreferenceConfigurations>> preferencesPresenterProvider;

  private final Provider<JSDInfoProvider> jsdInfoProvider;

  public ProfilePreferencesFragment_MembersInjector(
      Provider<PreferencesDynamicPresenter<ProfilePreferenceConfigurations>> preferencesPresenterProvider,
      Provider<JSDInfoProvider> jsdInfoProvider) {
    this.preferencesPresenterProvider = preferencesPresenterProvider;
    this.jsdInfoProvider = jsdInfoProvider;
  }

  public static MembersInjector<ProfilePreferencesFragment> create(
      Provider<PreferencesDynamicPresenter<ProfilePreferenceConfigurations>> preferencesPresenterProvider,
      Provider<JSDInfoProvider> jsdInfoProvider) {
    return new ProfilePreferencesFragment_MembersInjector(preferencesPresenterProvider, jsdInfoProvider);
  }

  @Override
  public void injectMembers(ProfilePreferencesFragment instance) {
    // Storing the provider instead of calling get defers building a presenter until the fragment
    // asks for one.
    injectPreferencesPresenter(instance, preferencesPresenterProvider);
    // get runs here, so any failure obtaining the JSDInfoProvider appears during injection rather
    // than later.
    injectJsdInfoProvider(instance, jsdInfoProvider.get());
  }

  public static void injectPreferencesPresenter(ProfilePreferencesFragment instance,
      Provider<PreferencesDynamicPresenter<ProfilePreferenceConfigurations>> preferencesPresenter) {
    // The direct assignment requires the fragment's field to be non-private and reachable from
    // this package, and each injection overwrites it.
    instance.preferencesPresenter = preferencesPresenter;
  }

  public static void injectJsdInfoProvider(ProfilePreferencesFragment instance,
      JSDInfoProvider jsdInfoProvider) {
    instance.jsdInfoProvider = jsdInfoProvider;
  }
}
